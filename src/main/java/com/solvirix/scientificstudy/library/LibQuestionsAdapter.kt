/*
 * Shows questions in a list where each row has a rendered title, a detail line, an author line,
 * action buttons that depend on the user's role, and a nested list of the classes the question is
 * assigned to. The caller stores the full list with modifyList. getFilter matches titles against
 * that stored list and submits the matches to the base list adapter. deleteItemData removes
 * entries by id from both the stored list and the shown list. Row buttons report to one
 * OnItemClickListener with the row position and the clicked view, and clicks inside the nested
 * list go to assignAdapterListener.
 */
package com.solvirix.scientificstudy.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.Base.adapter.BaseListAdapter
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RLibQuestionsBinding
import com.solvirix.scientificstudy.library.adapter.AssignedAdapter
import com.solvirix.scientificstudy.library.model.AssignModel
import com.solvirix.scientificstudy.library.model.question.QuestionModel
import java.util.Locale

class LibQuestionsAdapter(requireContext: Context) : BaseListAdapter<QuestionModel, LibQuestionsAdapter.MyViewHolder>(QuestionModel.DIFF_CALLBACK) {

    private var listener: OnItemClickListener? = null
    /**
     * Full list used for filtering and deleting; it stays null until modifyList runs, so filtering
     * returns an empty list and deleteItemData cannot be used before that call.
     */
    private var unfilteredList: ArrayList<QuestionModel>? = null
    var assignAdapterListener: AssignAdapterListener? = null
    /**
     * Read again on every bind, so a change of role or user shows up the next time a row is bound.
     */
    var userPref: UserPreference = UserPreference.getInstance(requireContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.r_lib_questions, parent, false)
        return MyViewHolder(view)
    }

    override fun bind(
        viewHolder: MyViewHolder,
        position: Int,
        item: QuestionModel
    ) {
        viewHolder.bindViewHolder(item)
    }

    /**
     * Reads from the list currently shown, so after filtering a position refers to the filtered
     * list, not the full one.
     */
    fun getItemData(position: Int): QuestionModel? {
        return getItem(position)
    }

    override fun getViewHolder(view: View, viewType: Int): MyViewHolder {
        return MyViewHolder(view)
    }


    /**
     * Each call builds a new Filter. A non-empty query keeps items whose title contains it,
     * ignoring case under Locale.ROOT, so "cell" matches "The Cell wall". An empty query restores
     * every stored item.
     */
    fun getFilter(): Filter? {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val filteredList = ArrayList<QuestionModel?>()
                val filterResults = FilterResults()
                if (charString.isNotEmpty()) {
                    unfilteredList?.forEach {
                        // Matches against the raw stored title string, not the rendered text shown
                        // in the row, and every stored title must be non-null.
                        if (it.title!!.lowercase(Locale.ROOT)
                                .contains(charString.lowercase(Locale.ROOT))
                        ) {
                            filteredList.add(it)
                        }
                    }

                } else {
                    unfilteredList?.let { filteredList.addAll(it) }
                }
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Replaces the shown list; DIFF_CALLBACK decides which rows change.
                submitList(filterResults.values as ArrayList<QuestionModel>)
            }
        }
    }

    /**
     * Copies the given items into a fresh list, so later additions to the caller's list are not
     * seen here; it does not change what is shown, so the caller submits the list separately.
     */
    fun modifyList(list: MutableList<QuestionModel>) {
        unfilteredList = ArrayList()

        unfilteredList!!.addAll(list)
    }

    /**
     * Removes every entry whose id equals the given item's id, duplicates included, first from the
     * stored list and then from the shown list, and then redraws all rows.
     */
    fun deleteItemData(position: QuestionModel?) {
        unfilteredList!!.removeAll(unfilteredList!!.filter { it.id == position?.id }
            .toMutableList())
        currentList.removeAll(currentList.filter { it.id == position?.id }.toMutableList())
        notifyDataSetChanged()
    }

     fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getRowLayoutId(viewType: Int): Int {
        return R.layout.r_lib_questions
    }

     interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    /**
     * Binds one question row and, when the question has class assignments, builds the nested list
     * of those assignments.
     */
    inner class MyViewHolder(itemView: View) : BaseViewHolder<QuestionModel>(itemView),
        View.OnClickListener {
        var binding: RLibQuestionsBinding? = null

        init {
            binding = DataBindingUtil.bind(itemView)
        }

        override fun onClick(v: View) {
            if (listener != null) {
                listener!!.onItemClick(absoluteAdapterPosition, v)
            }
        }

        override fun bindViewHolder(item: QuestionModel) {

            val userData = userPref.userData

            val role = userData.roleTitle

            // The title is saved as HTML by the question form, so it is shown rendered.
            binding!!.txtQueTitle.text = HtmlCompat.fromHtml(item.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
            // For example, type "MCQ", mark 2 and level "Easy" give "MCQ, Point: 2, Difficulty:
            // Easy".
            binding!!.txtQuestionDetail.text = item.quesType + ", Point: " + item.mark + ", Difficulty: " + item.diffLevel
            binding!!.imgMore.visibility = View.VISIBLE

            var by = ""
            var on = ""

            if (item.createdByName != null && item.createdByName!!.isNotEmpty()) {
                by = "By " + item.createdByName
            }
            if (item.createdOnString != null && item.createdOnString!!.isNotEmpty()) {
                on = " On " + item.createdOnString
            }
            // Each part is added only when present, so the text can be empty, only the author
            // part, or start with " On" when only the date exists.
            val combine = by + on
            binding!!.txtIncludeMedia.text = combine

            // Parents are matched by the student who created the question, and other roles by the
            // creating user's id.
            val id = if (role == "Parent") {
                item.createdByStudentId
            } else {
                item.createdBy
            }
            val ids = if (role == "Parent") {
                userData.studentId
            } else {
                userData.userId
            }

            // Owner of the question or editable: edit/delete instead of view
            val showView = if (id != null && id== ids) true else item.isAllowEdit

            // A matching non-null id, or otherwise a true isAllowEdit, shows Delete and Edit and
            // hides View; in every other case only View is shown.
            binding!!.txtDelete.visibility = if (showView == true) View.VISIBLE else View.GONE
            binding!!.txtDelete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    listener!!.onItemClick(absoluteAdapterPosition, view)
                }
            })
            binding!!.txtView.visibility = if (showView == true) View.GONE else View.VISIBLE
            binding!!.txtEdit.visibility = if (showView == true) View.VISIBLE else View.GONE
            // Only the visible button of Edit and View gets a new listener in this bind.
            if (showView == true) {
                binding!!.txtEdit.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        listener!!.onItemClick(absoluteAdapterPosition, view)
                    }
                })
            } else {
                binding!!.txtView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        listener!!.onItemClick(absoluteAdapterPosition, view)
                    }
                })
            }
            // Parents see Preview only when they own the question or it is editable, Admin and
            // Teacher always see it, and any other role leaves its visibility as it was.
            if (role == "Parent") binding!!.txtPreview.visibility =
                if (id== ids || item.isAllowEdit) View.VISIBLE else View.GONE else if (role == "Admin" || role == "Teacher") binding!!.txtPreview.visibility =
                View.VISIBLE
            // Only the label depends on the role; the click goes to the same listener either way.
            binding!!.txtShare.text =
                if (userData.roleTitle == "Parent") "Practice with class" else "Assign to class"
            binding!!.txtShare.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    listener!!.onItemClick(absoluteAdapterPosition, view)
                }
            })
            binding!!.txtPreview.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    listener!!.onItemClick(absoluteAdapterPosition, view)
                }
            })
            binding!!.imgMore.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    listener!!.onItemClick(absoluteAdapterPosition, view)
                }
            })

            // Wraps the item's assignment list in a single AssignModel, so the nested adapter gets
            // exactly one group.
            val assModel = AssignModel()
            // An item without an assignment list is shown like one with an empty list.
            assModel.assignClassSubject = item.assignClassSubject
            // A null or empty assignment list shows the message and hides the nested list.
            if (assModel.assignClassSubject != null) {
                if (assModel.assignClassSubject!!.isEmpty()) setEmptyMessage() else {
                    hideEmptyMessage()
                    // Built again on every bind, so a recycled row never keeps the assignments of
                    // another question.
                    val adapter: AssignedAdapter = AssignedAdapter(itemView.context,
                        arrayListOf(assModel))
                    adapter.setEnableAnimation(true)

                    adapter.adapterListener = object : AssignedAdapter.AdapterListener {
                        override fun onChildClick(
                            groupPosition: Int,
                            childPosition: Int,
                            v: View,
                        ) {
                            // Passes the outer row position twice, followed by the group and child
                            // positions from the nested list; assignAdapterListener must be set
                            // before any child is clicked.
                            assignAdapterListener!!.onChildClick(
                                absoluteAdapterPosition, absoluteAdapterPosition,
                                groupPosition,
                                childPosition,
                                v)
                        }

                        // Group clicks are ignored on purpose, and the groups stay expanded.
                        override fun onGroupClick(v: View, groupPosition: Int) {

                        }
                    }

                    // Expanded up front so the assigned classes show without a tap.
                    adapter.expandAllGroup()

                    binding!!.rvAssigned.layoutManager = LinearLayoutManager(itemView.context)
                    // Lets the inner list move with the outer list instead of scrolling on its
                    // own.
                    binding!!.rvAssigned.isNestedScrollingEnabled = false
                    binding!!.rvAssigned.adapter = adapter

                }
            } else setEmptyMessage()

        }

        /**
         * Shows the nested list, hides the placeholder and clears its text.
         */
        private fun hideEmptyMessage() {
            binding!!.includeBinding!!.visibility = View.GONE
            binding!!.rvAssigned!!.visibility = View.VISIBLE
            binding!!.includeBinding!!.findViewById<AppCompatTextView>(R.id.noRecordMsg).text = ""
        }

        /**
         * Used for both a null and an empty assignment list.
         */
        private fun setEmptyMessage() {
            binding!!.includeBinding!!.visibility = View.VISIBLE
            binding!!.rvAssigned!!.visibility = View.GONE
            binding!!.includeBinding!!.findViewById<AppCompatTextView>(R.id.noRecordMsg).text =
                "Not assigned to classes. Please share"
        }


    }
}
