/*
 * Status option pairing a numeric id with a title, defaulting to zero and empty.
 */
package com.solvirix.scientificstudy.library.model

class LearningStatusModel {
    var id: Int = 0
    var title: String = ""
}
