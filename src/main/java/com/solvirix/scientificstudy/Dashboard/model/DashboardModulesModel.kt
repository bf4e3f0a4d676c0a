package com.solvirix.scientificstudy.Dashboard.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

/**
 * One module tile of the dashboard (the more-options grid and the tools grids), as read from the
 * asset "app_more_option".
 */
class DashboardModulesModel {
    @SerializedName("moduleId")
    var moduleId: Int = 0

    @SerializedName("moduleName")
    var moduleName: String = ""

    @SerializedName("moduleImg")
    var moduleImg: String? = null

    @SerializedName("enable")
    var enable: Boolean = true

    /** The row the tools grid last bound this module to. */
    @Transient
    var AdapterPosition: Int = -1

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DashboardModulesModel>() {
            override fun areItemsTheSame(oldItem: DashboardModulesModel, newItem: DashboardModulesModel) =
                oldItem.moduleId == newItem.moduleId

            override fun areContentsTheSame(oldItem: DashboardModulesModel, newItem: DashboardModulesModel) =
                oldItem.moduleName == newItem.moduleName && oldItem.enable == newItem.enable
        }
    }
}
