/*
 * Request fields without serialization annotations, defaulting to false and empty strings.
 */
package com.solvirix.scientificstudy.library.model.req

class LearningStatusReq {
    var IsFavorite: Boolean = false
    var StudentId: String = ""
    var ReferenceId: String = ""
    var ReferenceActionType: String = ""
    var LearningTeachingStatus: String = ""
}
