package com.solvirix.scientificstudy.question.fragment

import android.view.View
import android.view.animation.Animation
import com.solvirix.scientificstudy.question.adapter.MultipleChoiceQueAdapter

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Keys used to pass the theme media and YouTube link values.
 */
private const val QUE_THEME_MEDIA = "QUE_THEME_MEDIA"
private const val YOUTUBE_LINK = "YOUTUBE_LINK"

/**
 * Writing a new question (AddQuestionActivity): the question form with the colour, option and
 * animation listeners of this package. The type starts as true/false; BSQuestionType changes it.
 */
class AddQuestionFragment : QuestionFormFragment() {

    fun setTrueColorCode(color: Int) {
        colorOfTrue = color
    }

    fun setFalseColorCode(color: Int) {
        colorOfFalse = color
    }

    override fun trueColorClickListener(): View.OnClickListener = TrueColorClickListener(this)
    override fun falseColorClickListener(): View.OnClickListener = FalseColorClickListener(this)
    override fun editorColorClickListener(): View.OnClickListener = EditorColorClickListener(this)
    override fun optionClickListener(): MultipleChoiceQueAdapter.OnItemClickListener = OptionItemClickListener(this)
    override fun collapseAnimation(view: View, initialHeight: Int): Animation = CollapseAnimation(this, view, initialHeight)
}
