/*
 * Holds one question template that Gson fills from the annotated JSON keys, plus a local selection
 * flag, and supplies a DiffUtil callback for list updates.
 */
package com.solvirix.scientificstudy.Login.model.helpArtical

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QuestionTemplate {

    @SerializedName("templateName")
    @Expose
    var templateName: String? = null
    @SerializedName("grade")
    @Expose
    var grade: String? = null
    @SerializedName("subject")
    @Expose
    var subject: String? = null
    @SerializedName("topic")
    @Expose
    var topic: String? = null
    @SerializedName("templateImageUrl")
    @Expose
    var templateImageUrl: String? = null
    /**
     * Has no Gson annotations, and because it is part of toString, changing it changes this item's
     * identity in DIFF_CALLBACK.
     */
    var isSelected: Boolean = false

    override fun toString(): String {
        return "QuestionTemplate(templateName=$templateName, isSelected=$isSelected, templateImageUrl=$templateImageUrl)"
    }

    companion object {

        @JvmStatic
        var DIFF_CALLBACK: DiffUtil.ItemCallback<QuestionTemplate> = object : DiffUtil.ItemCallback<QuestionTemplate>() {
            override fun areItemsTheSame(oldItem: QuestionTemplate, newItem: QuestionTemplate): Boolean {
                // Identity is the toString text, which covers only templateName, isSelected and
                // templateImageUrl, so grade, subject and topic are ignored here.
                return oldItem.toString() == newItem.toString()
            }

            override fun areContentsTheSame(oldItem: QuestionTemplate, newItem: QuestionTemplate): Boolean {
                return oldItem == newItem
            }
        }
    }

}
