package com.solvirix.scientificstudy.eventModel

/**
 * Posted when the chosen e-learning subject is cleared.
 */
class MasterSubjectEvent
