/*
 * Data class for one learning item; equality, hashing and copy() cover every constructor property,
 * including the assignment list.
 */
package com.solvirix.scientificstudy.library.model

data class LearningItemModel(
    var actionType: Int,
    var eLearningOriginalFolderId: Int,
    var id: Int,
    var isAllowEdit: Boolean,
    var isFavorite: Boolean,
    var learningTeachingStatus: String?,
    var learningTeachingStatusName: String,
    var shareModeId: Int,
    var shareModeName: String,
    var title: String,
    var type: String,
    val itemAssignDetails: List<AssignDataRes> = arrayListOf()
)
