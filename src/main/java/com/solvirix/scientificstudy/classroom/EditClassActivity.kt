package com.solvirix.scientificstudy.classroom

/**
 * Edits a scheduled online class: the schedule form of AddClassActivity, filled from the extras DATA
 * (a TodayClassesModel as JSON) and IS_EDIT; it returns RESULT_OK once saved.
 */
class EditClassActivity : AddClassActivity()
