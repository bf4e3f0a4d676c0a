/*
 * Holds a template name and image URL filled from JSON by Gson, plus a shared DiffUtil callback
 * that list adapters can use to compare two instances.
 */
package com.solvirix.scientificstudy.Login.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QuestionTemplates {

    @Expose
    @SerializedName("templateName")
    var templateName: String? = null

    @Expose
    @SerializedName("templateImageUrl")
    var templateImageUrl: String? = null

    companion object {
        @JvmStatic
        var DIFF_CALLBACK: DiffUtil.ItemCallback<QuestionTemplates> =
            object : DiffUtil.ItemCallback<QuestionTemplates>() {
                override fun areItemsTheSame(
                    oldItem: QuestionTemplates,
                    newItem: QuestionTemplates
                ): Boolean {
                    // Neither toString nor equals is overridden, so this compares the default
                    // Object text built from class name and identity hash code.
                    return oldItem.toString().equals(newItem.toString())
                }

                override fun areContentsTheSame(
                    oldItem: QuestionTemplates,
                    newItem: QuestionTemplates
                ): Boolean {
                    // == uses the default equals, which is reference identity here.
                    return oldItem == newItem
                }
            }
    }
}
