/*
 * Shows and edits the feedback thread for one student in the class and subject stored in
 * UserPreference. The thread is fetched again whenever the student changes or a change is
 * accepted. onCreate wires the tabs, the two lists and the Post button, then starts two loads: the
 * student's thread (or, for staff, the student list first) and the feedback types, which can
 * arrive in any order. The types are held once in allTypes and are filtered into shownTypes by the
 * selected tab. The selected mark lives on the shared type objects, so postFeedback and startEdit
 * both read it from allTypes. The editing field decides whether Post sends a new note or an
 * update.
 */
package com.solvirix.scientificstudy.feedback

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.Repo.restService.StudentService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Student.model.StudentBean
import com.solvirix.scientificstudy.Student.model.StudentModel
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.ActivityNewFeedbackBinding
import com.solvirix.scientificstudy.feedback.adapter.FeedbackPostListAdapter
import com.solvirix.scientificstudy.feedback.adapter.FeedbackTypeAdapter
import com.solvirix.scientificstudy.feedback.model.FeedbackBean
import com.solvirix.scientificstudy.feedback.model.FeedbackDataRes
import com.solvirix.scientificstudy.feedback.model.FeedbackPostReq
import com.solvirix.scientificstudy.feedback.model.FeedbackTypeBean
import com.solvirix.scientificstudy.feedback.model.FeedbackTypeData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The feedback between a student's parent and the teachers, for the class and subject picked in the bar: the
 * thread (getTeacherFeedback), and a note tagged with a feedback type (the tabs: praise or improvement) posted,
 * edited or deleted by its author (postTeacherFeedback, deleteTeacherFeedback). A parent writes about the child;
 * staff pick the student (spStudent). A posted, edited or deleted note makes the result RESULT_OK, which
 * reloads the practice list.
 */
class FeedbackActivity : AppCompatActivity() {

    /**
     * Every type from the server; its isSelected flags are the one record of which type is chosen.
     */
    private lateinit var binding: ActivityNewFeedbackBinding
    private lateinit var iService: IService
    private lateinit var userPref: UserPreference
    private lateinit var userData: UserModel
    private val allTypes = ArrayList<FeedbackTypeData>()
    /**
     * The subset of allTypes for the current tab, holding the same objects, so a mark set through
     * either list shows in both.
     */
    private val shownTypes = ArrayList<FeedbackTypeData>()
    private val thread = ArrayList<FeedbackDataRes>()
    private lateinit var typeAdapter: FeedbackTypeAdapter
    private lateinit var threadAdapter: FeedbackPostListAdapter
    private var students: List<StudentModel> = emptyList()
    /**
     * Zero until a student is known; postFeedback refuses to send while it is still 0.
     */
    private var studentId = 0
    /**
     * The note being edited; its id goes into the request, and it is reset to null after a
     * successful post.
     */
    private var editing: FeedbackDataRes? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_feedback)
        iService = DataRepo(IService::class.java, this).service
        userPref = UserPreference.getInstance(this)
        userData = userPref.userData
        binding.toolbar.title = "Feedback"
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.tabs.addTab(binding.tabs.newTab().setText("Praise"))
        binding.tabs.addTab(binding.tabs.newTab().setText("Improvement"))
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Switching tabs only changes which types are shown; a type chosen on the other tab
            // stays marked in allTypes.
            override fun onTabSelected(tab: TabLayout.Tab) = showTypes()
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        typeAdapter = FeedbackTypeAdapter(this, shownTypes)
        typeAdapter.setOnItemClickListener(object : FeedbackTypeAdapter.OnItemClickListener {
            // The position indexes shownTypes, the list the adapter was given, not allTypes.
            override fun onItemClick(position: Int, view: View?) = selectType(shownTypes[position].id)
        })
        binding.rvFeedbackTypeList.layoutManager = GridLayoutManager(this, 2)
        binding.rvFeedbackTypeList.adapter = typeAdapter

        threadAdapter = FeedbackPostListAdapter(this, thread)
        threadAdapter.setOnItemClickListener(object : FeedbackPostListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                val item = threadAdapter.getItemData(position)
                when (view?.id) {
                    R.id.imgEdit -> startEdit(item)
                    R.id.imgDelete -> confirmDelete(item)
                }
            }
        })
        binding.rvFeedbackPost.layoutManager = LinearLayoutManager(this)
        binding.rvFeedbackPost.adapter = threadAdapter
        binding.btnPost.setOnClickListener { postFeedback() }

        // A parent's own child comes from the stored user data, so the spinner is hidden and the
        // thread loads at once; a missing studentId leaves it 0.
        if (userData.roleTitle == "Parent") {
            binding.spStudent.visibility = View.GONE
            studentId = userData.studentId ?: 0
            getThread()
        } else {
            getStudents()
        }
        getTypes()
    }

    /**
     * Both ids fall back to 0 when no class or subject has been chosen, and that 0 is sent as is
     * in every request.
     */
    private fun classId() = userPref.classData?.Id ?: 0
    private fun subjectId() = userPref.subjectData?.id ?: 0

    private fun getTypes() {
        iService.getAllFeedbackType().enqueue(object : Callback<FeedbackTypeBean> {
            override fun onResponse(call: Call<FeedbackTypeBean>, response: Response<FeedbackTypeBean>) {
                allTypes.clear()
                // A failed or empty body leaves no types, so the grid is emptied rather than
                // keeping old entries.
                allTypes.addAll(response.body()?.data ?: emptyList())
                showTypes()
            }

            override fun onFailure(call: Call<FeedbackTypeBean>, t: Throwable) {
                Utility.showToast(this@FeedbackActivity, getString(R.string.somethingWrongMsg))
            }
        })
    }

    /** The types of the selected tab: praise (positive behaviour) or improvement. */
    private fun showTypes() {
        // A position of -1 (no tab selected yet) counts as praise, the same as the first tab. A
        // type whose isPositiveBehavior is null or false lands under improvement.
        val praise = binding.tabs.selectedTabPosition <= 0
        shownTypes.clear()
        shownTypes.addAll(allTypes.filter { (it.isPositiveBehavior == true) == praise })
        typeAdapter.notifyDataSetChanged()
    }

    private fun selectType(id: Int?) {
        // Marks exactly the types whose id equals the given id and clears all the others, so at
        // most one type with a non-null id is chosen at a time. Passing null clears every type
        // that has an id.
        allTypes.forEach { it.isSelected = it.id == id }
        typeAdapter.notifyDataSetChanged()
    }

    private fun getStudents() {
        DataRepo(StudentService::class.java, this).service.getStudents(classId()).enqueue(object : Callback<StudentBean> {
            override fun onResponse(call: Call<StudentBean>, response: Response<StudentBean>) {
                students = response.body()?.data ?: emptyList()
                binding.spStudent.adapter = ArrayAdapter(
                    this@FeedbackActivity, android.R.layout.simple_spinner_dropdown_item, students.map { it.Name ?: "" }
                )
                // Each pick reloads the thread for that student, including the spinner's first
                // selection once its adapter is set.
                binding.spStudent.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // A student without an Id gives 0, which blocks posting.
                        studentId = students[position].Id ?: 0
                        getThread()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                if (students.isEmpty()) Utility.showToast(this@FeedbackActivity, "No student in this class")
            }

            override fun onFailure(call: Call<StudentBean>, t: Throwable) {
                Utility.showToast(this@FeedbackActivity, getString(R.string.somethingWrongMsg))
            }
        })
    }

    fun getThread() {
        binding.progressBar.visibility = View.VISIBLE
        // The thread is keyed by school, academic year, user, class, subject and student. Any of
        // them left at 0 is still sent.
        iService.getTeacherFeedback(userData.schoolId, userData.academicyearId, userData.userId, classId(), subjectId(), studentId)
            .enqueue(object : Callback<FeedbackBean> {
                override fun onResponse(call: Call<FeedbackBean>, response: Response<FeedbackBean>) {
                    binding.progressBar.visibility = View.GONE
                    thread.clear()
                    // A null body empties the list, so an old student's notes never stay shown
                    // under a new one.
                    thread.addAll(response.body()?.data ?: emptyList())
                    threadAdapter.notifyDataSetChanged()
                }

                override fun onFailure(call: Call<FeedbackBean>, t: Throwable) {
                    binding.progressBar.visibility = View.GONE
                }
            })
    }

    private fun startEdit(item: FeedbackDataRes) {
        editing = item
        binding.descEd.setText(item.notes)
        // The tab follows the note's type. Selecting it re-runs showTypes, and selectType then
        // marks the note's type among the shown ones.
        val type = allTypes.firstOrNull { it.id == item.feedbackType }
        // When the types have not loaded yet, no tab changes, but selectType still sets the mark
        // once they exist.
        if (type != null) binding.tabs.getTabAt(if (type.isPositiveBehavior == true) 0 else 1)?.select()
        selectType(item.feedbackType)
        binding.btnPost.text = "Update"
    }

    /**
     * The common fields of a post or a delete. The caller adds the type, notes and id.
     */
    private fun request(): FeedbackPostReq {
        val req = FeedbackPostReq()
        req.AcademicYearId = userData.academicyearId ?: 0
        req.ClassId = classId()
        req.SchoolId = userData.schoolId ?: 0
        req.StudentId = studentId
        req.SubjectId = subjectId()
        req.UserId = userData.userId ?: 0
        return req
    }

    private fun postFeedback() {
        val type = allTypes.firstOrNull { it.isSelected == true }
        // The text is trimmed, so a note of only spaces counts as empty.
        val notes = binding.descEd.text?.toString()?.trim() ?: ""
        // The checks run in order (type, then text, then student), and only the first failure is
        // shown.
        when {
            type == null -> Utility.showToast(this, "Please select feedback type")
            notes.isEmpty() -> Utility.showToast(this, "Please write your feedback")
            studentId == 0 -> Utility.showToast(this, "Please select student")
            else -> {
                val req = request()
                req.FeedbackType = type.id ?: 0
                req.Notes = notes
                // Sending 0 means no note is being edited.
                req.Id = editing?.id ?: 0
                // The form is cleared only after the server accepts the note, so a refused post
                // keeps the text for another try.
                iService.postTeacherFeedback(req).enqueue(changed {
                    editing = null
                    binding.descEd.setText("")
                    binding.btnPost.text = "Post"
                    selectType(null)
                })
            }
        }
    }

    private fun confirmDelete(item: FeedbackDataRes) {
        AlertDialog.Builder(this)
            .setMessage("Delete this feedback?")
            .setPositiveButton("Delete") { _, _ ->
                iService.deleteTeacherFeedback(item.id ?: 0, item.commentByStudentId ?: 0, item.commentByTeacherId ?: 0, request())
                    .enqueue(changed {})
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /** A kept change reloads the thread and marks the result for the caller. */
    private fun changed(done: () -> Unit) = object : Callback<Bean> {
        // The server's message is shown whatever the result. Only rcode 100 runs done, marks the
        // activity's result RESULT_OK and refetches the thread.
        override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
            val body = response.body()
            Utility.showToast(this@FeedbackActivity, body?.msg)
            if (body?.rcode == 100) {
                done()
                setResult(Activity.RESULT_OK)
                getThread()
            }
        }

        override fun onFailure(call: Call<Bean>, t: Throwable) {
            Utility.showToast(this@FeedbackActivity, getString(R.string.somethingWrongMsg))
        }
    }
}
