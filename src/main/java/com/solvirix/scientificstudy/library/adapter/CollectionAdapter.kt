/*
 * Renders each collection as a RecyclerView row with its title, question count, creator,
 * description, image and a nested list of the classes it is assigned to. The constructor's
 * collectionType picks one of two menu layouts, and the stored user's role picks button labels and
 * which ids decide edit rights. Every click listener set during binding forwards the row's
 * absoluteAdapterPosition and the tapped view to the one OnItemClickListener, so the caller tells
 * actions apart by view. Taps on nested assignment children go through assignAdapterListener
 * instead. Removals copy the current list and resubmit it, so DIFF_CALLBACK works out the change.
 */
package com.solvirix.scientificstudy.library.adapter

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.Base.adapter.BaseListAdapter
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Helper
import com.solvirix.scientificstudy.databinding.RLibraryCollectionBinding
import com.solvirix.scientificstudy.library.AssignAdapterListener
import com.solvirix.scientificstudy.library.model.AssignModel
import com.solvirix.scientificstudy.library.model.CollectionListModel
import com.solvirix.scientificstudy.question.model.ThemeDataModel

class CollectionAdapter(val collectionType: Int) : BaseListAdapter<CollectionListModel, CollectionAdapter.MyViewHolder>(CollectionListModel.DIFF_CALLBACK) {

    private var listener: OnItemClickListener? = null
    private var selectedPos: Int = 0
    /**
     * Receives child taps from each row's nested AssignedAdapter. It is dereferenced with !!, so
     * it must be set before any nested child can be tapped.
     */
    var assignAdapterListener: AssignAdapterListener? = null


    override fun getRowLayoutId(viewType: Int): Int = R.layout.r_library_collection

    /**
     * itemView is forced non-null both here and when building the binding, so a null view fails at
     * construction.
     */
    inner class MyViewHolder(itemView: View?) : BaseViewHolder<CollectionListModel>(itemView!!),
        View.OnClickListener {
        var binding: RLibraryCollectionBinding = DataBindingUtil.bind(itemView!!)!!
        /**
         * The user data is read again on every bind, so a role change shows up the next time a row
         * is bound.
         */
        val userPref: UserPreference = UserPreference.getInstance(itemView!!.context)!!

        override fun onClick(v: View) {
            // absoluteAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
            // removed, and that value is passed on unchanged.
            if (listener != null) listener.let { it!!.onItemClick(absoluteAdapterPosition, v) }
        }

        override fun bindViewHolder(item: CollectionListModel) {
            val user = userPref.getUserData()
            val roleTitle = user.getRoleTitle()
            binding.txtTitle.text = item.title
            // For example, a totalQuestion of 12 shows "12 Qs".
            binding.txtQueCount.text = item.totalQuestion.toString() + " Qs"


            // Resets the report badge to blue on every bind, because a recycled row may have been
            // turned green by the Parent branch below.
            setObtainMakBgColorBlue(binding)

            //************** Adding for Assign List visibility Start *********************//
            val singleAssign = AssignModel()
            // All of the item's class-subject entries are wrapped in one AssignModel, so the
            // nested adapter gets a single group whose children are those entries.
            singleAssign.assignClassSubject = item.assignClassSubject

            val assignClassSubject = item.assignClassSubject
            // A null list and an empty list both show the "not assigned" message instead of the
            // nested list.
            if (assignClassSubject != null) {
                if (assignClassSubject.isEmpty()) {
                    setEmptyMessage()
                } else {
                    hideEmptyMessage()
                    // A new nested adapter is built on every bind, so it never keeps groups from a
                    // recycled row.
                    val groupAdapter = AssignedAdapter(itemView.context, arrayListOf(singleAssign))
                    groupAdapter.setEnableAnimation(true)
                    groupAdapter.adapterListener = object : AssignedAdapter.AdapterListener {
                        override fun onGroupClick(v: View, groupPos: Int) {
                        }

                        override fun onChildClick(groupPos: Int, childPos: Int, v: View) {
                            assignAdapterListener!!.onChildClick(absoluteAdapterPosition, absoluteAdapterPosition, groupPos, childPos, v)
                        }

                    }

                    groupAdapter.expandAllGroup()
                    binding.rvAssigned.apply {
                        layoutManager = LinearLayoutManager(itemView.context)
                        // Nested scrolling is off so the inner list lays out inside the row and
                        // does not scroll by itself.
                        setNestedScrollingEnabled(false)
                        adapter = groupAdapter
                    }
                }

            } else {
                setEmptyMessage()
            }
            //************** Adding for Assign List visibility End *********************//

            var createdBy: Int
            // Parents are compared by student ids and other roles by user ids. For example, a
            // Teacher with userId 7 viewing an item with createdBy 7 gets editAllow true.
            if (roleTitle == "Parent") createdBy = item.createdByStudentId else createdBy = item.createdBy

            var UserId: Int
            if (roleTitle == "Parent") UserId = user.getStudentId() else UserId = user.getUserId()
            // The creator, or anyone the item grants edit rights, may edit and delete it
            var editAllow = createdBy == UserId || item.isAllowEdit == true

            // Type 1 shows the practice menu and type 2 the list menu. Any other value leaves both
            // menus as the layout defines them.
            if (collectionType == 1) {
                binding.collPracMenu.visibility = View.VISIBLE
                binding.collListMenu.visibility = View.GONE
                binding.relAssignedTo.visibility = View.GONE
                binding.imgCollPrackEdit.visibility = View.GONE


                // A Parent sees "Obtained: 8" on green with black text when obtainedMarks is 8.
                // When obtainedMarks is null, the badge is hidden and its text cleared. Every
                // other role gets "Report".
                binding.imgCollPrackReport.text = when (roleTitle) {
                    "Parent" -> {
                        binding.imgCollPrackReport.visibility = View.VISIBLE
                        item.obtainedMarks?.let {
                            setObtainMakBgColorGreen(binding)
                            setObtainMakTextColorBlack(binding)
                            "Obtained: $it" }
                            ?: run {
                                binding.imgCollPrackReport.visibility = View.GONE
                                ""
                            }
                    }
                    else -> "Report"
                }

                // A role not listed here gets an empty button label.
                binding.btnAction.text = when (roleTitle) {
                    "Parent" -> "Participate"
                    "Teacher" -> "Preview"
                    "Admin" -> "Preview"
                    else -> ""
                }
            } else if (collectionType == 2) {
                binding.collPracMenu.visibility = View.GONE
                binding.collListMenu.visibility = View.VISIBLE
                // Both labels send the same click to the listener, and only the text tells Edit
                // from Preview.
                binding.txtEdit.text = if (editAllow) "Edit" else "Preview"

                binding.txtEdit.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (listener != null) listener.let { it?.onItemClick(absoluteAdapterPosition, view) }
                    }
                })
            }
            // Delete is shown only to users allowed to edit, for either collection type.
            binding.txtDelete.visibility = if (editAllow) View.VISIBLE else View.GONE
            binding.txtDelete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (listener != null) listener.let { it!!.onItemClick(absoluteAdapterPosition, view) }
                }
            })


            val createdByName = item.createdByName
            // A literal "null" in any case counts as missing, so "NULL" is not shown.
            if (createdByName != null && (!createdByName.equals("null", ignoreCase = true)
                            && createdByName.isNotEmpty())) {
                binding.txtCreatedBy.text = "Created By " + createdByName + " " + item.createdOnString
            }


            val _description = item.description
            if (_description != null && (!_description.equals("null", ignoreCase = true)
                            && _description.isNotEmpty())) {
                binding.txtTime.text = _description
            }

            // Image precedence is imagePath joined to the base URL, then imageContentUrl from the
            // designSettings JSON, then an empty path.
            val imagePath = item.imagePath ?: ""
            val imageSetting = item.designSettings ?: ""

            if (imagePath.isNotEmpty()) {
                bindQuizImage(Helper!!.imageBaseUrl(binding.root.context) + imagePath)
            } else if (imageSetting.isNotEmpty()) {
                // designSettings is expected to be JSON for ThemeDataModel; malformed text or a
                // JSON null yields no model and nothing is loaded.
                val model = try { Gson().fromJson(imageSetting, ThemeDataModel::class.java) } catch (e: JsonParseException) { null }
                model?.imageContentUrl.let {
                    if (!it.isNullOrEmpty()) bindQuizImage(it)
                }
            } else {
                // Loading an empty path replaces whatever image a recycled row held with the error
                // placeholder.
                bindQuizImage("")
            }


            binding.imgCollPrackReport.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (listener != null) listener.let { it!!.onItemClick(absoluteAdapterPosition, view) }
                }
            })

            binding.txtShare.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (listener != null) listener.let { it!!.onItemClick(absoluteAdapterPosition, view) }
                }
            })


            binding.btnAction.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (listener != null) listener.let { it!!.onItemClick(absoluteAdapterPosition, view) }
                }
            })

            binding.imgMore.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (listener != null) listener.let { it!!.onItemClick(absoluteAdapterPosition, view) }
                }
            })

        }

        /**
         * The image is fit-centered into imgCollection, with the same placeholder shown while
         * loading and on failure.
         */
        private fun bindQuizImage(path: String) {
            Glide.with(context).load(path)
                    .apply(RequestOptions.fitCenterTransform())
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder))
                    .apply(RequestOptions.errorOf(R.drawable.ic_placeholder))
                    .into(binding.imgCollection)
        }

        /**
         * Shows the nested assignment list and hides the included message view, clearing its text.
         */
        private fun hideEmptyMessage() {
            binding.includeBinding!!.visibility = View.GONE
            binding.rvAssigned.visibility = View.VISIBLE
            val NoRecord = binding.includeBinding!!.findViewById<AppCompatTextView>(R.id.noRecordMsg)
            NoRecord.text = ""
        }

        /**
         * Hides the nested list and shows the included message view with the "not assigned"
         * prompt.
         */
        private fun setEmptyMessage() {
            binding.includeBinding!!.visibility = View.VISIBLE
            binding.rvAssigned.visibility = View.GONE
            val NoRecord = binding.includeBinding!!.findViewById<AppCompatTextView>(R.id.noRecordMsg)
            NoRecord.text = "Not assigned to classes. Please share"
        }
    }


    override fun bind(holder: MyViewHolder, position: Int, item: CollectionListModel) {
        // All per-row work lives in the holder, so this only passes the item through.
        holder.bindViewHolder(item)
    }

    override fun getViewHolder(view: View, viewType: Int): MyViewHolder {
        return MyViewHolder(view)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    private fun setObtainMakTextColorBlack(binding: RLibraryCollectionBinding) {
        val color = binding.imgCollPrackReport.context.let { ContextCompat.getColor(it, R.color.black) }
        binding.imgCollPrackReport.setTextColor(color)
    }

    private fun setObtainMakBgColorGreen(holder: RLibraryCollectionBinding) {
        // mutate() gives this view its own drawable state, so recoloring does not spread to other
        // rows sharing the same background. Drawables that are not shape, gradient or color
        // backgrounds keep their color.
        val background = holder.imgCollPrackReport.background?.mutate()
        val color = holder.imgCollPrackReport.context.let { ContextCompat.getColor(it, R.color.green27) }
        if (background is ShapeDrawable) {
            background.paint.color = color
        } else if (background is GradientDrawable) {
            background.setColor(color)
        } else if (background is ColorDrawable) {
            background.color = color
        }
    }

    private fun setObtainMakBgColorBlue(holder: RLibraryCollectionBinding) {
        val background = holder.imgCollPrackReport.getBackground()?.mutate()
        val color = holder.imgCollPrackReport.context.let { ContextCompat.getColor(it, R.color.blue29) }
        if (background is ShapeDrawable) {
            background.paint.color = color
        } else if (background is GradientDrawable) {
            background.setColor(color)
        } else if (background is ColorDrawable) {
            background.color = color
        }
    }

    /**
     * Passing null clears the listener, and row clicks are then ignored.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun getItemData(position: Int): CollectionListModel {
        return getItem(position) as CollectionListModel
    }

    /**
     * The current list is copied into a new ArrayList before removing, because ListAdapter's
     * currentList cannot be modified. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    fun deleteItemData(position: Int) {
        val arrayList = ArrayList<CollectionListModel>()
        arrayList.addAll(currentList)
        arrayList.removeAt(position)
        submitList(arrayList)
    }
}
