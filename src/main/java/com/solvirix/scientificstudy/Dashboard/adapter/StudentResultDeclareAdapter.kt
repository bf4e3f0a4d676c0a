/*
 * Shows declared exam results as cards in a RecyclerView, one per StudentResultDeclareModel, using
 * the r_exam layout through data binding. onCreateViewHolder inflates the row and MyViewHolder
 * binds it, then onBindViewHolder fills in the exam name, start time and date, pass and full marks
 * and a coloured pass/fail label, and hides the fields meant for other kinds of exam cards.
 * Tapping the Report button sends the row position and view to the listener given to
 * setOnItemClickListener. The caller can then pass that position to getItemData to get the model.
 * The list passed in is kept as is and read again on each bind and count.
 */
package com.solvirix.scientificstudy.Dashboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.RExamBinding
import com.solvirix.scientificstudy.model.stDeclareResult.StudentResultDeclareModel
import java.util.ArrayList

class StudentResultDeclareAdapter(private val context: Context,
                                  private val itemList: ArrayList<StudentResultDeclareModel>
) : RecyclerView.Adapter<StudentResultDeclareAdapter.MyViewHolder>() {
    private var listener: OnItemClickListener? = null
    /**
     * Set through setExamType; it has no initialiser here, so the init block at the end gives it
     * an empty string first.
     */
    private var examType: String
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.r_exam, parent, false)
        return MyViewHolder(view)
    }

    fun setExamType(type: String) {
        examType = type
    }

    /**
     * Returns the same model instance that is bound at pos, and throws for a position outside the
     * list.
     */
    fun getItemData(pos: Int): StudentResultDeclareModel {
        return itemList[pos]
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = itemList[position]
        val sharedPreference = UserPreference.getInstance(context)
        sharedPreference.getUserData().roleTitle
        // Every visibility is set on every bind because a recycled row keeps whatever an earlier
        // bind left on its views.
        holder.binding.btnViewReport.visibility = View.VISIBLE
        holder.binding.btnViewReport.text = "Report"
        holder.binding.btnJoin.visibility = View.GONE

        holder.binding.txtName.text = model.examName
        holder.binding.txtExamCode.visibility = View.GONE
        // Time and date both come from startTime, read with the same input pattern, so one field
        // feeds both labels.
        holder.binding.txtTime.text = Utility.parseTime(model.startTime, "yyyy-MM-dd'T'HH:mm:ss")
        val date: String = Utility.parseDate(model.startTime, "yyyy-MM-dd'T'HH:mm:ss")
        holder.binding.txtDate.text = date
        holder.binding.txtMarks.visibility = View.VISIBLE
        holder.binding.txtExamString.visibility = View.VISIBLE
        // For example, pass 33 and total 100 gives "Pass/Full Marks: 33/100".
        holder.binding.txtMarks.text =
            "Pass/Full Marks: " + model.passMarks + "/" + model.totalMarks + ""
        var passString: String = "Obtained: " + model.obtainedMarks
        // Obtained marks below pass marks give a red "Fail"; at or above, a green "Pass", so pass 33
        // and obtained 33 shows "Obtained: 33 Pass".
        val resultColor =
            if (model.obtainedMarks < model.passMarks) {
                passString += " Fail"
                ContextCompat.getColor(holder.itemView.context, R.color.red3)
            } else {
                passString += " Pass"
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.green6
                )
            }
        holder.binding.txtExamString.setBackgroundColor(resultColor)
        holder.binding.txtExamString.text = passString
        holder.binding.txtSubject.visibility = View.GONE
        holder.binding.txtTotalTime.visibility = View.GONE
        holder.binding.txtClass.visibility = View.GONE
        holder.binding.view2.visibility = View.VISIBLE
        // The Report button is the click target for the row, and it reports the position this bind
        // was given.
        holder.binding.btnViewReport.setOnClickListener { view ->
            listener!!.onItemClick(position, view)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var binding: RExamBinding = DataBindingUtil.bind(itemView)!!

        /**
         * Forwards the holder's current absolute adapter position, but only when a listener has
         * been set.
         */
        override fun onClick(v: View) {
            if (listener != null) {
                listener!!.onItemClick(absoluteAdapterPosition, v)
            }
        }
    }

    /**
     * Runs when the adapter is built, so examType holds a value before any setExamType call.
     */
    init {
        examType = ""
    }
}
