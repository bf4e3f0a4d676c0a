/*
 * Builds the question form for a quiz collection by supplying the hooks the base form asks for.
 * newInstance packs the collection id and the chosen question-type event into the arguments, and
 * onCreate reads them back into collId and selectedQueType before the form uses them. Each hook
 * returns a listener or animation from this package, and most of these hold this fragment and
 * write back through its colour properties, binding or option adapter.
 */
package com.solvirix.scientificstudy.library.fragm

import android.content.DialogInterface
import android.os.Bundle
import com.solvirix.scientificstudy.eventModel.CollectionQuestionTypeEvent
import android.view.View
import android.view.animation.Animation
import com.solvirix.scientificstudy.question.adapter.MultipleChoiceQueAdapter
import com.solvirix.scientificstudy.question.fragment.QuestionFormFragment
import com.solvirix.scientificstudy.question.model.Answer
import io.github.ponnamkarthik.richlinkpreview.ViewListener

/**
 * Bundle keys shared by newInstance and onCreate, so a key renamed on one side must be renamed on
 * the other.
 */
private const val COLLECTION_ID = "COLLECTION_ID"
private const val QUE_TYPE = "QUE_TYPE"
private const val YOUTUBE_LINK = "YOUTUBE_LINK"
private const val QUE_THEME_MEDIA = "QUE_THEME_MEDIA"

/**
 * Adding a question to a quiz (AddEditCollQueActivity): the question form saved into the quiz
 * COLLECTION_ID, starting with the type of the CollectionQuestionTypeEvent handed in (QUE_TYPE),
 * with the colour, option and animation listeners of this package.
 */
class AddCollectionQueFr : QuestionFormFragment() {

    /**
     * Passes reads and writes straight through to the base form's colorOfTrue, so the
     * colour-picker listeners in this package can set it without reaching into the base class.
     */
    var trueColorCode: Int
        get() = colorOfTrue
        set(value) {
            colorOfTrue = value
        }

    var falseColorCode: Int
        get() = colorOfFalse
        set(value) {
            colorOfFalse = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing id becomes an empty string rather than null.
            collId = it.getString(COLLECTION_ID) ?: ""
            // A missing event gives 0, which keeps the selectedQueType the base class already
            // holds, while any non-zero type replaces it.
            val type = it.getParcelable<CollectionQuestionTypeEvent>(QUE_TYPE)?.type ?: 0
            if (type != 0) selectedQueType = type
        }
    }

    override fun trueColorClickListener(): View.OnClickListener = AttachTrueColorClickListener(this)
    override fun falseColorClickListener(): View.OnClickListener = AttachFalseColorClickListener(this)
    override fun editorColorClickListener(): View.OnClickListener = TextColorClickListener(this)
    override fun optionClickListener(): MultipleChoiceQueAdapter.OnItemClickListener = MultiChoiceItemClickListener(this)
    override fun collapseAnimation(view: View, initialHeight: Int): Animation = CollapseAnimation(this, view, initialHeight)
    override fun expandAnimation(view: View, targetHeight: Int): Animation = ExpandAnimation(view, targetHeight)
    /**
     * For example, three answers mapped to a, b and c give "a, b, c", and an empty list gives an
     * empty string.
     */
    override fun answerText(answers: List<Answer>): String = answers.joinToString(", ", transform = AnswerTextTransform)
    override fun messageListener(): DialogInterface.OnClickListener = CancelDialogClickListener
    override fun linkListener(): ViewListener = YoutubeViewListener()

    companion object {
        @JvmStatic
        fun newInstance(collId: String, event: CollectionQuestionTypeEvent) =
            AddCollectionQueFr().apply {
                arguments = Bundle().apply {
                    putString(COLLECTION_ID, collId)
                    putParcelable(QUE_TYPE, event)
                }
            }
    }
}
