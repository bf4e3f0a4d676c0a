/*
 * Binds each Answer of one question to a row whose background, text colour and status icon depend
 * on two things: whether the student chose it and, once setShowResult(true) has been called,
 * whether it is correct. The adapter only reads the list it is given, and the styles are worked
 * out again on every bind.
 */
package com.solvirix.scientificstudy.practice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RStuQueAnsBinding
import com.solvirix.scientificstudy.question.model.Answer

/**
 * The answer options under one question of the practice list. The option the student chose is
 * marked; with showResult the right options show green and a chosen wrong one red.
 */
class StuQueAnsAdapter(
    private val context: Context,
    private val itemList: List<Answer>?,
    private val queViewType: Int
) : RecyclerView.Adapter<StuQueAnsAdapter.MyViewHolder>() {

    private var showResult = false

    /**
     * Only changes the flag; rows already bound keep their style until the caller refreshes the
     * adapter.
     */
    fun setShowResult(showResult: Boolean) {
        this.showResult = showResult
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.r_stu_que_ans, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val answer = itemList!![position]
        val binding = holder.binding
        binding.txtAnswer.text = answer.answer
        // The first matching case wins. With results shown, a correct answer is green even when it
        // was chosen, so red is left for chosen wrong answers. Without results, a chosen answer
        // gets the selected style.
        val (background, textColor, icon) = when {
            showResult && answer.isCorrect -> Triple(R.drawable.shape_que_true_ans, R.color.ans_right, R.drawable.ic_check_solid)
            showResult && answer.isAnswered -> Triple(R.drawable.shape_que_false_ans, R.color.ans_wrong, R.drawable.ic_close_red)
            answer.isAnswered -> Triple(R.drawable.shape_que_select_ans, R.color.white, 0)
            else -> Triple(R.drawable.shape_que_normal_ans, R.color.text_color, 0)
        }
        binding.mainRow.background = ContextCompat.getDrawable(context, background)
        binding.txtAnswer.setTextColor(ContextCompat.getColor(context, textColor))
        // Icon 0 means no icon. INVISIBLE keeps the icon's space so the text does not shift
        // between rows, and setImageResource(0) clears any icon left over from a recycled row.
        binding.imgAnsStatus.visibility = if (icon != 0) View.VISIBLE else View.INVISIBLE
        binding.imgAnsStatus.setImageResource(icon)
    }

    /**
     * A null list shows no rows, so onBindViewHolder is never reached with it.
     */
    override fun getItemCount() = itemList?.size ?: 0

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RStuQueAnsBinding = DataBindingUtil.bind(itemView)!!
    }
}
