/*
 * Sets up the question form for one question: the question id and the edit-or-view mode arrive as
 * fragment arguments from newInstance and are read in onCreate. The colour, option and link hooks
 * of QuestionFormFragment are each answered by a listener object built around this fragment, so
 * every click handler reads and writes this fragment's state.
 */
package com.solvirix.scientificstudy.question.fragment

import android.os.Bundle
import android.view.View
import com.solvirix.scientificstudy.question.adapter.MultipleChoiceQueAdapter
import io.github.ponnamkarthik.richlinkpreview.ViewListener

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
 */
private const val ARG_QUE_ID = "ARG_QUE_ID"
private const val IS_EDIT = "IS_EDIT"
private const val QUE_THEME_MEDIA = "QUE_THEME_MEDIA"
private const val YOUTUBE_LINK = "YOUTUBE_LINK"

/**
 * A question of the library to edit (IS_EDIT true) or only to view (IS_EDIT false): the question
 * form filled from IService.getQuestionDetails and saved with editQuestion; in view mode nothing
 * on it can be changed or saved.
 */
class EditQuestionFragment : QuestionFormFragment() {

    /**
     * Forwards to colorOfTrue so listener classes outside the fragment can read and set the colour
     * through this property.
     */
    var trueColor: Int
        get() = colorOfTrue
        set(value) {
            colorOfTrue = value
        }

    var falseColor: Int
        get() = colorOfFalse
        set(value) {
            colorOfFalse = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, queId and isView keep the values QuestionFormFragment gives
        // them; a missing ARG_QUE_ID becomes an empty string.
        arguments?.let {
            queId = it.getString(ARG_QUE_ID) ?: ""
            // Bundle.getBoolean returns false for an absent key, so a bundle without IS_EDIT opens
            // the question in view mode.
            isView = !it.getBoolean(IS_EDIT)
        }
    }

    /**
     * Each hook passes this fragment to its listener, so clicks change this fragment's colours and
     * option list.
     */
    override fun trueColorClickListener(): View.OnClickListener = EditTrueColorClickListener(this)
    override fun falseColorClickListener(): View.OnClickListener = EditFalseColorClickListener(this)
    override fun editorColorClickListener(): View.OnClickListener = EditEditorColorClickListener(this)
    override fun optionClickListener(): MultipleChoiceQueAdapter.OnItemClickListener = MultiChoiceItemClickListener(this)
    override fun linkListener(): ViewListener = YoutubeDataViewListener()

    companion object {
        @JvmStatic
        fun newInstance(queId: String, isEdit: Boolean) =
            EditQuestionFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_QUE_ID, queId)
                    putBoolean(IS_EDIT, isEdit)
                }
            }
    }
}
