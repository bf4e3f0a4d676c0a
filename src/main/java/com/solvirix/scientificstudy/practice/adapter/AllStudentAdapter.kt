/*
 * Shows one row per student answer, with the name, attempt date, marks and a tick or cross. For
 * the question types "Descriptive", "Short Answer" and "Fill in the blanks", the row also gets a
 * nested, expanded list with the written answer. That list appears for the roles "Teacher" and
 * "Admin", and for a "Parent" only on the row whose student id matches the signed-in user's.
 * setQueType should be called before rows are bound, since each bind reads quesType.
 */
package com.solvirix.scientificstudy.practice.adapter

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.Base.adapter.BaseListAdapter
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RStudentSummaryBinding
import com.solvirix.scientificstudy.practice.model.StudentGiveAnsModel
import com.solvirix.scientificstudy.practice.model.student.StudentAnswerResponse

class AllStudentAdapter(requireContext: Context) :
    BaseListAdapter<StudentAnswerResponse, AllStudentAdapter.MyViewHolder>(StudentAnswerResponse.DIFF_CALLBACK) {

    private var listener: OnItemClickListener? = null
    /**
     * Stays empty until setQueType gets a non-null value; while it is empty, no row shows an
     * answer list.
     */
    private var quesType :String =""
    var showResult = false
    /**
     * Read on every bind, so a change to the stored role shows up on the next rebind.
     */
    var userPref: UserPreference = UserPreference.getInstance(requireContext)

    inner class MyViewHolder(itemView: View) : BaseViewHolder<StudentAnswerResponse>(itemView), View.OnClickListener {
        var binding: RStudentSummaryBinding? = DataBindingUtil.bind(itemView)

        override fun onClick(v: View?) {
        }

        override fun bindViewHolder(item:StudentAnswerResponse) {
            // Reset on every bind because recycled rows keep their last state.
            binding!!.imgQueStatus.visibility = View.VISIBLE

            binding!!.txtStudentName.text= item.studentName
            binding!!.txtDate.text= item.attemptedOnString
            binding!!.txtRank.text= item.obtainedMarks.toString()

            // A null result counts as wrong and shows the red cross.
            if(item.isCorrectAnswered==true){
                binding!!.imgQueStatus.setImageResource(R.drawable.ic_check_solid)
            }else{
                binding!!.imgQueStatus.setImageResource(R.drawable.ic_close_red)
            }

            // Rows are recycled, so any answer list left from a previous item is cleared first.
            binding!!.exRvAnswer.adapter = null

            // Roles are matched exactly; any other title leaves the answer list empty.
            when(userPref.userData.roleTitle){
                "Parent" -> {
                    val studentId=item.studentId
                    val userStudentId = userPref.userData.studentId

                    // A row with a null student id never shows the answer to a parent.
                    if(studentId!=null && studentId==userStudentId){
                        when (quesType) {
                            "Descriptive",
                            "Short Answer",
                            "Fill in the blanks" -> {
                                attachAnswerAdapter(item)
                            }
                        }
                    }
                }
                "Teacher", "Admin" -> {
                    when (quesType) {
                        "Descriptive",
                        "Short Answer",
                        "Fill in the blanks" -> {

                            attachAnswerAdapter(item)
                        }
                    }
                }
            }
        }

        private fun attachAnswerAdapter(item: StudentAnswerResponse) {
            val studentGiveAnsModel = StudentGiveAnsModel()
            // For the three written question types, the answer must be non-null here, or the !!
            // throws.
            studentGiveAnsModel.answer = item.answer!!
            val dataList: MutableList<StudentGiveAnsModel> = mutableListOf()
            dataList.add(studentGiveAnsModel)
            // A fresh one-item adapter is built on every bind, so rows never share answer state.
            val adapter = StudentGiveAnsAdapter(itemView.context, dataList)
            adapter.setEnableAnimation(true)
            // Expanded at once, so the answer shows without a tap.
            adapter.expandAllGroup()
            val exRvAnswer = binding!!.exRvAnswer
            exRvAnswer.layoutManager = LinearLayoutManager(itemView.context)
            // Turned off so the nested list does not take scroll gestures from the outer list.
            exRvAnswer.isNestedScrollingEnabled = false
            exRvAnswer.adapter = adapter
        }
    }


    override fun bind(viewHolder: MyViewHolder, position: Int, item: StudentAnswerResponse) {
        viewHolder.bindViewHolder(item)
    }

    fun getItemData(position: Int): StudentAnswerResponse? {
        return getItem(position )
    }

    override fun getViewHolder(view: View,viewType: Int): MyViewHolder {
        return MyViewHolder(view)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    override fun getRowLayoutId(viewType: Int): Int {
        return R.layout.r_student_summary
    }

    /**
     * A null argument keeps the previous type rather than clearing it.
     */
    fun setQueType(quesType: String?) {
        if (quesType != null) {
            this.quesType = quesType
        }

    }
}
