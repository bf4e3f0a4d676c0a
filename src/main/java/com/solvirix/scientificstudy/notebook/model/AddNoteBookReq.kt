/*
 * Holds the fields of a request to add a notebook, which Gson writes under each SerializedName
 * key. Ints default to 0 and strings to empty, so any field left unset is still sent with those
 * values.
 */
package com.solvirix.scientificstudy.notebook.model

import com.google.gson.annotations.SerializedName

class AddNoteBookReq {
    @SerializedName("AcademicYearId")
    var academicYearId = 0

    @SerializedName("DesignSettings")
    var designSettings: String = ""

    @SerializedName("Id")
    var id = 0

    @SerializedName("NotebookName")
    var notebookName: String = ""

    @SerializedName("SchoolId")
    var schoolId = 0

    @SerializedName("SharingLink")
    var sharingLink: String = ""

    @SerializedName("Tags")
    var tags: String = ""

    @SerializedName("UserId")
    var userId = 0

    @SerializedName("ELearningClassId")
    var eLearningClassId = 0

    @SerializedName("ELearningSubjectId")
    var eLearningSubjectId = 0

    @SerializedName("StudentId")
    var studentId = 0
}
