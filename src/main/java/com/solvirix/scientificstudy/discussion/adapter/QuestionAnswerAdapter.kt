/*
 * Shows question records in a RecyclerView and picks one of six holder classes for each row.
 * getItemViewType turns each record's numeric questionType, or else its quesType name, into a view
 * type from 1 to 6. onCreateViewHolder inflates the layout for that type and builds the holder
 * with the current moduleType, queViewMode and listener. onBindViewHolder casts the holder back by
 * the same type and binds the record at that position. The listener and both modes must be set
 * before rows are created, because holders receive them only when they are built.
 */
package com.solvirix.scientificstudy.discussion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.discussion.viewholder.VHDescriptiveAnswer
import com.solvirix.scientificstudy.discussion.viewholder.VHFillInTheBlank
import com.solvirix.scientificstudy.discussion.viewholder.VHQueMulChoiceAnswer
import com.solvirix.scientificstudy.discussion.viewholder.VHQueMulSelectionAnswer
import com.solvirix.scientificstudy.discussion.viewholder.VHQueTrueFalse
import com.solvirix.scientificstudy.discussion.viewholder.VHSortAnswer
import com.solvirix.scientificstudy.library.OnItemClickListener
import com.solvirix.scientificstudy.question.model.QueDetailRes

import java.util.ArrayList

/**
 * Keeps the caller's own ArrayList, not a copy, so changes the caller makes to it show on screen
 * only after a notify call on this adapter.
 */
class QuestionAnswerAdapter constructor(
    private val context: Context,
    private val itemList: ArrayList<QueDetailRes>,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be non-null when the first holder is created, because every branch of
     * onCreateViewHolder asserts it with !! and throws a NullPointerException otherwise.
     */
    private var listener: OnItemClickListener? = null
    /**
     * Passed by value into each holder when it is created, so a later setModuleType call does not
     * reach holders that already exist.
     */
    private var moduleType: Int = 0
    /**
     * Like moduleType, it is read only when a holder is created, so set it before the list first
     * lays out.
     */
    private var queViewMode: Int = 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Types 1, 2 and the else branch share r_que_question_answer; 4 and any unlisted type,
        // such as 7, fall to the else branch and get a true/false holder.
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.r_que_question_answer, parent, false)
                VHQueMulChoiceAnswer(
                    moduleType,
                    queViewMode,
                    view,
                    listener!!
                )

            }

            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.r_que_question_answer, parent, false)
                VHQueMulSelectionAnswer(
                    moduleType,
                    queViewMode,
                    view,
                    listener!!
                )
            }

            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.r_que_fill_in_the_blank, parent, false)
                VHFillInTheBlank(
                    moduleType,
                    queViewMode,
                    view,
                    listener!!
                )
            }

            5 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.r_que_discriptive_answer, parent, false)
                VHDescriptiveAnswer(moduleType, queViewMode, view, listener!!)

            }
            6 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.r_que_sort_answer, parent, false)

                (VHSortAnswer(
                    moduleType,
                    queViewMode,
                    view,
                    listener!!
                ))
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.r_que_question_answer, parent, false)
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
     * The cast depends on onCreateViewHolder having built the holder class that matches
     * itemViewType; a mismatch makes the cast throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder.itemViewType) {
            1 -> {
                (holder as VHQueMulChoiceAnswer).bind(itemList[position])
            }
            2 -> {
                (holder as VHQueMulSelectionAnswer).bind(itemList[position])
            }
            3 -> {
                (holder as VHFillInTheBlank).bind(itemList[position])
            }

            5 -> {
                (holder as VHDescriptiveAnswer).bind(itemList[position])
            }
            6 -> {
                (holder as VHSortAnswer).bind(itemList[position])
            }

            // Type 4 is listed here but is created through the else branch above; any type outside
            // 1–6 reaches the empty else, so its row keeps the freshly inflated layout and nothing
            // is bound to it.
            4 -> {
                (holder as VHQueTrueFalse).bind(itemList[position])
            }

            else -> {}
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Returns the same ArrayList the adapter was built with, so edits made through it change the
     * rows' data directly.
     */
    fun getCurrentList(): ArrayList<QueDetailRes> {
        return itemList
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    // Without a numeric question type, the view type is derived from the type name (default: true/false)
    override fun getItemViewType(position: Int): Int {
        // For example, questionType 6 is returned as it is and gives a sort holder; with
        // questionType null, quesType "Descriptive" gives 5, while a name that does not match
        // exactly, such as "descriptive", falls to 4.
        return if (itemList[position].questionType == null) {
            when (itemList[position].quesType) {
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
            itemList[position].questionType!!
        }
    }

    /**
     * Call this before the adapter creates holders, since existing holders keep the value they
     * were built with.
     */
    fun setModuleType(moduleType: Int) {
        this.moduleType = moduleType
    }

    fun setQueViewMode(queViewMode: Int) {
        this.queViewMode = queViewMode
    }
}
