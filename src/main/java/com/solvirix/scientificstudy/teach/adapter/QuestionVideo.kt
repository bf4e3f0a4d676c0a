package com.solvirix.scientificstudy.teach.adapter

import android.view.View
import com.solvirix.scientificstudy.Dashboard.adapter.TeachAdapter

/** The row of TeachAdapter on layout r_que_video. */
class QuestionVideo(itemView: View, listener: TeachAdapter.OnItemClickListener?) : Question(itemView, listener)
