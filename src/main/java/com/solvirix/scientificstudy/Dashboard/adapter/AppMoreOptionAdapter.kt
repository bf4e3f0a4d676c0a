/*
 * Shows dashboard modules as a grid of labelled icons and turns a tap on a row into navigation.
 * Each enabled module's name picks the action: it either builds an Intent for an in-app screen,
 * which setView starts, or hands a path or link to the AppMoreOptionAdapterNavigator supplied by
 * the host. The adapter passes that navigator into every view holder it creates, and each holder
 * reads the signed-in user's role, photo and selected child from UserPreference. Icons come from
 * the user's or child's photo for module 17, or from a drawable whose name is built from the
 * module name.
 */
package com.solvirix.scientificstudy.Dashboard.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solvirix.scientificstudy.Base.adapter.BaseListCommonVHAdapter
import com.solvirix.scientificstudy.Dashboard.model.DashboardModulesModel
import com.solvirix.scientificstudy.Holiday.activity.HolidayActivity
import com.solvirix.scientificstudy.Notification.activity.NotificationsActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.SptWall.activity.SptWallActivity
import com.solvirix.scientificstudy.Utilities.Helper
import com.solvirix.scientificstudy.databinding.RowGridBinding
import com.solvirix.scientificstudy.material.template.TemplateActivity
import com.solvirix.scientificstudy.support.SupportActivity
import com.solvirix.scientificstudy.upgrde.UpgradeActivity
import java.util.Locale

/**
 * Items are compared with DashboardModulesModel.DIFF_CALLBACK, and navigator is the only way rows
 * reach screens that need a login or the host's help.
 */
class AppMoreOptionAdapter(
    val navigator: AppMoreOptionAdapterNavigator
) :
    BaseListCommonVHAdapter<DashboardModulesModel, AppMoreOptionAdapter.MyViewHolder>(DashboardModulesModel.DIFF_CALLBACK) {

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    /**
     * Of these callbacks, rows call performSilentLogin, performSilentLoginDirect,
     * openLinkInSystemBrowser and onAppMoreItemClick.
     */
    interface AppMoreOptionAdapterNavigator {
        fun performSilentLogin(returnUrl: String?, openLinkInWebView: Boolean?)
        fun performSilentLoginDirect(returnUrl: String?, openLinkInWebView: Boolean?)
        fun openBrowserInApp(url: String?, title: String?, subtitle: String?, errorMsg: Int)
        fun isApprover(): Boolean?
        fun isModuleGranted(selectedModuleId: Int): Boolean?
        fun onAppMoreItemClick(view: String)
        fun openLinkInSystemBrowser(
            url: String?,
            errorMsg: Int
        )
    }

    var parent: ViewGroup? = null
    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Delegates to the holder, so all per-row work, including the click handler, is redone each
     * time a row is bound.
     */
    override fun bind(viewHolder: MyViewHolder, position: Int, item: DashboardModulesModel) {
        viewHolder.bind(item)
    }

    /**
     * itemView must be non-null, because both the superclass call and the binding assert it.
     */
    inner class MyViewHolder(
        itemView: View?,
        private val adapterNavigator: AppMoreOptionAdapterNavigator
    ) :
        RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        lateinit var binding: RowGridBinding
        lateinit var userPref: UserPreference

        init {
            // The view must come from a data-binding layout such as row_grid, or the non-null
            // assertion throws.
            binding = DataBindingUtil.bind(itemView!!)!!
            userPref = UserPreference.getInstance(context)
        }

        override fun onClick(v: View) {
            if (listener != null) {
                // This can be RecyclerView.NO_POSITION (-1) if the holder is no longer bound to an
                // adapter position.
                val pos = absoluteAdapterPosition
                listener!!.onItemClick(pos, v)
            }
        }

        fun bind(menu: DashboardModulesModel) {
            // When enable is false, the row is left as it is: no label, icon or click handler is
            // set.
            if (menu.enable) {
                with(binding.gridLbl) {
                    text = menu.moduleName
                }
                setImageName(menu)
                val isGranted = true

                // Module names are matched exactly and case-sensitively. A name with no branch
                // does nothing. Branches that call the navigator leave objectToPass null, so no
                // activity is started for them.
                binding.row.setOnClickListener {
                    val context: Context = binding.root.context
                    var objectToPass: Intent? = null
                    when (menu.moduleName) {
                        "News" -> {
                            // News, Event and Notice all open SptWallActivity, and the "news"
                            // extra selects which feed it shows.
                            objectToPass =
                                Intent(context, SptWallActivity::class.java).putExtra(
                                    "news",
                                    "news"
                                )
                        }
                        "Event" -> {
                            objectToPass =
                                Intent(context, SptWallActivity::class.java).putExtra(
                                    "news",
                                    "event"
                                )
                        }
                        "Notice" -> {
                            objectToPass = Intent(context, SptWallActivity::class.java).putExtra(
                                "news",
                                "notice"
                            )
                        }
                        "Assessment" -> {
                            // Parents get the dashboard path and every other role gets the
                            // assessments path.
                            if (userPref.userData.roleTitle == "Parent") {
                                adapterNavigator.performSilentLogin(
                                    ".campusportal.example/dashboard#",
                                    true
                                )
                            } else {
                                adapterNavigator.performSilentLogin(
                                    ".campusportal.example/assessments",
                                    true
                                )
                            }
                        }
                        "Survey" -> {
                            adapterNavigator.performSilentLogin(
                                ".campusportal.example/survey",
                                true
                            )
                        }
                        "Helpdesk" -> {
                            val roleTitle = userPref.userData.roleTitle
                            if (roleTitle == "Parent") {
                                // The link is taken from the first child whose StudentId matches
                                // the selected child. If no child matches, indexing [0] throws
                                // IndexOutOfBoundsException.
                                adapterNavigator.performSilentLoginDirect(
                                    userPref.children.filter {
                                        it.StudentId == userPref.selectedChild.StudentId
                                    }[0].studentHelpdeskLink,
                                    false
                                )
                            } else if (roleTitle == "Teacher" || roleTitle == "Admin") {
                                val link = userPref.userData.parentHelpdeskUrl
                                adapterNavigator.openLinkInSystemBrowser(
                                    link,
                                    R.string.helpUrlError
                                )
                            }
                        }
                        "Notification" -> {
                            objectToPass = Intent(context, NotificationsActivity::class.java)
                        }
                        "Tools" -> {
                            adapterNavigator.onAppMoreItemClick("Tools")
                        }
                        "Template" -> {
                            objectToPass = Intent(context, TemplateActivity::class.java)
                        }
                        "Support" -> {
                            objectToPass = Intent(context, SupportActivity::class.java)
                        }
                        "Upgrade" -> {
                            objectToPass = Intent(context, UpgradeActivity::class.java)
                        }
                        "Profile" -> {
                            adapterNavigator.onAppMoreItemClick("Profile")
                        }
                        "Holiday" -> {
                            objectToPass = Intent(context, HolidayActivity::class.java)
                        }
                    }

                    // Only the Intent-building branches reach this point.
                    if (objectToPass != null) {
                        setView(
                            objectToPass,
                            isGranted,
                            this@AppMoreOptionAdapter.context.resources.getString(R.string.moduleNotGrantedMsg)
                        )
                    }
                }
            }
        }

        /**
         * Starts the Intent from the context. Any value that is not an Intent fails the cast with
         * ClassCastException.
         */
        private fun <A> setView(view: A, isGranted: Boolean, alertMsg: String) {
            context.startActivity(view as Intent)
        }

        private fun setImageName(moduleName: DashboardModulesModel) {
            // Module 17 shows the user's own photo, or the selected child's for parents
            if (moduleName.moduleId == 17) {
                // For parents, the photo shown is the currently selected child's.
                val userImagePath: String? = when (userPref.userData.roleTitle) {
                    "Parent" -> userPref.selectedChild.studentImagePath
                    else -> userPref.userData.userImagePath
                }

                // A null or empty path falls back to the bundled profile image.
                if (userImagePath?.isNotEmpty() == true) {
                    // The full URL is Helper.imageBaseUrl followed by the stored path, and the
                    // image is cropped to a circle.
                    Glide.with(context).load(
                        Helper.imageBaseUrl(
                            itemView.context
                        ) + userImagePath.toString()
                    ).apply(
                        RequestOptions.circleCropTransform()
                    ).into(binding.gridIc)
                } else {
                    binding.gridIc.setImageResource(R.mipmap.profile_md)
                }

            } else {
                // The drawable name comes from the module name. For example, "My Timetable" is
                // lowercased and split to ["my", "timetable"], joined to "my_timetable", and
                // looked up as ic_my_timetable_module. Lowercasing uses the device locale, and
                // repeated spaces produce empty parts and therefore double underscores.
                val value = moduleName.moduleName.lowercase(Locale.getDefault())
                    .split(" ").toTypedArray()
                val imageFile = TextUtils.join("_", value)
                val resourceID = itemView.context.resources.getIdentifier(
                    "ic_${imageFile}_module", "drawable", itemView.context.packageName
                )

                // getIdentifier returns 0 when no drawable has that name, so modules without a
                // matching icon show the timetable icon.
                if (resourceID == 0) {
                    binding.gridIc.setImageResource(R.drawable.ic_my_timetable_module)
                } else {
                    binding.gridIc.setImageResource(resourceID)
                }
            }
        }
    }

    override fun getViewHolder(view: View, viewType: Int): MyViewHolder {
        // Every holder gets the same navigator that was passed to the adapter.
        return MyViewHolder(view, navigator)
    }

    override fun getRowLayoutId(viewType: Int): Int {
        // Every view type uses row_grid, which is the layout whose binding MyViewHolder expects.
        return R.layout.row_grid
    }
}
