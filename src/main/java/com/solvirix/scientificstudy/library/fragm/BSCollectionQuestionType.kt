/*
 * Shows a full-width, fully expanded bottom sheet of question-type cards and reports the picked
 * card through the default EventBus. When the host activity is created, the descriptive card is
 * hidden and one CollectionQuestionTypeEvent is wired to the remaining five cards. A tap sets that
 * event's type and passes it to the posting helper, which publishes the event and then dismisses
 * the sheet. The dialog is forced to the expanded state when it is shown, and its window is
 * widened to the display width on each start.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.FragmentQuestionTypeBinding
import com.solvirix.scientificstudy.eventModel.CollectionQuestionTypeEvent
import org.greenrobot.eventbus.EventBus
import android.widget.FrameLayout

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [BSCollectionQuestionType.newInstance] factory method to
 * create an instance of this fragment.
 */
class BSCollectionQuestionType : BottomSheetDialogFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Assigned in onCreateView and first read in onActivityCreated, which runs after the view
     * exists, so the lateinit is set by the time the cards are touched.
     */
    lateinit var binding: FragmentQuestionTypeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_question_type, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The descriptive card gets no click listener and is removed from the layout, so only five
        // cards can post an event.
        binding.cardDescriptive.visibility = View.GONE
        // All five listeners share this single instance, and each tap overwrites type just before
        // posting. For example, tapping the short-answer card posts the object with type 6.
        attachClickListener(CollectionQuestionTypeEvent())
    }

    // Each card posts the shared event with its question type code
    private fun attachClickListener(questionTypeEvent: CollectionQuestionTypeEvent) {
        binding.cardTrueFalse.setOnClickListener {
            questionTypeEvent.type = 4
            callQueTypeEvent(questionTypeEvent)
        }
        binding.cardMultipleChoice.setOnClickListener {
            questionTypeEvent.type = 1
            callQueTypeEvent(questionTypeEvent)
        }
        binding.cardMultipleSelection.setOnClickListener {
            questionTypeEvent.type = 2
            callQueTypeEvent(questionTypeEvent)
        }
        binding.cardFillInTheBlank.setOnClickListener {
            questionTypeEvent.type = 3
            callQueTypeEvent(questionTypeEvent)
        }
        binding.cardShortAnswer.setOnClickListener {
            questionTypeEvent.type = 6
            callQueTypeEvent(questionTypeEvent)
        }
    }

    /**
     * Publishes to the default bus, so any subscriber registered there for
     * CollectionQuestionTypeEvent receives it, and then closes the sheet. Every card tap therefore
     * ends the dialog.
     */
    private fun callQueTypeEvent(questionTypeEvent: CollectionQuestionTypeEvent) {
        EventBus.getDefault().post(questionTypeEvent)
        dismiss()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment BSCollectionQuestionType.
         */
        @JvmStatic
        fun newInstance() =
            BSCollectionQuestionType().apply {
                arguments = Bundle().apply {

                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener's parameter shadows the outer dialog. The design_bottom_sheet container is
        // looked up once the dialog is showing, and STATE_EXPANDED opens the sheet fully instead
        // of at its collapsed peek height.
        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
                BottomSheetBehavior.from(bottomSheet!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start after the dialog window exists. The width is the display width in
        // pixels, and the height fills the parent.
        val displayWidth = resources.displayMetrics.widthPixels
        dialog?.window?.setLayout(displayWidth, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
