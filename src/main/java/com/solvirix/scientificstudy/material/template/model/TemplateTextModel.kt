/*
 * Holds a Gson-mapped title and description, plus a shared DiffUtil callback that a RecyclerView
 * adapter can use to compare lists of these items.
 */
package com.solvirix.scientificstudy.material.template.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TemplateTextModel {

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    companion object {
        @JvmStatic
        var DIFF_CALLBACK: DiffUtil.ItemCallback<TemplateTextModel> =
            object : DiffUtil.ItemCallback<TemplateTextModel>() {
                override fun areItemsTheSame(oldItem: TemplateTextModel, newItem: TemplateTextModel): Boolean {
                    // No toString override exists here, so this compares the default
                    // class-name-and-hash-code strings.
                    return oldItem.toString() == newItem.toString()
                }

                override fun areContentsTheSame(oldItem: TemplateTextModel, newItem: TemplateTextModel): Boolean {
                    // No equals override exists, so this is a reference-identity check.
                    return oldItem == newItem
                }
            }
    }
}
