/*
 * Shows a bottom sheet that lists the subjects of one class and passes the chosen subject back to
 * the host activity. A caller builds it through newInstance, which stores the class in the
 * arguments, and onCreateView reads the class back. onActivityCreated then sets up the services,
 * the list adapter and the buttons, and sends one network request for the subjects. Admin and
 * Teacher roles are sent to the exam service and every other role to the student service; either
 * callback refills the shared list and switches the empty-state message on or off. Tapping a row
 * reports it to the activity, which onAttach requires to implement SubjectListListener, and then
 * closes the sheet; Clear drops the stored subject choice and broadcasts a MessageEvent.
 */
package com.solvirix.scientificstudy.Dashboard.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.ExamService
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.Repo.restService.StudentService
import com.solvirix.scientificstudy.Dashboard.adapter.ClassListAdapter
import com.solvirix.scientificstudy.Dashboard.adapter.SubjectAdapter
import com.solvirix.scientificstudy.Exam.model.SubjectExamBean
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentSubjectBinding
import com.solvirix.scientificstudy.eventModel.MessageEvent
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BSSubjectListFragment : BottomSheetDialogFragment(), View.OnClickListener,
    ClassListAdapter.OnItemClickListener {

    private var items: ClassModel? = null
    private var mListener: SubjectListListener? = null
    private lateinit var mViewBinding: FragmentSubjectBinding
    /**
     * This is the same ArrayList instance given to SubjectAdapter, so the callbacks change it in
     * place and then call notifyDataSetChanged instead of passing the adapter a new list.
     */
    private lateinit var subjectList: ArrayList<DropDownModel>
    private lateinit var subjectAdapter: SubjectAdapter
    private lateinit var service: ExamService
    lateinit var studentService: StudentService
    private lateinit var iService: IService
    /**
     * Copied from the stored user in onActivityCreated and sent only with the Admin/Teacher
     * request.
     */
    private var userId = 0
    private lateinit var userPref: UserPreference
    lateinit var userData: UserModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding must exist before onActivityCreated, which reaches the RecyclerView,
        // progress bar and empty view through it.
        mViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_subject, container, false)
        readArgument()

        return mViewBinding.root
    }

    private fun readArgument() {

        val bundle: Bundle? = this.arguments
        // Set only when the key is present; without it classData stays uninitialized and reading
        // classData.Id in onActivityCreated throws, so the sheet must be created through
        // newInstance.
        if (bundle != null && bundle.containsKey(EXTRA_CLASS_DATA)) {
            // This writes the companion field, so all instances share one classData, which holds
            // the argument read most recently.
            classData = bundle.getParcelable(EXTRA_CLASS_DATA)!!
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        // Open the bottom sheet fully expanded
        dialog.setOnShowListener { dialogInterface: DialogInterface ->

            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // The sheet's container view can only be found once the dialog is showing, which is
            // why the expansion happens in the show listener and not directly here.
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(
                bottomSheet as View
            )
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()

        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        // The width is the screen's full pixel width and MATCH_PARENT lets the sheet fill the
        // window height; the safe calls skip this when there is no dialog or window.
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        val dialog = dialog
        dialog?.window?.setLayout(width, height)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The !! operators make setup throw if the preference instance or the stored user is
        // missing, so the sheet needs a logged-in user.
        userPref = UserPreference.getInstance(context)!!
        iService = DataRepo(IService::class.java, context).service as IService
        service = DataRepo(ExamService::class.java, context).service as ExamService
        studentService = DataRepo(StudentService::class.java, context).service as StudentService
        userData = userPref.userData!!
        userId = userData.userId
        subjectList = ArrayList()
        subjectAdapter = SubjectAdapter(requireContext(), subjectList)
        mViewBinding.rvFilterTab.layoutManager = LinearLayoutManager(context)
        mViewBinding.rvFilterTab.adapter = subjectAdapter
        subjectAdapter.setOnItemClickListener(object : SubjectAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // The listener is called before dismiss so the activity gets the chosen row;
                // getItemData supplies the DropDownModel built in the response callback.
                mListener?.onSubjectRowClick(subjectAdapter.getItemData(position))
                dismiss()
            }

        })

        // Teachers only get the subjects assigned to them
        var mode = "all"
        // For example, roleTitle "Teacher" gives mode "assigned", while "Admin" or any other title
        // keeps "all".
        if (userData != null) {
            if (userData.roleTitle == "Teacher") {
                mode = "assigned"
            }
        }

        // This is the only place the subjects are loaded, so the list is fetched once for each
        // time the activity is created.
        getSubjectData(classData.Id, mode)

        mViewBinding.imgClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })

        mViewBinding.txtClear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The stored subject is removed first, then the sheet closes, then a MessageEvent
                // is posted so EventBus subscribers can react to the cleared choice.
                userPref.removeSubjectData()
                dismiss()
                EventBus.getDefault().post(MessageEvent())
            }
        })

    }

    /**
     * Loads the subjects for classId in the given mode and shows them, choosing the endpoint by
     * role; the progress bar is shown here and hidden again in each callback.
     */
    private fun getSubjectData(classId: Int, mode: String) {
        mViewBinding.progressBar.visibility = View.VISIBLE
        if (userData != null) {
            // The comparison is exact and case-sensitive: only "Admin" and "Teacher" take this
            // branch, and every other title uses the parent endpoint below.
            if (userData.roleTitle == "Admin" || userData.roleTitle == "Teacher") {
                service.getSubjectsAndExams(
                    classId,
                    userId,
                    mode,
                    userData.schoolId,
                    userData.academicyearId
                ).enqueue(object : Callback<SubjectExamBean> {
                    override fun onResponse(
                        call: Call<SubjectExamBean>,
                        response: Response<SubjectExamBean>
                    ) {

                        val resp = response.body()
                        // Because the list is cleared before the body is checked, a null body or a
                        // rejected code also leaves it empty.
                        subjectList.clear()
                        if (resp != null) {
                            // Only rcode 100 counts as success; for example, 100 with three
                            // subjects adds three rows and hides the empty message, while 100 with
                            // none shows it.
                            if (resp.rcode != null && resp.rcode == 100) {

                                for (item in resp.subjects) {
                                    // Each subject keeps only its Id and Name, which is the pair
                                    // later handed to the listener.
                                    subjectList.add(DropDownModel(item.Id, item.Name))
                                }

                                if (subjectList.isEmpty())
                                    setEmptyMessage(true)
                                else setEmptyMessage(false)

                                subjectAdapter.notifyDataSetChanged()

                            } else {
                                setEmptyMessage(true)
                            }
                        } else {
                            setEmptyMessage(true)
                        }
                        mViewBinding.progressBar.visibility = View.GONE
                    }

                    // A network or parsing failure hides the spinner and shows the empty message;
                    // this branch shows no toast.
                    override fun onFailure(call: Call<SubjectExamBean>, t: Throwable) {
                        mViewBinding.progressBar.visibility = View.GONE
                        setEmptyMessage(true)
                    }
                })
            } else {

                // This request leaves out userId and fetches subjects by class, mode, school and
                // academic year only.
                studentService.getSubjectsForParent(classId, mode,
                    userData.schoolId, userData.academicyearId
                ).enqueue(object : Callback<SubjectExamBean> {
                    override fun onResponse(
                        call: Call<SubjectExamBean>,
                        response: Response<SubjectExamBean>
                    ) {

                        // Here the spinner is hidden before the body is checked, so every outcome
                        // of this callback ends with it hidden.
                        mViewBinding.progressBar.visibility = View.GONE
                        val resp = response.body()
                        subjectList.clear()
                        if (resp != null) {
                            if (resp.rcode != null && resp.rcode == 100) {

                                for (item in resp.subjects) {
                                    subjectList.add(DropDownModel(item.Id, item.Name))
                                }

                                if (subjectList.isEmpty())
                                    setEmptyMessage(true)
                                else setEmptyMessage(false)
                                subjectAdapter.notifyDataSetChanged()
                            } else {
                                setEmptyMessage(true)
                            }
                        } else {
                            setEmptyMessage(true)
                        }
                    }

                    override fun onFailure(call: Call<SubjectExamBean>, t: Throwable) {

                        mViewBinding.progressBar.visibility = View.GONE
                        setEmptyMessage(true)
                        // context is null if the callback arrives after the fragment has
                        // been detached.
                        context?.let { Utility.showToast(it,"Unable to load subjects. Please try again.") }
                    }
                })
            }
        }
    }

    override fun onItemClick(position: Int, view: View?) {
    }

    override fun onClick(v: View) {
        when (v.id) {
        }
    }

    override fun onAttach(context: Context) {

        super.onAttach(context)

        try {
            // The host activity must implement SubjectListListener; if it does not, the cast fails
            // and is rethrown with the activity named in the message, which stops the sheet at
            // attach time.
            mListener = activity as SubjectListListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement OnListItemSelectedListener")
        }

    }

    /**
     * Implemented by the host activity to receive the subject chosen in the sheet.
     */
    interface SubjectListListener {
        public fun onSubjectRowClick(itemData: DropDownModel)
    }


    /**
     * true shows the no-record view with a fixed message, and false hides it and clears the text;
     * the included layout must be bound, or the !! throws.
     */
    private fun setEmptyMessage(isVisible: Boolean) {
        if (isVisible) {
            mViewBinding.includeBinding!!.noRecord.visibility = View.VISIBLE
            mViewBinding.includeBinding!!.noRecordMsg.text = "Subjects not assigned in this class"
        } else {
            mViewBinding.includeBinding!!.noRecord.visibility = View.GONE
            mViewBinding.includeBinding!!.noRecordMsg.text = ""
        }
    }

    companion object {
        private const val EXTRA_CLASS_DATA = "EXTRA_CLASS_DATA"
        private lateinit var classData: ClassModel
        @JvmStatic
        fun newInstance(classData: ClassModel): BSSubjectListFragment {

            val fragment = BSSubjectListFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_CLASS_DATA, classData)
            fragment.arguments = bundle
            return fragment
        }
    }

}
