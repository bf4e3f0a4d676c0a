/*
 * Hosts one fragment for adding or editing a collection question, choosing which from intent
 * extras. onCreate loads the user id, name and school code from UserPreference, then readArgument
 * fills the mode flags, ids and question-type event before a fragment is picked, so the fragment
 * receives the parsed values. The back key, the cancel image and the toolbar up button all lead to
 * one confirmation dialog, whose OK button is the only exit this class offers.
 */
package com.solvirix.scientificstudy.library

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.activity.BaseActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.ActivityAddQuestionBinding
import com.solvirix.scientificstudy.eventModel.CollectionQuestionTypeEvent
import com.solvirix.scientificstudy.library.fragm.AddCollectionQueFr
import com.solvirix.scientificstudy.library.fragm.EditCollectionQueFr
import com.solvirix.scientificstudy.question.fragment.BSQuestionType

/**
 * Intent extra keys; readArgument reads each one only when present, so an absent key leaves the
 * field's default.
 */
private const val COLLECTION_ID = "COLLECTION_ID"
private const val QUE_TYPE = "QUE_TYPE"
private const val IS_EDIT = "IS_EDIT"
private const val IS_VIEW = "IS_VIEW"

class AddEditCollQueActivity : BaseActivity<ActivityAddQuestionBinding, AddCollectionQuestionViewModel>() {

    lateinit var mViewBinding: ActivityAddQuestionBinding
    lateinit var userPreference: UserPreference
    private var collId: String = ""
    private var queId: String = ""
    private var mUsername: String? = null
    var schoolCode: String? = null
    private var userId: Int = 0
    /**
     * Picks EditCollectionQueFr over AddCollectionQueFr, disables the question-type sheet and
     * changes the leave warning.
     */
    private var isEdit = false
    /**
     * Hides the save text and is passed on to the edit fragment.
     */
    private var isView = false
    /**
     * This default event reaches AddCollectionQueFr whenever the QUE_TYPE extra is missing.
     */
    private var queCollEvent: CollectionQuestionTypeEvent = CollectionQuestionTypeEvent()

    private var mViewModel: AddCollectionQuestionViewModel? = null
    var mContext: Context? = null
    private var mActionBar: ActionBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = getBinding()

        setToolBar()

        userPreference = UserPreference.getInstance(this@AddEditCollQueActivity)
        mContext = this@AddEditCollQueActivity
        userId = userPreference.getUserId()
        mUsername = userPreference.getUserName()
        schoolCode = userPreference.getSchoolCode()

        readArgument()

        // After recreation the fragment manager restores the previous fragment itself, so the
        // fragment is added only on a fresh start; replacing it again would discard its restored
        // state.
        if (savedInstanceState == null) {
            if (isEdit) {
                // queId stays empty unless EXTRA_SELECTED_QUE_ID was supplied.
                addFragment(EditCollectionQueFr.newInstance(collId, queId, isEdit, isView))
            } else {
                addFragment(AddCollectionQueFr.newInstance(collId, queCollEvent))
            }
        }


        // Runs after readArgument because both listeners depend on isView and isEdit.
        attachClickListener()
    }

    private fun attachClickListener() {
        if (isView) {
            mViewBinding.txtSave.visibility = View.GONE
        }
        mViewBinding.txtQuestionsType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Taps do nothing in edit mode, so the type sheet opens only while adding.
                if (!isEdit) {
                    BSQuestionType.newInstance().show(supportFragmentManager, "")
                }
            }
        })

        mViewBinding.imgCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Goes through the override below, so cancelling also asks for confirmation.
                onBackPressed()
            }
        })
    }

    /**
     * super is never called, so the back key alone cannot close the activity.
     */
    override fun onBackPressed() {
        showBackConfirmDialog()
    }

    private fun showBackConfirmDialog() {
        val builder1 = AlertDialog.Builder(this@AddEditCollQueActivity)
        builder1.setTitle("Alert")
        if (isEdit) {
            builder1.setMessage("Make sure to save the content before you leave.")
        } else {
            builder1.setMessage("It is not saved, Do you want to leave?")
        }
        builder1.setPositiveButton(
            android.R.string.ok,
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    // finish closes the activity directly instead of calling onBackPressed, which
                    // would show this dialog again.
                    finish()
                }
            })

        builder1.setNegativeButton(
            android.R.string.cancel,
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                }
            })

        val dialog = builder1.create()
        dialog.show()
    }

    /**
     * The directly constructed instance is replaced at once; the returned one comes from
     * ViewModelProviders, scoped to this activity, so it outlives configuration changes.
     */
    override fun getViewModel(): AddCollectionQuestionViewModel {
        mViewModel = AddCollectionQuestionViewModel()
        mViewModel =
            ViewModelProviders.of(this).get(AddCollectionQuestionViewModel::class.java)
        return mViewModel as AddCollectionQuestionViewModel
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Returning true marks the up event handled even though leaving still waits on the dialog.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_question
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }


    companion object {
        private val TAG = "ChatActivity"
    }

    private fun readArgument() {
        if (getIntent().hasExtra(Constants.EXTRA_SELECTED_QUE_ID)) {
            queId = getIntent().getStringExtra(Constants.EXTRA_SELECTED_QUE_ID).toString()
        }
        if (getIntent().hasExtra(IS_EDIT)) {
            isEdit = getIntent().getBooleanExtra(IS_EDIT, false)
        }
        if (getIntent().hasExtra(IS_VIEW)) {
            isView = getIntent().getBooleanExtra(IS_VIEW, false)
        }
        if (getIntent().hasExtra(QUE_TYPE)) {
            // The !! throws if the key is present but holds no parcelable.
            queCollEvent = getIntent().getParcelableExtra(
                QUE_TYPE
            )!!
        }

        if (getIntent().hasExtra(COLLECTION_ID)) {
            collId = getIntent().getStringExtra(COLLECTION_ID).toString()
        }
    }

    private fun addFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // replace clears whatever is in R.id.container before adding the new fragment.
        fragmentTransaction.replace(R.id.container, fragment, "")
        fragmentTransaction.commit()
    }


    /**
     * Needs mViewBinding, so it must run after getBinding in onCreate.
     */
    private fun setToolBar() {
        setSupportActionBar(mViewBinding.toolbar)
    }
}
