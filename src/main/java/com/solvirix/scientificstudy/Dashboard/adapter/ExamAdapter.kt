/*
 * Renders exam cards in a RecyclerView from a list of TodayExamModel. Each card's buttons and
 * texts depend on two things: the signed-in user's role, read from UserPreference on every bind,
 * and the examType string the caller sets on the adapter. examType must be assigned before
 * binding, because it only takes effect when rows are bound or rebound. Both card buttons report
 * clicks through one OnItemClickListener, passing the row position and the clicked view. The
 * listener tells the buttons apart by view and can use getItemData to get the model for that
 * position.
 */
package com.solvirix.scientificstudy.Dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.classroom.model.TodayExamModel
import com.solvirix.scientificstudy.databinding.RExamBinding

class ExamAdapter(private val context: Context, private val itemList: ArrayList<TodayExamModel>) :
    RecyclerView.Adapter<ExamAdapter.MyViewHolder>() {
    /**
     * While this is null, clicks on either button do nothing.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(l: OnItemClickListener?) {
        listener = l
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, v: View?)
    }

    /**
     * The init block binds the inflated view to RExamBinding, so itemView must be non-null and
     * built from a layout that uses data binding. Otherwise one of the !! calls throws.
     */
    inner class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        var binding: RExamBinding
        override fun onClick(v: View) {
            if (listener != null) {
                listener!!.onItemClick(absoluteAdapterPosition, v)
            }
        }

        init {
            binding = DataBindingUtil.bind(itemView!!)!!
        }
    }

    /**
     * For Admin and Teacher, "exams" and "scheduled" are checked and any other value hides the
     * buttons. For Parent, "todayexam", "attemptedexams" and "un-attemptedexams" are checked, and
     * any other value leaves the card's visibility settings as they were.
     */
    var examType: String = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.r_exam, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException, as the list access does.
     */
    fun getItemData(pos: Int): TodayExamModel {
        return itemList[pos]
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val model = itemList[position]
        var modeText: String
        // If the role matches none of "Admin", "Teacher" or "Parent", no role branch runs and only
        // the shared text fields below are set.
        val model1 = UserPreference.getInstance(context).userData
        when (model1.roleTitle) {
            "Admin", "Teacher" -> {
                modeText = model.examModeString.toString()
                holder.binding.txtExamString.visibility = View.VISIBLE
                holder.binding.txtMarks.visibility = View.GONE
                holder.binding.txtExamString.text = "This is a $modeText"

                when (examType) {
                    "exams", "scheduled" -> {
                        // Edit and Preview appear only for an unpublished exam created by the
                        // current user. For example, with isExamPublished false and
                        // createdByUserId 7 equal to userId 7, both buttons and view2 show. If
                        // isExamPublished is null, the equality with false fails and the buttons
                        // are hidden.
                        if (model.isExamPublished == false) {
                            if (model.createdByUserId != null && model.createdByUserId == model1.userId) {
                                holder.binding.btnJoin.visibility = View.VISIBLE
                                holder.binding.btnViewReport.visibility = View.VISIBLE
                                holder.binding.view2.visibility = View.VISIBLE
                                holder.binding.btnJoin.text = "Edit"
                                holder.binding.btnViewReport.text = "Preview"
                            } else {
                                holder.binding.btnViewReport.visibility = View.GONE
                                holder.binding.btnJoin.visibility = View.GONE
                                holder.binding.view2.visibility = View.GONE
                            }
                        } else {
                            holder.binding.btnViewReport.visibility = View.GONE
                            holder.binding.btnJoin.visibility = View.GONE
                            holder.binding.view2.visibility = View.GONE
                        }

                    }

                    else -> {
                        holder.binding.view2.visibility = View.GONE
                        holder.binding.btnViewReport.visibility = View.GONE
                        holder.binding.btnJoin.visibility = View.GONE
                    }
                }
            }
            "Parent" -> {

                when (examType) {
                    "todayexam" -> {
                        holder.binding.txtExamString.visibility = View.GONE
                        holder.binding.txtMarks.visibility = View.GONE
                        // Only the button label changes here. btnJoin's visibility is not set in
                        // this branch.
                        holder.binding.btnJoin.text = "Participate"
                        holder.binding.view2.visibility = View.VISIBLE
                        holder.binding.btnViewReport.visibility = View.GONE
                    }

                    "attemptedexams" -> {
                        modeText = model.examModeString.toString()
                        holder.binding.txtExamString.visibility = View.VISIBLE
                        holder.binding.txtMarks.visibility = View.GONE
                        holder.binding.txtExamString.text = "This is a $modeText"
                        // A null isResultDeclared counts as not declared, so no Report button is
                        // shown.
                        if (model.isResultDeclared == true) {
                            holder.binding.view2.visibility = View.VISIBLE
                            holder.binding.btnViewReport.text = "Report"
                            holder.binding.btnViewReport.visibility = View.VISIBLE
                        } else {
                            holder.binding.btnViewReport.visibility = View.GONE
                        }
                        // Only "Practice Exam" and "Revision Exam" can be joined again after being
                        // attempted.
                        when (model.examModeString) {
                            "Practice Exam", "Revision Exam" -> {
                                holder.binding.view2.visibility = View.VISIBLE
                                holder.binding.btnJoin.text = "Participate"
                                holder.binding.btnJoin.visibility = View.VISIBLE
                            }

                            else -> {
                                holder.binding.btnJoin.visibility = View.GONE
                            }
                        }
                        // view2 may have been made visible earlier in this branch. It is hidden
                        // again when neither button ended up visible. For example, a "Final Exam"
                        // with no declared result hides both buttons, so view2 is hidden too.
                        if (holder.binding.btnJoin.visibility != View.VISIBLE && holder.binding.btnViewReport.visibility != View.VISIBLE) {
                            holder.binding.view2.visibility = View.GONE
                        }
                    }

                    "un-attemptedexams" -> {
                        holder.binding.txtExamString.visibility = View.VISIBLE
                        holder.binding.txtExamString.text = "This is a ${model.examModeString}"
                        holder.binding.txtMarks.visibility = View.GONE
                        holder.binding.btnViewReport.visibility = View.GONE
                        // The same rule as for attempted exams applies: only practice and revision
                        // exams get the Participate button.
                        when (model.examModeString) {
                            "Practice Exam", "Revision Exam" -> {
                                holder.binding.btnJoin.text = "Participate"
                                holder.binding.view2.visibility = View.VISIBLE
                                holder.binding.btnJoin.visibility = View.VISIBLE
                            }

                            else -> {
                                holder.binding.view2.visibility = View.GONE
                                holder.binding.btnJoin.visibility = View.GONE
                                holder.binding.view2.visibility = View.GONE
                            }
                        }
                    }

                }
            }
        }
        // Everything from here on runs for every role and examType, so these fields are always
        // refreshed on rebind.
        holder.binding.txtClass.visibility = View.GONE
        holder.binding.txtName.text = model.examName
        // The code and duration share one line, for example "Exam Code: X1 Duration: 30 min". The
        // duration also appears on its own in txtTotalTime.
        holder.binding.txtExamCode.text =
            "Exam Code: ${model.examCode} " + "Duration: " + model.durationString
        // Time and date are both derived from the same startTimeString using Utility's parsers.
        holder.binding.txtTime.text = Utility.parseTime(model.startTimeString)
        holder.binding.txtDate.text = Utility.parseDate(model.startTimeString)
        holder.binding.txtSubject.text = model.subjectName
        holder.binding.txtTotalTime.text = model.durationString


        // The position is captured when the row is bound, not read from the holder at click time.
        // The listener therefore receives the index as of the last bind of this row.
        holder.binding.btnViewReport.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (listener != null) {
                    listener!!.onItemClick(position, v)
                }
            }
        })
        // This forwards the same position as the report button. Callers separate the two actions
        // by comparing the view they receive.
        holder.binding.btnJoin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (listener != null) {
                    listener!!.onItemClick(position, v)
                }
            }
        })
    }

    /**
     * The count comes straight from itemList. The caller must notify the adapter after changing
     * that list.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }
}
