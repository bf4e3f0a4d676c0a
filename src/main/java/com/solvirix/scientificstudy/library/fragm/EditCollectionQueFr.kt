/*
 * Supplies QuestionFormFragment with this package's listener, animation and answer-text objects,
 * each built around this fragment so it can reach its binding and state. onCreate reads the
 * arguments written by newInstance into queId, collId and isView. The form becomes view-only when
 * IS_VIEW is set or IS_EDIT is not.
 */
package com.solvirix.scientificstudy.library.fragm

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import com.solvirix.scientificstudy.question.adapter.MultipleChoiceQueAdapter
import com.solvirix.scientificstudy.question.fragment.QuestionFormFragment
import com.solvirix.scientificstudy.question.model.Answer
import io.github.ponnamkarthik.richlinkpreview.ViewListener

private const val ARG_QUE_ID = "ARG_QUE_ID"
private const val COLLECTION_ID = "COLLECTION_ID"
private const val IS_EDIT = "IS_EDIT"
private const val IS_VIEW = "IS_VIEW"
private const val QUE_THEME_MEDIA = "QUE_THEME_MEDIA"
private const val YOUTUBE_LINK = "YOUTUBE_LINK"

/**
 * A question of a quiz to edit, or only to view (IS_VIEW): the question form filled from
 * IService.getQuestionDetails and saved with editQuestion, with the colour, option and animation
 * listeners of this package.
 */
class EditCollectionQueFr : QuestionFormFragment() {

    /**
     * Stores the picked colour in the inherited colorOfTrue; TrueColorClickListener calls this and
     * then repaints viewTrue itself.
     */
    fun setTrueColor(color: Int) {
        colorOfTrue = color
    }

    /**
     * Stores the picked colour in colorOfFalse; FalseColorClickListener calls this before
     * repainting viewFalse.
     */
    fun setFalseColor(color: Int) {
        colorOfFalse = color
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or null id becomes an empty string rather than null.
            queId = it.getString(ARG_QUE_ID) ?: ""
            collId = it.getString(COLLECTION_ID) ?: ""
            // For example, isEdit=true and isView=false gives an editable form, while isEdit=false
            // gives view-only whatever IS_VIEW holds; a missing key reads as false, so a missing
            // IS_EDIT also means view-only.
            isView = it.getBoolean(IS_VIEW) || !it.getBoolean(IS_EDIT)
        }
    }

    /**
     * Each factory passes this fragment to a new listener object, which then reads binding and
     * optionAdapter or calls setTrueColor and setFalseColor on it.
     */
    override fun trueColorClickListener(): View.OnClickListener = TrueColorClickListener(this)
    override fun falseColorClickListener(): View.OnClickListener = FalseColorClickListener(this)
    override fun editorColorClickListener(): View.OnClickListener = EditorColorClickListener(this)
    override fun optionClickListener(): MultipleChoiceQueAdapter.OnItemClickListener = MultipleChoiceItemClickListener(this)
    override fun collapseAnimation(view: View, initialHeight: Int): Animation = EditCollapseAnimation(this, view, initialHeight)
    override fun expandAnimation(view: View, targetHeight: Int): Animation = ExpandAnimation(view, targetHeight)
    /**
     * For example, answers "A" and "B" give "A, B", and an empty list gives an empty string.
     */
    override fun answerText(answers: List<Answer>): String = answers.joinToString(", ", transform = AnswerTextTransform)
    override fun messageListener(): DialogInterface.OnClickListener = ShowMessageCancelListener
    override fun linkListener(): ViewListener = YoutubeViewListener()

    companion object {
        @JvmStatic
        fun newInstance(collId: String, queId: String, isEdit: Boolean, isView: Boolean) =
            EditCollectionQueFr().apply {
                arguments = Bundle().apply {
                    putString(COLLECTION_ID, collId)
                    putString(ARG_QUE_ID, queId)
                    putBoolean(IS_EDIT, isEdit)
                    putBoolean(IS_VIEW, isView)
                }
            }
    }
}
