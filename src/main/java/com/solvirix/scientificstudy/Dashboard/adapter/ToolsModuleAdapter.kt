/*
 * Shows dashboard modules in a grid RecyclerView, each row inflated from row_grid with the module
 * name and an icon looked up from that name. Binding writes each model's position into its
 * AdapterPosition field, then wires the row's tap to the holder. A tap passes the holder's
 * absolute adapter position and the tapped view to the listener set through
 * setOnItemClickListener. The last parent given to onCreateViewHolder is kept so setView can show
 * its alert dialog against it.
 */
package com.solvirix.scientificstudy.Dashboard.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Dashboard.model.DashboardModulesModel
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility

class ToolsModuleAdapter(
    var mContext: Context,
    var data: ArrayList<DashboardModulesModel>,
    private val adapterNavigator: DashBoardModulesAdapterNavigator
) : RecyclerView.Adapter<ToolsModuleAdapter.ViewHolder>() {
    /**
     * Null until setOnItemClickListener is called; taps are ignored until then.
     */
    private var listener: OnItemClickListener? = null
    /**
     * Overwritten on each onCreateViewHolder call; setView passes it to Utility.showAlertDialog.
     */
    var parent: ViewGroup? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data: DashboardModulesModel = this.data[position]
        // Writes the position back into the model object held in data, so each model carries the
        // index it was last bound at.
        data.AdapterPosition = position
        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        this.parent = parent
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.row_grid, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var txtGridLbl: TextView = itemView.findViewById(R.id.gridLbl)
        var gridIc: ImageView = itemView.findViewById(R.id.gridIc)
        var row: ConstraintLayout = itemView.findViewById(R.id.row)
        var menu: DashboardModulesModel? = null
        fun bind(menu: DashboardModulesModel) {
            this.menu = menu
            txtGridLbl.text = menu.moduleName
            setImageName(menu.moduleName)
            // The listener sits on the row container, so any tap inside the row reaches onClick.
            row.setOnClickListener(this)
        }

        // Looks up drawable "ic_<module_name>_module", falling back to the holiday icon
        private fun setImageName(moduleName: String) {
            val imgResourceId: Int
            // Lowercases the name and joins space-separated words with underscores, e.g. "Lab
            // Tools" becomes "lab_tools", giving "ic_lab_tools_module"; two spaces in a row give
            // an empty piece, as in "a__b".
            val name: String =
                TextUtils.join("_", moduleName.lowercase().split(" ".toRegex()).toTypedArray())
            imgResourceId = mContext.resources
                .getIdentifier("ic_" + name + "_module", "drawable", mContext.packageName)
            // getIdentifier returns 0 when no drawable with that name exists in the package.
            if (imgResourceId == 0) {
                gridIc.setImageResource(R.drawable.ic_holiday_module)
            } else {
                gridIc.setImageResource(imgResourceId)
            }
            Log.e(
                "Adapter",
                "<<name>>" + menu!!.moduleImg + " <<id >>" + imgResourceId + "<<Module name>>" + menu!!.moduleName
            )
        }

        override fun onClick(v: View) {
            // The position is read at tap time, so it reflects any moves since bind.
            if (listener != null) {
                listener!!.onItemClick(this.absoluteAdapterPosition, v)
            }
        }

        /**
         * Starts the activity only when isGranted is true and intent is non-null, casting the
         * generic value to Intent; otherwise shows an alert titled with moduleNotGrantedHeader and
         * the given message.
         */
        private fun <A> setView(intent: A, isGranted: Boolean, alertMsg: String) {
            if (isGranted && intent != null) {
                mContext.startActivity(intent as Intent?)
            } else {
                Utility.showAlertDialog(
                    mContext, parent,
                    mContext.resources.getString(R.string.moduleNotGrantedHeader), alertMsg
                )
            }
        }

    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    interface DashBoardModulesAdapterNavigator {
        fun isModuleGranted(selectedModuleId: Int): Boolean
        fun performSilentLogin(returnUrl: String?, openLinkInWebView: Boolean?)
        fun openLinkInSystemBrowser(url: String?, errorMsg: Int)
        fun openBrowserInApp(url: String?, title: String?, subtitle: String?, errorMsg: Int)
        fun isApprover(): Boolean?
    }
}
