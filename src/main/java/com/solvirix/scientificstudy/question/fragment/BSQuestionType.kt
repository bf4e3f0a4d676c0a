/*
 * Bottom sheet with one card per question type. A tap posts a QuestionTypeEvent on the default
 * EventBus and then closes the sheet. Any subscriber registered at that moment, such as a started
 * QuestionFormFragment, receives the event. The dialog itself comes from the parent class and only
 * gets a show listener that expands the sheet.
 */
package com.solvirix.scientificstudy.question.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.FragmentQuestionTypeBinding
import com.solvirix.scientificstudy.eventModel.QuestionTypeEvent
import org.greenrobot.eventbus.EventBus

/**
 * Question-type picker of the question screens. Each card posts a QuestionTypeEvent with its type
 * code (1 multiple choice, 2 multiple selection, 3 fill in the blank, 4 true/false, 5 descriptive,
 * 6 short answer) and closes the sheet; the open question form takes the event.
 */
class BSQuestionType : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; the click wiring in onViewCreated relies on it.
     */
    lateinit var binding: FragmentQuestionTypeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_question_type, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardMultipleChoice.setOnClickListener { callQueTypeEvent(1) }
        binding.cardMultipleSelection.setOnClickListener { callQueTypeEvent(2) }
        binding.cardFillInTheBlank.setOnClickListener { callQueTypeEvent(3) }
        binding.cardTrueFalse.setOnClickListener { callQueTypeEvent(4) }
        binding.cardDescriptive.setOnClickListener { callQueTypeEvent(5) }
        binding.cardShortAnswer.setOnClickListener { callQueTypeEvent(6) }
    }

    private fun callQueTypeEvent(type: Int) {
        // With a MAIN subscriber and a post from the main thread, EventBus delivers at once, so
        // the form has already switched type before the sheet is dismissed; with no subscriber
        // registered the event goes nowhere.
        EventBus.getDefault().post(QuestionTypeEvent(type))
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Opens fully expanded instead of at the peek height.
        dialog.setOnShowListener {
            // The sheet container exists only once the dialog is shown, which is why the lookup
            // waits for the show listener.
            val bottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    companion object {
        /**
         * Takes no arguments; the sheet keeps no state beyond its views.
         */
        @JvmStatic
        fun newInstance() = BSQuestionType()
    }
}
