/*
 * Maps one question record from JSON: Gson fills each field from its @SerializedName key and
 * leaves absent keys at null or false. A companion DiffUtil callback compares such records,
 * matching items by their toString text and contents by equality. toString leaves out
 * assignClassSubject, createdBy, createdByStudentId and isFavorite, so those never affect item
 * matching.
 */
package com.solvirix.scientificstudy.library.model.question

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.library.model.AssignDataRes

class QuestionModel {

    @Expose
    @SerializedName("audioPath")
    var audioPath: String? = null

    @Expose
    @SerializedName("assignClassSubject")
    var assignClassSubject: List<AssignDataRes>?=null
        /**
         * Read-only outside the class; Gson still fills it by writing the field reflectively.
         */
        private set
    @Expose
    @SerializedName("createdBy")
    var createdBy: Int? = null

    @Expose
    @SerializedName("createdByName")
    var createdByName: String? = null

    @Expose
    @SerializedName("createdByStudentId")
    var createdByStudentId: Int? = null

    @Expose
    @SerializedName("createdByUserId")
    var createdByUserId: Int? = null

    @Expose
    @SerializedName("createdOnString")
    var createdOnString: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("diffLevel")
    var diffLevel: String? = null

    @Expose
    @SerializedName("difficultyLevel")
    var difficultyLevel: Int? = null

    @Expose
    @SerializedName("grade")
    var grade: Int? = null

    @Expose
    @SerializedName("gradeName")
    var gradeName: String? = null

    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("imagePath")
    var imagePath: String? = null

    /**
     * The no-arg constructor sets false, so a record lacking this key reads as not editable.
     */
    @Expose
    @SerializedName("isAllowEdit")
    var isAllowEdit: Boolean = false

    @Expose
    @SerializedName("isFavorite")
    var isFavorite: Boolean = false
        /**
         * Read-only outside the class, so only a newly parsed object carries a different value.
         */
        private set

    @Expose
    @SerializedName("isPublish")
    var isPublish: Boolean = false

    @Expose
    @SerializedName("languageId")
    var languageId: Int? = null

    @Expose
    @SerializedName("languageName")
    var languageName: String? = null

    @Expose
    @SerializedName("mark")
    var mark: Int? = null

    @Expose
    @SerializedName("quesType")
    var quesType: String? = null

    @Expose
    @SerializedName("questionType")
    var questionType: Int? = null

    /**
     * Typed Any, so Gson keeps the raw JSON type: a number 2 arrives as Double and prints as 2.0.
     */
    @Expose
    @SerializedName("shareModeId")
    var shareModeId: Any? = null

    @Expose
    @SerializedName("shareModeName")
    var shareModeName: String? = null

    @Expose
    @SerializedName("subjectId")
    var subjectId: Int? = null

    @Expose
    @SerializedName("subjectName")
    var subjectName: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("topicId")
    var topicId: Any? = null

    @Expose
    @SerializedName("videoLink")
    var videoLink: String? = null

    companion object {
        @JvmStatic
        var DIFF_CALLBACK: DiffUtil.ItemCallback<QuestionModel> = object : DiffUtil.ItemCallback<QuestionModel>() {
            // Two records are the same item when all printed fields match. The same id with an
            // edited title yields different strings, so DiffUtil sees a removal plus an insertion,
            // while a flipped isFavorite alone changes nothing here.
            override fun areItemsTheSame(oldItem: QuestionModel, newItem: QuestionModel): Boolean {
                return oldItem.toString() == newItem.toString()
            }

            // With no equals override this is reference identity, so an identical freshly parsed
            // copy still counts as changed and is rebound.
            override fun areContentsTheSame(oldItem: QuestionModel, newItem: QuestionModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Also serves as the DIFF_CALLBACK item key, so editing this field list changes which records
     * match.
     */
    override fun toString(): String {
        return "QuestionModel(id=$id, title=$title, description=$description, subjectId=$subjectId," +
                " subjectName=$subjectName, grade=$grade, gradeName=$gradeName, difficultyLevel=$difficultyLevel," +
                " diffLevel=$diffLevel, languageId=$languageId, languageName=$languageName, questionType=$questionType," +
                " quesType=$quesType, mark=$mark, isAllowEdit=$isAllowEdit, isPublish=$isPublish, shareModeId=$shareModeId," +
                " shareModeName=$shareModeName, topicId=$topicId, createdByUserId=$createdByUserId, createdByName=$createdByName," +
                " createdOnString=$createdOnString, imagePath=$imagePath, audioPath=$audioPath, videoLink=$videoLink" +
                ")"
    }
}
