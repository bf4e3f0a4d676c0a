/*
 * Gson model of a question and its answer list using PascalCase keys, with ids, grade, mark and
 * timer held as strings rather than numbers. Most fields are nullable and start null, so Gson's
 * default of skipping nulls leaves them out of serialized JSON, whereas the empty-string and false
 * defaults are always written.
 */
package com.solvirix.scientificstudy.question.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateQueRes {
    @SerializedName("Answer")
    @Expose
    var answer: List<CreateQueAnsRes>? = null

    @SerializedName("Description")
    @Expose
    var description: String? = null

    @SerializedName("Grade")
    @Expose
    var grade: String? = null

    @SerializedName("Hint")
    @Expose
    var hint: String? = null

    @SerializedName("Mark")
    @Expose
    var mark: String? = null

    @SerializedName("QuestionType")
    @Expose
    var questionType: String? = null

    @SerializedName("SubjectId")
    @Expose
    var subjectId: String? = null

    @SerializedName("SchoolId")
    @Expose
    var schoolId: String? = null

    @SerializedName("UserId")
    @Expose
    var userId: String? = null

    /**
     * Non-null with an empty default, so AssignClassId and AssignSubjectId are written as empty
     * strings even when never set.
     */
    @SerializedName("AssignClassId")
    @Expose
    var assignClassId: String = ""

    @SerializedName("AssignSubjectId")
    @Expose
    var assignSubjectId: String = ""

    @SerializedName("StudentId")
    @Expose
    var studentId: String? = null

    @SerializedName("DesignSettings")
    @Expose
    var designSettings: String? = null

    @SerializedName("IsDeleteExistingImage")
    @Expose
    var isDeleteExistingImage: Boolean = false

    @SerializedName("LanguageId")
    @Expose
    var languageId: String? = null

    @SerializedName("DifficultyLevel")
    @Expose
    var difficultyLevel: String? = null

    @SerializedName("TimerInSeconds")
    @Expose
    var timerInSeconds: String? = null

    /**
     * Unlike its neighbours, topicId starts as an empty string, so it is serialized unless set to
     * null.
     */
    @SerializedName("TopicId")
    @Expose
    var topicId: String? = ""

    @SerializedName("VideoLink")
    @Expose
    var videoLink: String? = null

    @SerializedName("ShareModeId")
    @Expose
    var shareModeId: String? = null

    @SerializedName("QuestionBankId")
    @Expose
    var questionBankId: String? = null

    @SerializedName("IsDeleteExistingAudio")
    @Expose
    var isDeleteExistingAudio: Boolean = false

    /**
     * Nullable Boolean: null omits IsPublish from the output, unlike the two delete flags, which
     * always send false or true.
     */
    @SerializedName("IsPublish")
    @Expose
    var isPublish: Boolean? = null

    @SerializedName("Id")
    @Expose
    var Id: String? = null

}
