/*
 * A bottom sheet lists action options, built in onActivityCreated from the user's role: admins get
 * four entries and everyone else gets only the message entry. Each entry's label picks its color
 * when the list is built and its action when tapped, so the label strings in both when blocks must
 * match exactly. A tap opens the broadcast dialog or starts an activity, then closes the sheet.
 * onCreateDialog and onStart make the sheet open expanded at full screen width and height.
 */
package com.solvirix.scientificstudy.activity.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.Holiday.activity.HolidayActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.SptWall.activity.SptWallActivity
import com.solvirix.scientificstudy.activity.dialog.DialogBroadcastMessage
import com.solvirix.scientificstudy.bottomsheet.BSHelpSupport
import com.solvirix.scientificstudy.databinding.FragmentLibraryOptionBinding
import com.solvirix.scientificstudy.library.adapter.LibraryOptionAdapter
import com.solvirix.scientificstudy.library.model.LibraryOptionModel
import java.util.ArrayList

class BSActivityOption : BottomSheetDialogFragment() {
    /**
     * Read from the arguments bundle in onCreate; newInstance supplies an empty bundle, so both
     * stay null unless a caller adds these keys.
     */
    private var param1: String? = null
    private var param2: String? = null
    lateinit var userPref: UserPreference
    lateinit var binding: FragmentLibraryOptionBinding
    private lateinit var libraryAdapter: LibraryOptionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_library_option, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The preference instance must be loaded before the list is built, because the role
        // decides which entries appear.
        userPref = UserPreference.getInstance(requireContext())

        val itemList = ArrayList<LibraryOptionModel>()

        // intialize folder list item
        val folderIcons = arrayOf(R.drawable.ic_classroom_send_a_message, R.drawable.i_square_school_news, R.drawable.i_square_event, R.drawable.i_square_holiday)
        // The role is compared exactly with "Admin", so any other value, including a different
        // letter case, yields the single message entry.
        val foldernames = if(userPref.userData.roleTitle == "Admin")  arrayOf("Send a message","Share a news", "Share a event", "Share a holiday") else arrayOf("Send a message")
          // The counter pairs names with icons by position, for example "Share a holiday" at index
          // 3 gets the holiday icon; there are never more than four names, so it stays within the
          // four icons.
          var i = 0
          foldernames.forEach {
              // Labels not listed here fall back to the generic folder color.
              val color =
                  when (it) {
                      "Send a message"-> ContextCompat.getColor(requireContext(), R.color.classroom_send_a_message)
                      "Share a news"-> ContextCompat.getColor(requireContext(), R.color.news_bg_color)
                      "Share a event"-> ContextCompat.getColor(requireContext(), R.color.event_bg_color)
                      "Share a holiday"-> ContextCompat.getColor(requireContext(), R.color.holiday_bg_color)
                      else -> ContextCompat.getColor(requireContext(), R.color.folder_bg_color)
                  }
              itemList.add(LibraryOptionModel(it, folderIcons[i++], color))
          }

        libraryAdapter = LibraryOptionAdapter(requireContext(), itemList)
        libraryAdapter.setOnItemClickListener(object : LibraryOptionAdapter.OnItemClickListener{
            override fun onItemClick(position: Int, view: View?) {
                // Dispatch goes by the item's name rather than its position, so the same branches
                // work for both the one-entry and the four-entry list.
                when(libraryAdapter.getItem(position).name)
                {

                    "Send a message"->{
                        val dialog = DialogBroadcastMessage.newInstance()
                        // The dialog is shown through the parent fragment manager, so it belongs
                        // to the host rather than to this sheet, which is dismissed next.
                        dialog.show(parentFragmentManager, dialog.javaClass.canonicalName)
                        dismiss()
                    }

                    "Share a news"-> {
                        // News and events open the same activity; only the value of the "news"
                        // extra tells them apart.
                        startActivity(Intent(requireContext(), SptWallActivity::class.java).putExtra("news","news"))
                    }
                    "Share a event"-> {
                        startActivity(Intent(requireContext(), SptWallActivity::class.java).putExtra("news","event"))
                    }
                    "Share a holiday"-> {
                        startActivity(Intent(requireContext(), HolidayActivity::class.java))
                    }
                }
                // Whichever branch ran, the sheet closes after the tap.
                dismiss()
            }
        })
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = libraryAdapter


            imgHelp.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    // The help sheet opens with the argument "today" while this option sheet stays
                    // open underneath.
                    BSHelpSupport.newInstance("today").show(parentFragmentManager,"")
                }
            })
        }
    }

    /**
     * Builds a plain alert whose OK button does nothing beyond closing it.
     */
    fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { _, _ -> }
        val dialog = builder.create()
        dialog.show()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // When shown, the sheet's internal design_bottom_sheet frame is looked up and forced to
        // expanded, so it does not open at its collapsed height; the !! throws if that frame is
        // absent.
        dialog.setOnShowListener { dialog ->
            val bottomDialog: BottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()

        // Full screen width, full height
        val width = resources.displayMetrics.widthPixels
        // The width comes from display metrics in pixels. This runs in onStart, after the dialog
        // and its window exist.
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
    }
    companion object {
        @JvmStatic
        fun newInstance() =
            BSActivityOption().apply {
                // An empty bundle, so param1 and param2 are read as null in onCreate.
                arguments = Bundle().apply {
                }
            }
    }
}
