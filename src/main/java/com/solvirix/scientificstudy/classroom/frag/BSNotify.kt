/*
 * Fills a bottom sheet from the class and subject saved in UserPreference: a title and an editable
 * default message. Tapping send checks that the message is not blank, then copies the user, school
 * and year ids, the class and the subject into a ClassNotifyReq and posts it. The sheet closes
 * only on rcode 100. Both callbacks return early once the fragment is no longer added.
 */
package com.solvirix.scientificstudy.classroom.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.library.model.req.ClassNotifyReq
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Tells the students of the chosen class (and subject) that the online class is starting, through
 * IService.startClassNotification.
 */
class BSNotify : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bs_notify, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userPref = UserPreference.getInstance(requireContext())
        val classData = userPref.classData
        val subjectData = userPref.subjectData
        // Missing class or subject data becomes empty text here, and the ids sent later are null.
        val className = classData?.Name ?: ""
        val subjectName = subjectData?.text ?: ""
        val edtMessage = view.findViewById<EditText>(R.id.edtNotifyMessage)
        val progress = view.findViewById<ProgressBar>(R.id.pbNotify)
        // With no subject, "Notify 5A " trims to "Notify 5A"; with neither name, only "Notify" is
        // left.
        view.findViewById<TextView>(R.id.txtNotifyTitle).text = "Notify $className $subjectName".trim()
        // Collapses the double space that an empty name leaves: with no subject, "The online class
        // of 5A" becomes "The online class of 5A".
        edtMessage.setText("The online class $subjectName of $className is starting now. Please join.".replace("  ", " "))

        view.findViewById<Button>(R.id.btnSendNotify).setOnClickListener {
            val message = edtMessage.text.toString().trim()
            // A blank message is flagged on the field itself, and no request is sent.
            if (message.isEmpty()) {
                edtMessage.error = "Enter a message"
                return@setOnClickListener
            }
            val userData = userPref.userData
            val req = ClassNotifyReq()
            req.userId = userData.userId
            req.schoolId = userData.schoolId
            req.academicYearId = userData.academicyearId
            req.classId = classData?.Id
            req.subjectId = subjectData?.id
            req.className = className
            req.subjectName = subjectName
            req.notificationMessage = message
            progress.visibility = View.VISIBLE
            DataRepo(IService::class.java, context).service.startClassNotification(req).enqueue(object : Callback<Bean> {
                override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                    // The reply can arrive after the sheet is gone, and getString and dismiss need
                    // an attached fragment, so a detached one ignores the reply.
                    if (!isAdded) return
                    progress.visibility = View.GONE
                    val bean = response.body()
                    Utility.showToast(context, bean?.msg ?: getString(R.string.msg_server_call_error))
                    // Any other rcode keeps the sheet open, with the server message shown.
                    if (bean?.rcode == 100) dismiss()
                }

                override fun onFailure(call: Call<Bean>, t: Throwable) {
                    if (!isAdded) return
                    progress.visibility = View.GONE
                    Utility.showToast(context, getString(R.string.msg_server_call_error))
                }
            })
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers write BSNotify.newInstance(); the arguments bundle starts
         * empty.
         */
        @JvmStatic
        fun newInstance(): BSNotify = BSNotify().apply { arguments = Bundle() }
    }
}
