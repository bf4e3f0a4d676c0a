/*
 * Builds and shows a dialog whose form sends the trimmed email and phone, with the signed-in
 * user's ids, to updateUserEmailOrPhone. The positive button checks the input, then shows the
 * progress bar and disables itself until the call answers. Both callbacks restore the bar and the
 * button, so the user can try again. Only an answer with rcode 100 closes the dialog, and the
 * negative button closes it without any call.
 */
package com.solvirix.scientificstudy.upgrde

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.CustomLayoutUpdateEmailBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The form that updates the signed-in user's email and phone (IService.updateUserEmailOrPhone),
 * where the receipt of a plan is sent.
 */
object UpdateEmailDialog {

    /**
     * Inflates a new binding on each call, so every call returns a new dialog that is already
     * shown.
     */
    fun show(activity: Activity): AlertDialog {
        val binding = CustomLayoutUpdateEmailBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
        binding.negativeBtn.setOnClickListener { dialog.dismiss() }
        binding.positiveBtn.setOnClickListener {
            val email = binding.edtEmail.text.toString().trim()
            val phone = binding.edtPhone.text.toString().trim()
            // Either field alone is enough. With both blank, the error goes on the email field
            // only and no request is made.
            if (email.isEmpty() && phone.isEmpty()) {
                binding.edtEmail.error = activity.getString(R.string.update_email_required)
                return@setOnClickListener
            }
            val user = UserPreference.getInstance(activity)!!.userData
            binding.progressBar.visibility = View.VISIBLE
            // Kept disabled while a request is in flight, so a second tap cannot send a second
            // request.
            binding.positiveBtn.isEnabled = false
            DataRepo(IService::class.java, activity).service
                .updateUserEmailOrPhone(user.userId, user.schoolId, user.roleTitle, email, phone)
                .enqueue(object : Callback<Bean> {
                    override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                        binding.progressBar.visibility = View.GONE
                        binding.positiveBtn.isEnabled = true
                        val body = response.body()
                        // With no body, for example on an error status, the generic server error
                        // text is shown instead of msg.
                        Utility.showToast(activity, body?.msg ?: activity.getString(R.string.msg_server_call_error))
                        if (body?.rcode == 100) dialog.dismiss()
                    }

                    override fun onFailure(call: Call<Bean>, t: Throwable) {
                        binding.progressBar.visibility = View.GONE
                        binding.positiveBtn.isEnabled = true
                        Utility.showToast(activity, R.string.msg_server_call_error)
                    }
                })
        }
        dialog.show()
        return dialog
    }
}
