/*
 * Shows a bottom sheet with a list of children and reports the row the user taps to the hosting
 * activity, then closes. The lifecycle sets it up in order: onAttach takes the activity as the
 * listener, and onCreateView inflates the binding. onActivityCreated then builds the adapter over
 * a shared list and fills that list, either from the children cached in UserPreference or from a
 * network call. onStart widens the dialog window, and the dialog's show listener expands the
 * sheet.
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
import com.solvirix.scientificstudy.Base.Model.ChildModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Dashboard.adapter.SiblingAdapter
import com.solvirix.scientificstudy.Dashboard.model.SiblingBean
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentSiblingBinding

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BSSiblingListFragment : BottomSheetDialogFragment() {
    private lateinit var mViewBinding: FragmentSiblingBinding
    private lateinit var siblingAdapter: SiblingAdapter
    /**
     * Set in onAttach from the hosting activity. A tap reaches the host only through this
     * listener.
     */
    private var mListener: SiblingListListener? = null

    private lateinit var iService: IService
    private lateinit var userPref: UserPreference
    private var userId: Int = 0
    lateinit var userData: UserModel
    /**
     * The adapter is built on this exact list instance and the list is filled in place, so
     * notifyDataSetChanged shows new rows. Assigning a new list after onActivityCreated would
     * leave the adapter showing the old one.
     */
    private lateinit var classesList: ArrayList<ChildModel>


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sibling, container, false)
        return mViewBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // When the dialog shows, the sheet is forced to the expanded state so the list opens at
        // full height without dragging. The !! means a missing design_bottom_sheet view throws.
        dialog.setOnShowListener { dialog1: DialogInterface ->
            val dialog = dialog1 as BottomSheetDialog
            val bottomSheetInternal: FrameLayout =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheetInternal)
                .setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()


        val displayMetrics = this.resources.displayMetrics
        val width = displayMetrics.widthPixels
        // Makes the dialog window as wide as the screen in pixels, while its height still follows
        // the content.
        dialog?.window?.setLayout(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        userPref = UserPreference.getInstance(context)
        iService = DataRepo(IService::class.java,context).service
        userData = userPref.userData
        userId = userData.userId
        classesList =ArrayList()

        siblingAdapter = SiblingAdapter(requireContext(), classesList)
        mViewBinding.rvFilterTab.layoutManager = LinearLayoutManager(context)
        mViewBinding.rvFilterTab.adapter = siblingAdapter
        siblingAdapter.setOnItemClickListener(object : SiblingAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // The adapter returns the tapped row's ChildModel, which goes to the host before
                // the sheet is dismissed.
                mListener?.onSiblingRowClick(siblingAdapter.getItemData(position))
                dismiss()
            }
        })

        // The network is called only when the cached children are null. A non-null but empty cache
        // shows an empty list and makes no request.
        if (userPref.children==null)
            getSibling()
        else{
            classesList.addAll(userPref.children)
            siblingAdapter.notifyDataSetChanged()
        }


    }

    private fun getSibling() {
        mViewBinding.progressBar.visibility = View.VISIBLE
        // The request uses the stored user id and academic year. The progress bar stays visible
        // until one of the callbacks hides it.
        val call = iService.getSibling(userData.userId,userData.academicyearId)
        call?.enqueue(object : Callback<SiblingBean?> {
            override fun onResponse(
                call: Call<SiblingBean?>,
                response: Response<SiblingBean?>
            ) {
                // The response can arrive after the fragment is detached. Returning early then
                // avoids getString and view access on a detached fragment, and the progress bar is
                // left as it is.
                if (!isAdded) return
                val body = response.body()
                if (body != null) {
                    // rcode 100 with non-null data adds the rows. rcode 502 shows the no-record
                    // view. Any other body shows a toast. A null body skips all three, and only
                    // the progress bar is hidden.
                    if (body.rcode != null && body.rcode == 100 && body.data != null) {
                        classesList.addAll(body.data)
                        siblingAdapter.notifyDataSetChanged()
                    } else if (body.rcode != null && body.rcode == 502) {
                        mViewBinding.includeBinding!!.run {
                            noRecord.visibility =View.VISIBLE
                            noRecordMsg.text=getString(R.string.msg_no_record_found)
                        }

                    } else {
                        Utility.showToast(
                            context, getString(R.string.msg_class_list_not_loaded)
                        )
                    }
                }
                mViewBinding.progressBar.visibility = View.GONE
            }

            // On a transport failure, the progress bar is hidden and a fixed message is shown as a
            // toast. The list stays as it was.
            override fun onFailure(call: Call<SiblingBean?>, t: Throwable) {
                mViewBinding.progressBar.visibility = View.GONE
                Utility.showToast(
                    context, "sibling list could not be loaded. Please try again."
                )
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host activity that does not implement SiblingListListener makes attach fail at
            // once, with a ClassCastException that names the activity.
            mListener = activity as SiblingListListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                activity.toString()
                        + " must implement OnListItemSelectedListener"
            )
        }
    }

    interface SiblingListListener {
        fun onSiblingRowClick(itemData: ChildModel)
    }

    companion object {
        @JvmStatic
        fun newInstance() = BSSiblingListFragment().apply {
            arguments = Bundle()
        }
    }
}
