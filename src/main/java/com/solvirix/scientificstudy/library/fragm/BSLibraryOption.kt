/*
 * Presents the library's add menu as an expanded, full-width bottom sheet of four creation options
 * and routes a tapped option to the matching screen or sheet. When the host activity is created,
 * it builds the option models from parallel icon and label arrays, picks a background color for
 * each label and hands the models to LibraryOptionAdapter. The click listener reads the tapped
 * model's name back to choose where to go. Quiz creation requires the master grade and subject
 * stored in UserPreference, and an alert is shown instead when either is missing. Every tap,
 * including a blocked Quiz tap, dismisses the sheet.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.Dashboard.fragment.BSTopicListFragment
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.bottomsheet.BSHelpSupport
import com.solvirix.scientificstudy.databinding.FragmentLibraryOptionBinding
import com.solvirix.scientificstudy.library.CreateCollectionActivity
import com.solvirix.scientificstudy.library.adapter.LibraryOptionAdapter
import com.solvirix.scientificstudy.library.model.LibraryOptionModel
import com.solvirix.scientificstudy.material.AddMaterialActivity
import com.solvirix.scientificstudy.question.AddQuestionActivity

/**
 * A simple [Fragment] subclass.
 * Use the [BSLibraryOption.newInstance] factory method to
 * create an instance of this fragment.
 */
class BSLibraryOption : BottomSheetDialogFragment() {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FragmentLibraryOptionBinding
    private lateinit var libraryAdapter: LibraryOptionAdapter
    /**
     * Assigned at the start of onActivityCreated and read only by isGradeAndSubjectSelect, which
     * runs later from an item click, so it is set before use.
     */
    lateinit var userPref: UserPreference
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_library_option, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        userPref = UserPreference.getInstance(requireContext())
        val libraryModels = ArrayList<LibraryOptionModel>()
        // The icons follow the same order as arrayNames, and index walks both arrays together. For
        // example, "Question", the third label, gets ic_bs_menu_questions.
        val arrayDrawable = arrayOf(
            R.drawable.ic_bs_menu_folder,
            R.drawable.ic_bs_menu_topic,
            R.drawable.ic_bs_menu_questions,
            R.drawable.ic_bs_menu_collection

        )
        // Increases once for each label in the loop and ends at 4. The two arrays must keep the
        // same length, or arrayDrawable[index++] throws for the extra label.
        var index = 0
        val arrayNames = arrayOf(
            "Folder",
            "Topic",
            "Question",
            "Quiz"
        )
        for (name in arrayNames) {
            // Defaults to the folder color, so a label that no branch matches still gets a color.
            // Each of the four current labels has its own branch.
            var color = ContextCompat.getColor(requireContext(), R.color.folder_bg_color)
            when (name) {
                "Folder" -> {
                    color = ContextCompat.getColor(requireContext(), R.color.folder_bg_color)
                }
                "Topic" -> {
                    color = ContextCompat.getColor(requireContext(), R.color.topic_bg_color)
                }
                "Question" -> {
                    color = ContextCompat.getColor(requireContext(), R.color.question_bg_color)
                }
                "Quiz" -> {
                    color = ContextCompat.getColor(requireContext(), R.color.quiz_bg_color)
                }
            }
            val libraryObject = LibraryOptionModel(
                name, arrayDrawable[index++], color
            )
            libraryModels.add(libraryObject)
        }
        libraryAdapter = LibraryOptionAdapter(requireContext(), libraryModels)
        libraryAdapter.setOnItemClickListener(object : LibraryOptionAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                // Dispatch depends on the model's name string, so these branches must match the
                // labels in arrayNames exactly. A name without a branch does nothing except
                // dismiss the sheet.
                val model = libraryAdapter.getItem(position)
                when (model.name) {
                    "Question" -> {
                        val intent = Intent(context, AddQuestionActivity::class.java)
                        startActivity(intent)
                    }
                    "Learning Material" -> {
                        val intent = Intent(context, AddMaterialActivity::class.java)
                        requireContext().startActivity(intent)
                    }
                    "Folder" -> {
                        // The folder and topic sheets are shown on parentFragmentManager, so they
                        // are not tied to this sheet, which is dismissed right after.
                        BSAddEditFolder.newInstance(false, "").show(parentFragmentManager, "")
                    }
                    "Topic" -> {
                        BSTopicListFragment.newInstance(0, 0).show(parentFragmentManager, "")
                    }
                    "Quiz" -> {
                        // Opens CreateCollectionActivity only when both preference values are
                        // non-null; otherwise the check has already shown an alert.
                        if (isGradeAndSubjectSelect()) {
                            val intent = Intent(requireContext(), CreateCollectionActivity::class.java)
                            startActivity(intent)
                        }
                    }
                }
                // Runs after every branch, so the menu closes even when the Quiz check fails and
                // its alert is on screen.
                dismiss()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = libraryAdapter

        // Opens the help sheet with the "library" key on the parent manager. This sheet stays
        // open.
        binding.imgHelp.setOnClickListener { BSHelpSupport.newInstance("library").show(parentFragmentManager, "") }

    }

    /**
     * Returns true only when masterGradeData and masterSubjectData are both non-null. The first
     * test catches either one missing, so a stored grade with a null subject shows the combined
     * grade-and-subject message.
     */
    private fun isGradeAndSubjectSelect(): Boolean {
        if (userPref.masterGradeData == null|| userPref.masterSubjectData == null) {
            showMessage(getString(R.string.str_pls_fix_error),
                "Please select master grade and subject")
            return false
        } else if (userPref.masterGradeData == null) {
            showMessage(getString(R.string.str_pls_fix_error), "Please select master grade")
            return false
        } else if (userPref.masterSubjectData == null) {
            showMessage(getString(R.string.str_pls_fix_error), "Please select master subject")
            return false
        }
        return true
    }

    /**
     * Builds a one-button AlertDialog from the fragment's context. OK only dismisses it, and no
     * result goes back to the caller.
     */
    fun showMessage(title: String, message: String) {
        val resultBuilder = AlertDialog.Builder(requireContext())
        resultBuilder.setTitle(title)
        resultBuilder.setMessage(message)
        resultBuilder.setPositiveButton("OK") { dialogInterface, _ -> dialogInterface.dismiss() }
        val dialog = resultBuilder.create()
        dialog.show()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment BSLibraryOption.
         */
        @JvmStatic
        fun newInstance() =
            BSLibraryOption().apply {
                // The arguments bundle is left empty, so param1 and param2 read as null in
                // onCreate.
                arguments = Bundle().apply {

                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom-sheet container is found on the shown dialog and forced to STATE_EXPANDED, so
        // all four options appear without dragging.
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
        // Reapplied on every start, with the width set to the display width in pixels and the
        // height filling the parent.
        val displayWidth = resources.displayMetrics.widthPixels
        dialog?.window?.setLayout(displayWidth, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
