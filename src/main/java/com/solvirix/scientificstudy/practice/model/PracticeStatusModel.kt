/*
 * Holds a status label with its count and its text and background colours, which default to "" and
 * 0. DIFF_CALLBACK matches items by toString and compares contents with ==.
 */
package com.solvirix.scientificstudy.practice.model

import androidx.recyclerview.widget.DiffUtil

class PracticeStatusModel {
    var statusName = ""
    var statusCount = 0
    var textColor = 0
    var bgColor = 0

    companion object {
        @JvmStatic
        var DIFF_CALLBACK: DiffUtil.ItemCallback<PracticeStatusModel> =
            object : DiffUtil.ItemCallback<PracticeStatusModel>() {
                override fun areItemsTheSame(
                    oldItem: PracticeStatusModel,
                    newItem: PracticeStatusModel
                ): Boolean {
                    // toString leaves out statusCount, so two statuses that differ only in count
                    // are treated as the same item.
                    return oldItem.toString() == newItem.toString()
                }

                override fun areContentsTheSame(
                    oldItem: PracticeStatusModel,
                    newItem: PracticeStatusModel
                ): Boolean {
                    // Without an equals override this compares references.
                    return oldItem == newItem
                }
            }
    }


    override fun toString(): String {
        return "PracticeStatusModel(statusName='$statusName', textColor=$textColor, bgColor=$bgColor)"
    }

}
