/*
 * Gson model of one question as read back with its metadata, answers and marks, plus a DiffUtil
 * callback for list adapters. Every mapped field is nullable, so absent keys stay null. The
 * callback matches items through toString, which prints only a subset of fields, and compares
 * contents with ==, which is identity because equals is not overridden.
 */
package com.solvirix.scientificstudy.question.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic

class QueDetailRes {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("classAssignId")
    var classAssignId: Int? = null

    @Expose
    @SerializedName("createdByStudentId")
    var createdByStudentId: Int? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("hint")
    var hint: String? = null


    @Expose
    @SerializedName("timerInSeconds")
    var timerInSeconds: Int? = null

    @Expose
    @SerializedName("topicId")
    var topicId: Int? = null

    @Expose
    @SerializedName("topicTitle")
    var topicTitle: String? = null

    @Expose
    @SerializedName("subjectId")
    var subjectId: Int? = null

    @Expose
    @SerializedName("subjectName")
    var subjectName: String? = null

    @Expose
    @SerializedName("createdBy")
    var createdBy: Int? = null

    @Expose
    @SerializedName("createdByName")
    var createdByName: String? = null

    @Expose
    @SerializedName("grade")
    var grade: Int? = null

    @Expose
    @SerializedName("gradeName")
    var gradeName: String? = null

    @Expose
    @SerializedName("languageName")
    var languageName: String? = null

    @Expose
    @SerializedName("languageId")
    var languageId: Int? = null

    @Expose
    @SerializedName("questionType")
    var questionType: Int? = null

    @Expose
    @SerializedName("quesType")
    var quesType: String? = null

    @Expose
    @SerializedName("mark")
    var mark: Int? = null

    @Expose
    @SerializedName("difficultyLevel")
    var difficultyLevel: Int? = null

    @Expose
    @SerializedName("questionBankId")
    var questionBankId: Int? = null

    @Expose
    @SerializedName("isPublish")
    var isPublish: Boolean? = null

    @Expose
    @SerializedName("isAllowEdit")
    var isAllowEdit: Boolean? = null

    @Expose
    @SerializedName("shareModeId")
    var shareModeId: String? = null

    @Expose
    @SerializedName("designSettings")
    var designSettings: String? = null

    @Expose
    @SerializedName("imagePath")
    var imagePath: String? = null

    @Expose
    @SerializedName("audioPath")
    var audioPath: String? = null

    @Expose
    @SerializedName("videoLink")
    var videoLink: String? = null

    @Expose
    @SerializedName("createdOnString")
    var createdOnString: String? = null

    @Expose
    @SerializedName("obtainedMarks")
    var obtainedMarks: Int? = null

    @Expose
    @SerializedName("isCorrectAnswered")
    var isCorrectAnswered: Boolean? = null

    @Expose
    @SerializedName("answer")
    var answer: List<Answer>? = null

    var isSelected = false
    var isFilePath = false

    /**
     * Leaves out classAssignId, topicId, createdBy, difficultyLevel, questionBankId,
     * obtainedMarks, isCorrectAnswered, the two local flags and other fields, so they never affect
     * item matching; answer prints through Answer's inherited toString, which includes an identity
     * hash.
     */
    override fun toString(): String {
        return "QueDetailRes(id=${id}, title=${title}, description=${description}, hint=${hint}, subjectId=${subjectId}, subjectName=${subjectName}, grade=${grade}, gradeName=${gradeName}, languageId=${languageId}, languageName=${languageName}, questionType=${questionType}, quesType=${quesType}, mark=${mark}, isPublish=${isPublish}, isAllowEdit=${isAllowEdit}, imagePath=${imagePath}, audioPath=${audioPath}, videoLink=${videoLink}, timerInSeconds=${timerInSeconds}, designSettings=${designSettings}, answer=${answer})"
    }

    companion object {
        /**
         * Exposed to Java as a static getter and setter; being a var, it can be replaced at
         * runtime.
         */
        @JvmStatic
        var DIFF_CALLBACK: DiffUtil.ItemCallback<QueDetailRes> = object :
            DiffUtil.ItemCallback<QueDetailRes>() {
            // Two items count as the same only when every printed field matches; with non-empty
            // answer lists from separate parses the identity hashes normally differ, so such items
            // are treated as different ones, while a null or empty list prints equally.
            override fun areItemsTheSame(oldItem: QueDetailRes, newItem: QueDetailRes): Boolean {
                return oldItem.toString() == newItem.toString()
            }

            // Without an equals override this is reference equality, so contents match only for
            // the same instance and a re-parsed item is always rebound.
            override fun areContentsTheSame(oldItem: QueDetailRes, newItem: QueDetailRes): Boolean {
                return oldItem == newItem
            }
        }
    }
}
