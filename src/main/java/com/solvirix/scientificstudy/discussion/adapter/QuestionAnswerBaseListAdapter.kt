/*
 * Shows the same question rows as a diffing list adapter, taking records from the base class's
 * currentList rather than a list passed in. getItemViewType maps each record to a view type from 1
 * to 6, and getRowLayoutId names the layout for that type. getViewHolder wraps the given view in
 * the matching holder along with the current moduleType, queViewMode and listener. bind casts the
 * holder back and fills it with the item. The listener and both modes must be set before holders
 * are created, as holders receive them only at construction.
 */
package com.solvirix.scientificstudy.discussion.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.Base.adapter.BaseListCommonVHAdapter
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.discussion.viewholder.VHDescriptiveAnswer
import com.solvirix.scientificstudy.discussion.viewholder.VHFillInTheBlank
import com.solvirix.scientificstudy.discussion.viewholder.VHQueMulChoiceAnswer
import com.solvirix.scientificstudy.discussion.viewholder.VHQueMulSelectionAnswer
import com.solvirix.scientificstudy.discussion.viewholder.VHQueTrueFalse
import com.solvirix.scientificstudy.discussion.viewholder.VHSortAnswer
import com.solvirix.scientificstudy.library.OnItemClickListener
import com.solvirix.scientificstudy.question.model.QueDetailRes

/**
 * QueDetailRes.DIFF_CALLBACK is passed to the base constructor, which ties how submitted lists are
 * compared to that callback.
 */
class QuestionAnswerBaseListAdapter : BaseListCommonVHAdapter<QueDetailRes, RecyclerView.ViewHolder>(
    QueDetailRes.DIFF_CALLBACK) {

    /**
     * Every getViewHolder branch asserts this with !!, so setOnItemClickListener must be called
     * with a non-null value before the first row is created.
     */
    private var listener: OnItemClickListener? = null
    private var moduleType: Int = 0
    private var queViewMode: Int = 0


    /**
     * Counts currentList, the same list that getItem reads from, so the count and item lookups
     * stay in step.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    // Without a numeric question type, the view type is derived from the type name (default: true/false)
    override fun getItemViewType(position: Int): Int {
        // getItem is read up to three times for one position. Example: questionType null with
        // quesType "Short Answer" gives 6, and questionType 3 is returned as it is and gets the
        // fill-in-the-blank layout and holder.
        return if (getItem(position).questionType == null) {
            when (getItem(position).quesType) {
                "Multiple Choice" -> {
                    1
                }

                "Multiple Selection" -> {
                    2
                }

                "Fill in the blanks" -> {
                    3
                }

                "Yes/No or True/False" -> {
                    4
                }

                "Descriptive" -> {
                    5
                }

                "Short Answer" -> {
                    6
                }

                else -> {
                    4
                }
            }
        } else {
            getItem(position).questionType!!
        }
    }

    /**
     * Read only when getViewHolder builds a holder, so a later change does not reach existing
     * holders.
     */
    fun setModuleType(moduleType: Int) {
        this.moduleType = moduleType
    }

    fun setQueViewMode(queViewMode: Int) {
        this.queViewMode = queViewMode
    }

    /**
     * The cast is chosen from itemViewType and must agree with the holder class getViewHolder made
     * for that type; types outside 1–6 match the empty else and the item is not bound.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder, position: Int, item: QueDetailRes) {
        when (viewHolder.itemViewType) {
            1 -> {
                (viewHolder as VHQueMulChoiceAnswer).bind(item)
            }

            2 -> {
                (viewHolder as VHQueMulSelectionAnswer).bind(item)
            }

            3 -> {
                (viewHolder as VHFillInTheBlank).bind(item)
            }

            4 -> {
                (viewHolder as VHQueTrueFalse).bind(item)
            }

            5 -> {
                (viewHolder as VHDescriptiveAnswer).bind(item)
            }

            6 -> {
                (viewHolder as VHSortAnswer).bind(item)
            }

            else -> {}
        }

    }

    /**
     * The holder wraps whatever view it is given, so the layout chosen in getRowLayoutId for the
     * same viewType has to suit the holder built here.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            1 -> {
                (VHQueMulChoiceAnswer(
                    moduleType,
                    queViewMode,
                    view,
                    listener!!
                ))
            }

            2 -> {
                (VHQueMulSelectionAnswer(
                    moduleType,
                    queViewMode,
                    view,
                    listener!!
                ))
            }

            3 -> {
                (VHFillInTheBlank(
                    moduleType,
                    queViewMode,
                    view,
                    listener!!
                ))
            }

            5 -> {
                (VHDescriptiveAnswer(
                    moduleType,
                    queViewMode,
                    view,
                    listener!!
                ))
            }
            6 -> {
                (VHSortAnswer(
                    moduleType,
                    queViewMode,
                    view,
                    listener!!
                ))
            }

            // Type 4 and every unlisted type build a true/false holder, matching the shared
            // r_que_question_answer layout they get from getRowLayoutId.
            4 -> {
                (VHQueTrueFalse(
                    moduleType,
                    queViewMode,
                    view,
                    listener!!
                ))
            }

            else -> {
                (VHQueTrueFalse(
                    moduleType,
                    queViewMode,
                    view,
                    listener!!
                ))
            }
        }
    }

    /**
     * Only types 3, 5 and 6 have their own layouts; 1, 2, 4 and any other value, such as 0 or 7,
     * use r_que_question_answer.
     */
    override fun getRowLayoutId(viewType: Int): Int {
        return when (viewType) {
            3 -> R.layout.r_que_fill_in_the_blank
            5 -> R.layout.r_que_discriptive_answer
            6 -> R.layout.r_que_sort_answer
            else -> R.layout.r_que_question_answer
        }
    }
}
