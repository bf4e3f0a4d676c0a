/*
 * Shows a bottom sheet of teacher sharing options in a three-column grid and opens a matching
 * creation screen when an option is tapped. onCreateView inflates the binding, then
 * onActivityCreated builds the option list, attaches the click listener and wires the recycler
 * view, so the binding must exist before that step. A tap is resolved by comparing the tapped
 * item's name against the same label strings used to build the list, so both if-chains must stay
 * in step. onCreateDialog forces the sheet fully expanded once shown, and onStart sizes the dialog
 * window to the screen width and full height.
 */
package com.solvirix.scientificstudy.classroom.frag

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.Classwork.activity.CreateCwHwActivity
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.FragmentLibraryOptionBinding
import com.solvirix.scientificstudy.library.adapter.LibraryOptionAdapter
import com.solvirix.scientificstudy.library.model.LibraryOptionModel
import com.solvirix.scientificstudy.material.AddMaterialActivity
import com.solvirix.scientificstudy.question.AddQuestionActivity

class BSMaterialOptionForTeach() : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; being lateinit, any read before that throws.
     */
    lateinit var binding: FragmentLibraryOptionBinding
    private lateinit var libraryAdapter: LibraryOptionAdapter

    /**
     * Read from the arguments in onCreate; param2 comes from the "EXT_MATERIAL_TYPE" key, not a
     * "param2" key.
     */
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("EXT_MATERIAL_TYPE")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): BSMaterialOptionForTeach =
            BSMaterialOptionForTeach()
                .apply {
                    // The Bundle is left empty, so a sheet built here keeps param1 and param2
                    // null.
                    arguments = Bundle().apply {

                    }
                }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_library_option, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A label becomes an entry only when it equals one of the compared strings, some read from
        // string resources and some written as literals; a label that matches none is dropped
        // without error. When all ten match, the 3-column grid lays them out in rows of 3, 3, 3
        // and 1, in array order.
        val listOption = arrayListOf<LibraryOptionModel>()
        arrayOf(
            "Share a image",
            "Share a video",
            "Share a Link",
            "Share a learning material", "Share a question", "Class Discussions", "Praise a student", "Share a Homework", "Share a Classwork", "Share an assessment"
        ).forEach { text ->
            if (text == getString(R.string.str_menu_name_share_an_image)){
                // The image and video entries share the same icon.
                listOption.add(LibraryOptionModel(text, icon = R.drawable.ic_material_student))
            }else if (text == getString(R.string.str_menu_name_share_a_video)){
                listOption.add(LibraryOptionModel(text, icon = R.drawable.ic_material_student))
            }else if (text == getString(R.string.str_menu_name_share_a_link)){
                listOption.add(LibraryOptionModel(text, icon = R.drawable.ic_material_assignment))
            }else if (text == getString(R.string.str_menu_name_share_a_learning_material)){
                listOption.add(LibraryOptionModel(text, icon = R.drawable.ic_material_learning))
            }else if (text == "Share a question"){
                listOption.add(LibraryOptionModel(text,
                    icon = R.drawable.ic_material_question
                ))
            }else if (text == getString(R.string.str_menu_name_class_discussions)){
                listOption.add(LibraryOptionModel(text,
                    icon = R.drawable.ic_material_discussion_outline
                ))
            }else if (text == "Praise a student"){
                listOption.add(LibraryOptionModel(text,
                    icon = R.drawable.ic_material_assessment
                ))
            }else if (text == "Share a Homework"){
                listOption.add(LibraryOptionModel(text,
                    icon = R.drawable.ic_material_homework
                ))
            }else if (text == "Share a Classwork"){
                listOption.add(LibraryOptionModel(text,
                    icon = R.drawable.ic_material_classwork
                ))
            }else if (text == "Share an assessment"){
                listOption.add(LibraryOptionModel(text,
                    icon = R.drawable.ic_material_assessment
                ))
            }
        }

        // Click positions index into this same list through getItem, so list order decides which
        // option a cell stands for.
        libraryAdapter = LibraryOptionAdapter(requireContext(), listOption)

        libraryAdapter.setOnItemClickListener(object : LibraryOptionAdapter.OnItemClickListener{
            override fun onItemClick(position: Int, view: View?) {
                // This name is checked against the same strings used when building the list; if a
                // label changes in only one chain, its cell still appears but a tap on it only
                // dismisses the sheet.
                val option = libraryAdapter.getItem(position).name
                if (option == getString(R.string.str_menu_name_share_an_image)){
                    // The number is passed on as the EXT_MATERIAL_TYPE extra by
                    // startMaterialActivity.
                    startMaterialActivity(3);/* Image */
                }else if (option == getString(R.string.str_menu_name_share_a_video)){
                    startMaterialActivity(4);/* Video */
                }else if (option == getString(R.string.str_menu_name_share_a_link)){
                    startMaterialActivity(7);/* Link */
                }else if (option == getString(R.string.str_menu_name_share_a_learning_material)){
                    startMaterialActivity(5);/* learning */
                }else if (option == "Share a question"){
                    val intent = Intent(context, AddQuestionActivity::class.java);
                    startActivity(intent)
                }else if (option == getString(R.string.str_menu_name_class_discussions)){
                    startMaterialActivity(1);/* basic discussion*/
                }else if (option == "Praise a student"){
                    startMaterialActivity(2);/* poll voting*/
                }else if (option == "Share a Homework"){
                    // The Homework and Classwork branches differ only in the activityType text and
                    // activityTypeId (1 for Homework, 2 for Classwork).
                    val intent = Intent(requireContext(), CreateCwHwActivity::class.java)
                    intent.putExtra("activityType", "Homework")
                    intent.putExtra("activityTypeId", 1)
                    // A launch failure is printed and swallowed, so control still reaches dismiss
                    // below.
                    try {
                        startActivity(intent)
                    }catch (ex: Exception){
                        ex.printStackTrace()
                    }
                }else if (option == "Share a Classwork"){
                    val intent = Intent(requireContext(), CreateCwHwActivity::class.java)
                    intent.putExtra("activityType", "Classwork")
                    intent.putExtra("activityTypeId", 2)
                    try {
                        startActivity(intent)
                    }catch (ex: Exception){
                        ex.printStackTrace()
                    }
                }else if (option == "Share an assessment"){
                    // no action yet; the sheet is just dismissed
                }
                // Runs after every branch, including names that match nothing, so any tap closes
                // the sheet.
                dismiss()
            }
        })

        binding.recyclerView.apply {
            // Three spans per row, scrolling vertically.
            layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
            adapter = libraryAdapter
        }
    }

    /**
     * Starts AddMaterialActivity with materialType under the EXT_MATERIAL_TYPE extra;
     * requireContext throws IllegalStateException if the fragment is no longer attached.
     */
    private fun startMaterialActivity(materialType: Int){
        val intent = Intent(context, AddMaterialActivity::class.java)
        intent.putExtra("EXT_MATERIAL_TYPE", materialType)
        requireContext().startActivity(intent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs once the dialog is shown, when the sheet container can be looked up;
        // the !! below throws if no view with design_bottom_sheet is found.
        dialog.setOnShowListener {
            val bottomSheet: FrameLayout? =
                (it as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from<FrameLayout?>(bottomSheet!!)
            // Expanded state shows the whole grid at once rather than only the collapsed peek
            // height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog

    }

    override fun onStart() {
        super.onStart()
        // widthPixels is the current screen width; with MATCH_PARENT as the height, the dialog
        // window fills the screen in both directions.
        val metrics = resources.displayMetrics
        val width = metrics.widthPixels
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
