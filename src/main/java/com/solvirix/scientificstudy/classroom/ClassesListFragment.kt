/*
 * Shows the school's classes for the stored user's academic year in a RecyclerView, loaded by a
 * Retrofit call keyed on that user's school id and academic-year id. onActivityCreated builds
 * classesList, hands it to the adapter, links each row's more button to a popup menu and starts
 * the first load. A response with rcode 100 clears and refills that same list, so the adapter sees
 * the new rows. The popup menu opens activities to add a student, edit the class or manage its
 * students. An EventBus subscription registered in onStart reloads the list whenever a
 * ClassAddEditEvent is posted.
 */
package com.solvirix.scientificstudy.classroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.ClassBean
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.BaseService
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Dashboard.adapter.ClassListAdapter
import com.solvirix.scientificstudy.Dashboard.fragment.BSClassListFragment
import com.solvirix.scientificstudy.Dashboard.navigator.DashboardTeachTabNavigator
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Student.activity.AddEditStudentActivity
import com.solvirix.scientificstudy.Student.activity.StudentListActivity
import com.solvirix.scientificstudy.databinding.FragmentClassListBinding
import com.solvirix.scientificstudy.eventModel.ClassAddEditEvent
import com.solvirix.scientificstudy.model.TodayClassesModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Response

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ClassesListFragment : Fragment(), BSClassListFragment.ClassListListener {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FragmentClassListBinding
    lateinit var iService: IService
    private lateinit var userPref: UserPreference
    private var role: String? = null
    lateinit var userData: UserModel
    private lateinit var onlineClassAdapter: ClassListAdapter
    private var onlineClassList: ArrayList<TodayClassesModel>? = null
    /**
     * Stays null unless the host activity implements DashboardTeachTabNavigator when onAttach
     * runs.
     */
    private var mNavigator: DashboardTeachTabNavigator? = null
    private lateinit var adminService: BaseService
    /**
     * The one list behind onlineClassAdapter; it is created once in onActivityCreated and then
     * only cleared and refilled, never reassigned, so the adapter keeps showing it.
     */
    private lateinit var classesList:ArrayList<ClassModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

        iService = DataRepo(IService::class.java,context).getService()
        userPref = UserPreference.getInstance(activity)
        userData = userPref.userData
        role = userData.roleTitle
        onlineClassList = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_class_list, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // userPref and userData are read again here, and the class request below uses the school
        // and academic-year ids from this copy.
        userPref = UserPreference.getInstance(context)
        adminService = DataRepo(BaseService::class.java,context).getService()
        userData = userPref.userData

        classesList = ArrayList()

        // requireContext throws when the fragment is not attached, but it is attached by the time
        // onActivityCreated runs.
        onlineClassAdapter = ClassListAdapter(requireContext(), classesList)

        binding.rvClass.layoutManager = LinearLayoutManager(context)
        binding.rvClass.adapter = onlineClassAdapter

        onlineClassAdapter.setIsMoreMenu(true)

        onlineClassAdapter.setOnItemClickListener(object : ClassListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // Only clicks on the imgMore view open the menu; clicks on any other view in the
                // row fall through the when and do nothing here.
                when (view?.id) {
                    R.id.imgMore -> {
                        showMoreMenu(view, onlineClassAdapter.getItemData(position))
                    }
                }
            }

        })

        getAdminClassList()
    }

    /**
     * Toggles the no-record placeholder in the included layout; the ?. chain does nothing when
     * includeBinding is null.
     */
    private fun setEmptyMessage(isVisible:Boolean){
        if(isVisible){

            binding.includeBinding?.noRecord?.visibility = View.VISIBLE
            binding.includeBinding?.noRecordMsg?.text = getString(R.string.msg_class_list_not_loaded)
        }else{

            binding.includeBinding?.noRecord?.visibility = View.GONE
            binding.includeBinding?.noRecordMsg?.text = ""
        }
    }

    private fun showMoreMenu(actionView: View?, itemData: ClassModel) {
        // actionView!! throws if it is null; the only caller passes a view whose id already
        // matched imgMore, so it is non-null there.
        val menu = PopupMenu(requireContext(), actionView!!, Gravity.END)
        menu.getMenuInflater().inflate(R.menu.menu_class, menu.getMenu())
        menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener{
            override fun onMenuItemClick(item: MenuItem): Boolean{
                when(item.itemId){
                    R.id.menu_add_student -> {
                        val intent = Intent(requireContext(), AddEditStudentActivity::class.java)
                        // Each target activity gets the class under its own extra key ("postId",
                        // "ARG_MEMBER_DATA", "Id"), so the receiving side must read exactly these
                        // names.
                        intent.putExtra("postId", itemData.Id)
                        startActivity(intent)
                    }

                    R.id.menu_edit_student -> {
                        val intent = Intent(requireContext(), AddEditClassActivity::class.java)
                        // The whole ClassModel goes across as a Gson JSON string, so the edit
                        // screen has to parse it back into the same shape.
                        intent.putExtra("ARG_MEMBER_DATA", Gson().toJson(itemData))
                        startActivity(intent)
                    }

                    R.id.menu_manage_students -> {
                        val intent = Intent(context, StudentListActivity::class.java)
                        intent.putExtra("Id", itemData.Id)
                        intent.putExtra("ClassName", itemData.Name)
                        intent.putExtra("totalStudents", itemData.totalNoStudents)
                        startActivity(intent)
                    }
                }
                // Returning true marks the click as handled for every menu item, including ids not
                // matched above.
                return true
            }
        })
        menu.show()
    }

    private fun getAdminClassList() {
        // The bar is shown before the request, and every path through onResponse and onFailure
        // hides it again, except the early return when the view is already gone.
        showProgress()
        adminService.getClasses(userData.schoolId, userData.academicyearId).enqueue(object : retrofit2.Callback<ClassBean>{
            override fun onResponse(call: Call<ClassBean>, response: Response<ClassBean>) {
                // The callback can arrive after the fragment is detached or its view destroyed;
                // reading binding or getString then would fail, so the result is dropped.
                if (!isAdded || view == null) return

                val data= response.body()

                if (data != null) {

                    // Only rcode 100 counts as success. 502, any other code and a null body all
                    // show the empty message without clearing classesList, so rows from an earlier
                    // load stay on screen under the placeholder.
                    when(data.rcode){
                        100 -> {
                            setEmptyMessage(false)
                            // Replace the old rows so a refresh does not duplicate them
                            classesList.clear()
                            // Clearing first means a reload, for example after an edit event,
                            // replaces the rows instead of adding a second copy.
                            classesList.addAll(data.data)
                            // The whole list was replaced, so every row is redrawn instead of
                            // notifying single positions.
                            onlineClassAdapter.notifyDataSetChanged()
                        }

                        502 -> {
                            setEmptyMessage(true)
                        }

                        else -> {

                            setEmptyMessage(true)
                        }
                    }
                }else{
                    setEmptyMessage(true)
                }

                hideProgressbar()
            }

            override fun onFailure(call: Call<ClassBean>, t: Throwable) {
                if (!isAdded || view == null) return

                // Logs a fixed message; the Throwable itself is not written to the log.
                Log.d("classList",getString(R.string.msg_server_call_error))
                hideProgressbar()
                setEmptyMessage(true)
            }
        })
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgressbar() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Callback from BSClassListFragment; here it only logs.
     */
    override fun onClassListRowClick(itemData: ClassModel) {
        Log.e("On Row Click", "On Row Click")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DashboardTeachTabNavigator) {
            mNavigator = context
        }
    }

    /**
     * MAIN delivery runs the handler on the UI thread, which getAdminClassList needs because it
     * touches the progress bar before making the call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClassAddEditEvent(event: ClassAddEditEvent?) {
        Log.e("JZVD", "Class Refresh")
        getAdminClassList()
    }

    override fun onStart() {
        super.onStart()
        Log.e("JZVD", "onStart()")
        // EventBus throws if the same subscriber registers twice, so any earlier registration is
        // dropped first; unregistering an object that is not registered only logs a warning.
        // onDestroy unregisters, so a destroyed fragment no longer receives refresh events.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ClassesListFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ClassesListFragment().apply {
                // The arguments are set before the fragment is attached, which is why onCreate can
                // read them back.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
