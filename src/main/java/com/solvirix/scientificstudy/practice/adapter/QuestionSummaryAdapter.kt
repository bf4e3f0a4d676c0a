/*
 * Binds each QuesAnsResponse into a summary row that shows its attempt percentage as a progress
 * bar and label, plus its answer text. The base list adapter supplies items through
 * QuesAnsResponse.DIFF_CALLBACK, asks for the r_que_summary layout and a MyViewHolder, and bind
 * passes the item to that holder. Colors follow item.isCorrect: right or wrong drawables for the
 * bar and matching text colors for the label and answer. The row background shows right or wrong
 * only when isAnsweredByMe is true.
 */
package com.solvirix.scientificstudy.practice.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.Base.adapter.BaseListAdapter
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RQueSummaryBinding
import com.solvirix.scientificstudy.practice.model.question.QuesAnsResponse
import java.math.RoundingMode
import java.text.DecimalFormat

class QuestionSummaryAdapter(requireContext: Context) :
    BaseListAdapter<QuesAnsResponse, QuestionSummaryAdapter.MyViewHolder>(QuesAnsResponse.DIFF_CALLBACK) {
    private lateinit var listener: OnItemClickListener
    var alphabet: Int
    var userPref: UserPreference
    interface OnItemClickListener {
        fun onItemClick(position: Int,view: View?)
    }
    /**
     * Gives callers outside the adapter a lookup by position by delegating to the base adapter's
     * getItem.
     */
    fun getItemData(position: Int): QuesAnsResponse? {
        return getItem(position)
    }

    var showResult : Boolean = false
    override fun getRowLayoutId(viewType: Int): Int {
        return R.layout.r_que_summary
    }

    override fun getViewHolder(view: View, viewType: Int): MyViewHolder {
        return MyViewHolder(view)
    }

    override fun bind(viewHolder: MyViewHolder, position: Int, item: QuesAnsResponse) {
        viewHolder.bindViewHolder(item)
    }

    inner class MyViewHolder(itemView: View) : BaseViewHolder<QuesAnsResponse>(itemView),
        View.OnClickListener {
        var binding: RQueSummaryBinding? = null
        override fun onClick(v: View?) {
        }

        override fun bindViewHolder(item: QuesAnsResponse) {
            // The pattern "#" gives whole numbers with no grouping, and CEILING rounds any
            // fraction up, so 42.1 becomes "43" while 42.0 stays "42".
            val df = DecimalFormat("#")
            df.roundingMode = RoundingMode.CEILING

            // A missing percentage counts as 0.0, so the row shows "0%" and an empty bar.
            val result: Double = item.attemptePer ?: 0.0
            val theString = df.format(result)
            var ansColor: Int

            // The bar drawable is chosen on every bind because rows are recycled and must not keep
            // the previous item's style.
            binding!!.progressDownload.progressDrawable =
                when {
                    item.isCorrect -> ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.fill_color_right_style
                    )
                    !item.isCorrect -> ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.fill_color_wrong_style
                    )
                    else -> ContextCompat.getDrawable(itemView.context, R.drawable.fill_color_style)
                }


            // The row background shows right or wrong when the item was answered by this user;
            // otherwise it is reset to the normal background.
            if (item.isAnsweredByMe == true) {
                binding!!.mainRow.background = when {
                    item.isCorrect -> {
                        ContextCompat.getDrawable(context, R.drawable.shape_que_true_ans)!!
                    }
                    !item.isCorrect -> {
                        ContextCompat.getDrawable(context, R.drawable.shape_que_false_ans)!!
                    }
                    else -> {
                        ContextCompat.getDrawable(context, R.drawable.shape_que_normal_ans)!!
                    }
                }
            } else {
                binding!!.mainRow.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_que_normal_ans)!!
            }

            // One color serves both the percentage label and the answer text, so both agree with
            // the bar.
            ansColor = when {
                item.isCorrect -> {
                    ContextCompat.getColor(context, R.color.ans_right)
                }
                !item.isCorrect -> {
                    ContextCompat.getColor(context, R.color.ans_wrong)
                }
                else -> {
                    ContextCompat.getColor(context, R.color.text_color)
                }
            }

            // The label and the bar share the same rounded string; for example, 67.3 gives "68%"
            // and a progress of 68.
            binding!!.txtPrFirst.text = "$theString%"
            binding!!.txtPrFirst.setTextColor(ansColor)
            // toInt parses the formatted text, which works because the "#" pattern yields digits
            // only.
            binding!!.progressDownload.progress = theString.toInt()

            binding!!.txtQueIndex.text = item.answer
            binding!!.txtQueIndex.setTextColor(ansColor)
        }

        init {
            // The binding is attached once per holder, and bindViewHolder relies on it being
            // non-null through !!.
            binding = DataBindingUtil.bind(itemView)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }


    init {
        // The preference instance is fetched from the constructor context, and the context itself
        // is not kept as a field.
        userPref = UserPreference.getInstance(requireContext)
        alphabet = 65
    }
}
