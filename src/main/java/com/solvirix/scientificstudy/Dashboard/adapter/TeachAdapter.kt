/*
 * Shows a fixed order of question and content cards, where the card type depends only on the row
 * position and not on the data in articleListModels. The list only sets how many rows there are.
 * getItemViewType maps each position to a type from 1 to 9. onCreateViewHolder maps each type to a
 * layout and a holder class from the teach adapter package and passes in the current listener.
 * onBindViewHolder casts the holder back by its type and calls bind() with no position or model.
 * Holders get the listener when they are created, so a listener set later reaches only holders
 * created after that.
 */
package com.solvirix.scientificstudy.Dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Student.model.StudentModel
import com.solvirix.scientificstudy.teach.adapter.Question
import com.solvirix.scientificstudy.teach.adapter.QuestionAssignment
import com.solvirix.scientificstudy.teach.adapter.QuestionAudio
import com.solvirix.scientificstudy.teach.adapter.QuestionImage
import com.solvirix.scientificstudy.teach.adapter.QuestionLink
import com.solvirix.scientificstudy.teach.adapter.QuestionQuiz
import com.solvirix.scientificstudy.teach.adapter.QuestionQuizResult
import com.solvirix.scientificstudy.teach.adapter.QuestionText
import com.solvirix.scientificstudy.teach.adapter.QuestionVideo
import java.util.ArrayList

class TeachAdapter(private val context: Context, private val articleListModels: ArrayList<StudentModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 is audio, 2 quiz, 3 quiz result, 4 image, 5 text, 6 video, 7 link, 8 assignment
        // and 9 the plain question layout.
        return when (viewType) {
            1 -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.r_que_audio, parent, false)
                QuestionAudio(view, listener)
            }
            2 -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.r_que_quiz, parent, false)
                QuestionQuiz(view, listener)
            }
            3 -> {
                val view: View =LayoutInflater.from(parent.context).inflate(R.layout.r_que_quiz_result,parent,false)
                    QuestionQuizResult(view, listener)
            }
            4 -> {
                val view: View =LayoutInflater.from(parent.context).inflate(R.layout.r_que_image, parent, false)
                QuestionImage(view, listener)
            }
          5 -> {
                val view: View =LayoutInflater.from(parent.context).inflate(R.layout.r_que_text, parent, false)
                QuestionText(view, listener)
            }
            6-> {
                val view: View =LayoutInflater.from(parent.context).inflate(R.layout.r_que_video, parent, false)
                QuestionVideo(view, listener)
            }
            7 -> {
                val view: View =LayoutInflater.from(parent.context).inflate(R.layout.r_que_link, parent, false)
                QuestionLink(view, listener)
            }
            8 -> {
                val view: View =LayoutInflater.from(parent.context).inflate(R.layout.r_que_assignment, parent, false)
                QuestionAssignment(view, listener)
            }
            9 -> {
                val view: View =LayoutInflater.from(parent.context).inflate(R.layout.r_que , parent, false)
                Question(view, listener)
            }
            else -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.r_que_text, parent, false)
                QuestionText(view, listener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the type the holder was created for, so each cast matches the class
        // built in onCreateViewHolder. Types outside 1 to 9 are not bound.
        when (holder.itemViewType) {
            1 -> (holder as QuestionAudio).bind()
            2 -> (holder as QuestionQuiz).bind()
            3 -> (holder as QuestionQuizResult).bind()
            4 -> (holder as QuestionImage).bind()
            5 -> (holder as QuestionText).bind()
            6 -> (holder as QuestionVideo).bind()
            7 -> (holder as QuestionLink).bind()
            8 -> (holder as QuestionAssignment).bind()
            9 -> (holder as Question).bind()
        }
    }

    /**
     * Only the size of the list is used. For example, 3 items show just the audio, quiz and quiz
     * result cards.
     */
    override fun getItemCount(): Int {
        return articleListModels.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    // View type is fixed by row position
    override fun getItemViewType(position: Int): Int {
        // Positions 4 and 5 give types 6 and 5, so the video card comes before the text card.
        // Positions from 9 upward all give type 8. For example, with 12 items, rows 7, 9, 10 and
        // 11 are all assignment cards.
        return when (position) {
            0-> 1
            1-> 2
            2-> 3
            3-> 4
            4-> 6
            5-> 5
            6-> 7
            7-> 8
            8-> 9
            else -> 8
        }
    }
}
