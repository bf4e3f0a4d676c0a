/*
 * A RecyclerView adapter that shows a list of Answer rows and styles each row's background, text
 * color and status icon according to queViewMode. Each holder binds its inflated row through data
 * binding and forwards row clicks to the listener. onBindViewHolder picks a drawable, a color and
 * an icon for the row, then hands all three to manageAnsBgAndTextColor to apply. itemList is
 * nullable, but getItemCount, onBindViewHolder and getItem dereference it with !!, so it must be
 * non-null before the RecyclerView queries the adapter.
 */
package com.solvirix.scientificstudy.library.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RStuQueAnsBinding
import com.solvirix.scientificstudy.library.OnItemClickListener
import com.solvirix.scientificstudy.question.model.Answer

class QueAnsAdapter(
    private val context: Context,
    private var itemList: List<Answer>?,
    private val queViewMode: Int,
    private val moduleType: Int
) :
    RecyclerView.Adapter<QueAnsAdapter.MyViewHolder>() {
    /**
     * Stays null until setOnItemClickListener is called, and clicks are ignored while it is null.
     */
    private var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.r_stu_que_ans,parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val answer = itemList!![position]
        if (answer != null) {
            holder.binding.txtAnswer.text = answer.answer
            // An imgAnsStatus of 0 means no status icon, and manageAnsBgAndTextColor hides the
            // icon for that value.
            var drawable: Drawable? = null
            var textColor: Int = 0
            var imgAnsStatus: Int = 0
            // 1: mark right and wrong answers, 2: mark only the right answer,
            // 3: mark the clicked answer as right or wrong, 4: highlight the selected answer
            when (queViewMode) {
                3 -> {
                    // In mode 3, unclicked answers keep the normal look even when correct, so only
                    // the user's chosen answer reveals right or wrong.
                    if (answer.isClicked) {
                        if (answer.isCorrect) {
                            drawable = ContextCompat.getDrawable(context, R.drawable.shape_que_true_ans)
                            textColor = ContextCompat.getColor(context, R.color.ans_right)
                            imgAnsStatus = R.drawable.ic_check_solid
                        } else if (!answer.isCorrect) {
                            drawable = ContextCompat.getDrawable(
                                context,
                                R.drawable.shape_que_false_ans
                            )
                            textColor = ContextCompat.getColor(context, R.color.ans_wrong)
                            imgAnsStatus = R.drawable.ic_close_red
                        } else {
                            drawable = ContextCompat.getDrawable(
                                context,
                                R.drawable.shape_que_normal_ans
                            )
                            textColor = ContextCompat.getColor(context, R.color.text_color)
                        }
                    } else {
                        drawable =
                            ContextCompat.getDrawable(context, R.drawable.shape_que_normal_ans)
                        textColor = ContextCompat.getColor(context, R.color.text_color)
                    }
                }
                4 -> {
                    // In mode 4, a row with isAnswered gets the selected shape with white text,
                    // and any other row gets the normal shape. The also block sets the text color
                    // whichever drawable is returned, and ?: keeps the previous drawable if
                    // getDrawable returns null.
                    if (answer.isAnswered) drawable =
                        ContextCompat.getDrawable(context, R.drawable.shape_que_select_ans)
                        .also { textColor = ContextCompat.getColor(context, R.color.white) }
                        ?: drawable else drawable =
                        ContextCompat.getDrawable(context, R.drawable.shape_que_normal_ans)
                        .also { textColor = ContextCompat.getColor(context, R.color.text_color) }
                        ?: drawable
                    // Selection mode never shows a status icon.
                    imgAnsStatus = 0
                }
                // In mode 1, every row is marked: correct answers get the check icon and all
                // others get the red close icon, whether or not they were clicked.
                1 -> {
                    if (answer.isCorrect) {
                        drawable = ContextCompat.getDrawable(context, R.drawable.shape_que_true_ans)
                        textColor = ContextCompat.getColor(context, R.color.ans_right)
                        imgAnsStatus = R.drawable.ic_check_solid
                    } else if (!answer.isCorrect) {
                        drawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.shape_que_false_ans
                        )
                        textColor = ContextCompat.getColor(context, R.color.ans_wrong)
                        imgAnsStatus = R.drawable.ic_close_red
                    } else {
                        drawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.shape_que_normal_ans
                        )
                        textColor = ContextCompat.getColor(context, R.color.text_color)
                    }
                }
                // In mode 2, only correct answers are marked, and every other row stays normal
                // with no icon.
                2 -> if (answer.isCorrect) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.shape_que_true_ans)
                    textColor = ContextCompat.getColor(context, R.color.ans_right)
                    imgAnsStatus = R.drawable.ic_check_solid
                } else {
                    drawable = ContextCompat.getDrawable(context, R.drawable.shape_que_normal_ans)
                    textColor = ContextCompat.getColor(context, R.color.text_color)
                }
                else -> {
                    // Any queViewMode other than 1 to 4 renders the plain normal row.
                    drawable = ContextCompat.getDrawable(context, R.drawable.shape_que_normal_ans)
                    textColor = ContextCompat.getColor(context, R.color.text_color)
                }
            }
            // Requires every branch to have resolved a drawable, because !! throws if getDrawable
            // returned null.
            manageAnsBgAndTextColor(holder, drawable!!, textColor, imgAnsStatus)
        }
    }

    private fun manageAnsBgAndTextColor(
        holder: MyViewHolder,
        drawable: Drawable,
        textColor: Int,
        imgAnsStatus: Int
    ) {
        // INVISIBLE rather than GONE keeps the icon's layout space, so answer text stays aligned
        // across marked and unmarked rows.
        if (imgAnsStatus != 0) holder.binding.imgAnsStatus.visibility =
            AppCompatImageView.VISIBLE else holder.binding.imgAnsStatus.visibility =
            AppCompatImageView.INVISIBLE
        holder.binding.mainRow.background = drawable
        holder.binding.txtAnswer.setTextColor(textColor)
        holder.binding.imgAnsStatus.setImageResource(imgAnsStatus)
    }

    /**
     * Throws if itemList is null.
     */
    override fun getItemCount() = itemList!!.size


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        lateinit var binding: RStuQueAnsBinding

        init {
            // bind returns null when the view is not a data binding layout, so r_stu_que_ans must
            // be one or the !! throws here.
            binding = DataBindingUtil.bind(itemView)!!
            binding.mainRow.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (listener != null) {
                // absoluteAdapterPosition can be RecyclerView.NO_POSITION (-1) if the holder is no
                // longer bound, so receivers should check for it before indexing.
                listener!!.onItemClick(absoluteAdapterPosition, v)
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun getItem(position: Int): Answer? {
        // Throws for an out-of-range position.
        return itemList!![position]
    }

    /**
     * Appends to a copy rather than mutating the list passed in, then swaps the copy in. With 4
     * items, itemCount becomes 5 and notifyItemInserted(4) is sent.
     */
    fun add(item: Answer) {
        val newList = itemList?.toMutableList()
        newList?.add(item)
        itemList = newList
        notifyItemInserted(itemCount - 1)
    }

    /**
     * Returns whatever list is current, so after add it is the new copy, not the list given to the
     * constructor.
     */
    val list: List<Answer>?
        get() = itemList

}
