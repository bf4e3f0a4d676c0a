package com.solvirix.scientificstudy.teach.adapter

import android.view.View
import com.solvirix.scientificstudy.Dashboard.adapter.TeachAdapter

/** The row of TeachAdapter on layout r_que_quiz. */
class QuestionQuiz(itemView: View, listener: TeachAdapter.OnItemClickListener?) : Question(itemView, listener)
