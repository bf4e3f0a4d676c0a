package com.solvirix.scientificstudy.eventModel

/**
 * Posted when the chosen e-learning grade is cleared.
 */
class MasterGradeEvent
