/*
 * Reads the master grade and subject from UserPreference and loads the matching folders and
 * library counts into local lists. It then works out what is shown without further server calls.
 * getLearningItems is the one reload path: onResume, pull to refresh, the grade, subject and
 * folder events, the sheets' onRefreshData and every successful delete or favourite change all end
 * in it. The raw answer stays in allFolders, and showFolders rebuilds folderList from it by search
 * text and spinner position. getLearningStatus appends server statuses to filterList and statusIds
 * at matching indexes, which ties a spinner position to a status id.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.bottomsheet.BSUnAssignQues
import com.solvirix.scientificstudy.databinding.FragmentLibFolderBinding
import com.solvirix.scientificstudy.eventModel.MasterGradeEvent
import com.solvirix.scientificstudy.eventModel.MasterSubjectEvent
import com.solvirix.scientificstudy.library.AssignAdapterListener
import com.solvirix.scientificstudy.library.FolderAdapter
import com.solvirix.scientificstudy.library.MyLibraryAdapter
import com.solvirix.scientificstudy.library.model.FolderBean
import com.solvirix.scientificstudy.library.model.FolderModel
import com.solvirix.scientificstudy.library.model.LearningItemModel
import com.solvirix.scientificstudy.library.model.LearningStatusBean
import com.solvirix.scientificstudy.library.model.MyLibCommonModel
import com.solvirix.scientificstudy.library.model.req.LearningStatusReq
import com.solvirix.scientificstudy.material.EditMaterialActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The library's "Content" tab: the counts of the user's library, and the folders of the picked
 * master grade and subject with their learning items (IService.getLearningItemCount). Items are
 * searched by title and filtered by favourite or learning status; folders are renamed and
 * deleted, items opened, shared, deleted and marked favourite.
 */
class LibFolderFragment : Fragment(), BSMaterialShareWithClass.MaterialShareWithNavigator,
    BSBulkMaterialShareWithClass.MaterialShareWithNavigator, BSUnAssignQues.UnAssignNavigator {

    lateinit var binding: FragmentLibFolderBinding
    private lateinit var iService: IService
    lateinit var userPref: UserPreference
    lateinit var userData: UserModel
    private lateinit var folderAdapter: FolderAdapter
    private lateinit var myLibraryAdapter: MyLibraryAdapter

    // All folders of the last answer; folderList is what the adapter shows after search and filter.
    private val allFolders = ArrayList<FolderModel>()
    private val folderList = ArrayList<FolderModel>()
    /**
     * Filled from body.getAllLibrary() and shown in a two-column grid. It is cleared and refilled
     * in place because the adapter keeps this same list.
     */
    private val myLibraryList = ArrayList<MyLibCommonModel>()
    /**
     * Positions 0 (All) and 1 (Favorite) are fixed; showFolders treats every higher position as a
     * learning or teaching status.
     */
    private val filterList = arrayListOf("All", "Favorite")
    /**
     * The two placeholders keep indexes aligned with filterList: the first status from the server
     * lands at index 2 in both lists, so statusIds[2] is the id for spinner position 2.
     */
    private val statusIds = arrayListOf("", "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lib_folder, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userPref = UserPreference.getInstance(requireContext())
        userData = userPref.userData
        iService = DataRepo(IService::class.java, context).service
        binding.edtSearch.hint = "Search a learning material"

        myLibraryAdapter = MyLibraryAdapter(requireContext(), myLibraryList)
        binding.rvMyLibrary.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvMyLibrary.adapter = myLibraryAdapter

        // The adapter keeps a reference to folderList, which showFolders empties and refills
        // before notifying.
        folderAdapter = FolderAdapter(requireContext(), folderList)
        folderAdapter.adapterListener = object : FolderAdapter.AdapterListener {
            override fun onChildClick(groupPos: Int, childPos: Int, v: View) {
                // Positions index folderList, so folder and item come from the filtered copies,
                // whose fields match the entries in allFolders.
                val folder = folderAdapter.getGroup(groupPos)
                val item = folderAdapter.getChild(groupPos, childPos)
                when (v.id) {
                    // A title tap opens the material read-only; the edit check box opens it for
                    // editing.
                    R.id.txtTitle -> openMaterial(folder, item, false)
                    R.id.cbEdit -> openMaterial(folder, item, true)
                    R.id.imgShare -> {
                        val sheet = BSMaterialShareWithClass.newInstance(item.id)
                        sheet.mListener = this@LibFolderFragment
                        sheet.show(parentFragmentManager, "")
                    }
                    // The txtCommentCount view toggles the favourite flag.
                    R.id.txtCommentCount -> markFavourite(item)
                    R.id.imgMoreOption -> showDeleteItemDialog(item)
                }
            }

            override fun onGroupClick(v: View, groupPos: Int) {
                // Group taps open the rename and delete menu for that folder.
                showFolderMenu(folderAdapter.getGroup(groupPos))
            }
        }
        folderAdapter.assignAdapterListener = object : AssignAdapterListener {
            override fun onGroupClick(v: View, groupPos: Int) {
            }

            // mainGroupPos and mainChildPos locate the learning item; childPos picks one of its
            // itemAssignDetails, which is passed as JSON to the unassign sheet.
            override fun onChildClick(mainGroupPos: Int, mainChildPos: Int, groupPos: Int, childPos: Int, v: View) {
                val item = folderAdapter.getChild(mainGroupPos, mainChildPos)
                val sheet = BSUnAssignQues.newInstance(item.id, Gson().toJson(item.itemAssignDetails[childPos]), "Material")
                sheet.mListener = this@LibFolderFragment
                sheet.show(parentFragmentManager, "")
            }
        }
        binding.exFolderOne.layoutManager = LinearLayoutManager(requireContext())
        binding.exFolderOne.adapter = folderAdapter

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit filters allFolders again, locally.
                showFolders()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The adapter is built over filterList itself, so statuses appended later appear once it
        // is notified.
        binding.appCompatSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, filterList)
        binding.appCompatSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                showFolders()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Only shows or hides the spinner. Its selection keeps filtering while hidden, since
        // showFolders reads selectedItemPosition either way.
        binding.imgFilter.setOnClickListener {
            binding.appCompatSpinner.visibility =
                if (binding.appCompatSpinner.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.txtBulkAssignment.setOnClickListener {
            val sheet = BSBulkMaterialShareWithClass.newInstance()
            sheet.mListener = this
            sheet.show(parentFragmentManager, "")
        }
        binding.swipeRefresh.setOnRefreshListener { getLearningItems() }
        // Statuses are loaded here, once per created view; the folders are loaded by onResume.
        getLearningStatus()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made in EditMaterialActivity show on return.
        getLearningItems()
    }

    override fun onStart() {
        super.onStart()
        // Events arrive only between onStart and onStop; an event missed while stopped is covered
        // by the reload in onResume.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterGradeEvent(event: MasterGradeEvent?) {
        // The event's content is unused: getLearningItems reads the new selection from userPref.
        getLearningItems()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterSubjectEvent(event: MasterSubjectEvent?) {
        getLearningItems()
    }

    /**
     * BSAddEditFolder posts the created or renamed folder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFolderEvent(event: FolderModel?) {
        getLearningItems()
    }

    /**
     * Called back by the share and unassign bottom sheets through their navigator interfaces.
     */
    override fun onRefreshData() {
        getLearningItems()
    }

    private fun getLearningItems() {
        // With no grade or subject chosen, nothing is requested: both lists are emptied and
        // showFolders shows the select-grade message.
        if (userPref.masterGradeData == null || userPref.masterSubjectData == null) {
            binding.swipeRefresh.isRefreshing = false
            allFolders.clear()
            myLibraryList.clear()
            myLibraryAdapter.notifyDataSetChanged()
            showFolders()
            return
        }
        iService.getLearningItemCount(
            userData.schoolId, userData.userId, userData.studentId,
            userPref.masterGradeData.id, userPref.masterSubjectData.id
        ).enqueue(object : Callback<FolderBean> {
            override fun onResponse(call: Call<FolderBean>, response: Response<FolderBean>) {
                binding.swipeRefresh.isRefreshing = false
                // A null body, as for an error status, returns before clearing, so the previous
                // folders stay shown.
                val body = response.body() ?: return
                allFolders.clear()
                myLibraryList.clear()
                // Only rcode 100 with data refills the lists; any other code leaves them empty,
                // and the no-record message shows.
                if (body.rcode == 100 && body.data != null) {
                    allFolders.addAll(body.data.folderList)
                    myLibraryList.addAll(body.getAllLibrary())
                }
                myLibraryAdapter.notifyDataSetChanged()
                showFolders()
            }

            override fun onFailure(call: Call<FolderBean>, t: Throwable) {
                binding.swipeRefresh.isRefreshing = false
                // getString needs an attached fragment, so a failure after the fragment is
                // detached shows nothing.
                if (!isAdded) return
                Utility.showToast(context, getString(R.string.msg_server_call_error))
            }
        })
    }

    /**
     * The statuses a user marks items with fill the filter, after "All" and "Favorite".
     */
    private fun getLearningStatus() {
        // Parents ask for learning statuses; every other role asks for teaching statuses.
        val mode = if (userData.roleTitle == "Parent") "learning" else "teaching"
        iService.getLearningTeachingStatus(mode).enqueue(object : Callback<LearningStatusBean> {
            override fun onResponse(call: Call<LearningStatusBean>, response: Response<LearningStatusBean>) {
                // With no body or data, the spinner keeps only All and Favorite.
                val data = response.body()?.data ?: return
                for (status in data) {
                    filterList.add(status.title)
                    statusIds.add(status.id.toString())
                }
                (binding.appCompatSpinner.adapter as ArrayAdapter<*>).notifyDataSetChanged()
            }

            // A failure is ignored and leaves the two fixed filters.
            override fun onFailure(call: Call<LearningStatusBean>, t: Throwable) {
            }
        })
    }

    /**
     * Copies the folders whose items match the search text and the filter; a folder whose own
     * title matches the search keeps all its (filtered) items.
     */
    private fun showFolders() {
        // Matching is a case-insensitive substring test on the trimmed text.
        val text = binding.edtSearch.text.toString().trim().lowercase()
        // selectedItemPosition is -1 when nothing is selected; that is treated as position 0, All.
        val filter = binding.appCompatSpinner.selectedItemPosition.coerceAtLeast(0)
        folderList.clear()
        for (folder in allFolders) {
            // The filter is applied before the search, so a folder whose title matches still keeps
            // only its filtered items.
            val items = folder.lerningItem.filter { item ->
                when (filter) {
                    0 -> true
                    1 -> item.isFavorite
                    else -> item.learningTeachingStatus == statusIds[filter]
                }
            }
            // An empty search text is contained in every title, so every folder matches it.
            val folderMatch = folder.title.lowercase().contains(text)
            val shown = if (folderMatch) items else items.filter { it.title.lowercase().contains(text) }
            // Worked cases: empty text with All shows every folder, even empty ones. Text "alg"
            // with All shows a folder titled "Algebra" even if it has no items. With Favorite,
            // that same folder is dropped unless it has a favourite item, because once a filter is
            // set only shown items count.
            if ((text.isEmpty() && filter == 0) || shown.isNotEmpty() || (folderMatch && filter == 0)) {
                // A copy is added so the narrowed item list never replaces the one kept in
                // allFolders for the next search.
                val copy = FolderModel()
                copy.id = folder.id
                copy.title = folder.title
                copy.description = folder.description
                copy.isAllowEdit = folder.isAllowEdit
                copy.createdBy = folder.createdBy
                copy.lerningItem = ArrayList(shown)
                folderList.add(copy)
            }
        }
        // Groups are expanded so every matching item is visible without a tap.
        folderAdapter.expandAllGroup()
        folderAdapter.notifyDataSetChanged()
        setEmptyMessage(folderList.isEmpty())
    }

    private fun setEmptyMessage(isVisible: Boolean) {
        // includeBinding must be present in the layout; the !! throws otherwise.
        binding.includeBinding!!.noRecord.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.includeBinding!!.noRecordMsg.text = when {
            !isVisible -> ""
            // An empty list with no grade or subject chosen asks for a selection; otherwise it
            // reports that there are no records.
            userPref.masterGradeData == null || userPref.masterSubjectData == null -> getString(R.string.msg_select_grade)
            else -> getString(R.string.msg_no_record_found)
        }
    }

    private fun openMaterial(folder: FolderModel, item: LearningItemModel, isEdit: Boolean) {
        val intent = Intent(requireContext(), EditMaterialActivity::class.java)
        // The item's type text becomes the screen's numeric code; any type not listed maps to 5.
        intent.putExtra("EXT_MATERIAL_TYPE", materialType(item.type))
        intent.putExtra("EXT_FOLDER_ID", folder.id.toString())
        // The whole item travels as JSON, with the folder id as text.
        intent.putExtra("EXT_MATERIAL_ITEM_DATA", Gson().toJson(item))
        intent.putExtra("IS_EDIT", isEdit)
        startActivity(intent)
    }

    /**
     * The material screen's type codes (as in BSMaterialOptionForTeach).
     */
    private fun materialType(type: String): Int = when (type) {
        "Discussion" -> 1
        "Poll" -> 2
        "Image" -> 3
        "Video" -> 4
        "Link" -> 7
        else -> 5
    }

    private fun showFolderMenu(folder: FolderModel) {
        val options = arrayOf("Rename", "Delete")
        AlertDialog.Builder(requireContext())
            .setTitle(folder.title)
            .setItems(options) { di, which ->
                when (options[which]) {
                    "Rename" -> BSAddEditFolder.newInstance(true, Gson().toJson(folder)).show(parentFragmentManager, "")
                    "Delete" -> showDeleteFolderDialog(folder)
                }
                // The dialog is dismissed after either choice; a rename result arrives later
                // through onFolderEvent.
                di.dismiss()
            }
            .create().show()
    }

    private fun showDeleteFolderDialog(folder: FolderModel) {
        AlertDialog.Builder(requireContext())
            .setMessage("Are you sure to delete this Folder?")
            .setPositiveButton("Delete") { di, _ ->
                iService.deleteFolder(userData.userId, folder.id).enqueue(refreshCallback())
                di.dismiss()
            }
            .setNegativeButton("Cancel") { di, _ -> di.dismiss() }
            .create().show()
    }

    private fun showDeleteItemDialog(item: LearningItemModel) {
        AlertDialog.Builder(requireContext())
            .setMessage("Are you sure to delete this Learning Material?")
            .setPositiveButton("Delete") { di, _ ->
                iService.deleteLearningItemById(
                    userData.userId, userData.studentId, userData.schoolId, item.id, item.eLearningOriginalFolderId
                ).enqueue(refreshCallback())
                di.dismiss()
            }
            .setNegativeButton("Cancel") { di, _ -> di.dismiss() }
            .create().show()
    }

    private fun markFavourite(item: LearningItemModel) {
        val req = LearningStatusReq()
        // The favourite flag is inverted while the item's action type and status are sent
        // unchanged; a null status is sent as an empty string.
        req.IsFavorite = !item.isFavorite
        req.ReferenceActionType = item.actionType.toString()
        req.StudentId = userData.studentId.toString()
        req.ReferenceId = item.id.toString()
        req.LearningTeachingStatus = item.learningTeachingStatus ?: ""
        iService.markUserLearningStatus(userData.userId, userData.schoolId, req).enqueue(refreshCallback())
    }

    /**
     * Shows the server's message and, on success, loads the folders again.
     */
    private fun refreshCallback() = object : Callback<Bean> {
        override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
            // No body means no toast and no reload.
            val body = response.body() ?: return
            Utility.showToast(context, body.msg)
            if (body.rcode == 100) getLearningItems()
        }

        override fun onFailure(call: Call<Bean>, t: Throwable) {
            if (!isAdded) return
            Utility.showToast(context, getString(R.string.msg_server_call_error))
        }
    }
}
