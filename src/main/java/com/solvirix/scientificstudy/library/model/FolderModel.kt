/*
 * Mutable folder record, with each field starting at zero, an empty string or false.
 */
package com.solvirix.scientificstudy.library.model

class FolderModel {
    var eLearningBoardId = 0
    var eLearningClassId = 0
    var eLearningSubjectId = 0
    var title = ""
    var description = ""
    var shareModeId = 0
    var shareModeName = ""
    var createdBy = 0
    var createdByName = ""
    var createdOn = ""
    var isAllowEdit = false
    var id = 0
    /**
     * Each instance gets its own new empty list, not a shared one.
     */
    var lerningItem: ArrayList<LearningItemModel> = arrayListOf()
}
