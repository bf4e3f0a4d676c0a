/*
 * Hosts the screen for editing an existing question and reuses the add-question layout and
 * AddQuestionViewModel. onCreate first sets the bound toolbar and then reads the question id and
 * an edit flag from the launching Intent. It then loads the user's details from UserPreference
 * and, on the first creation only, places an EditQuestionFragment built from those two values into
 * the container. readArgument therefore has to run before the fragment is created. Back, up
 * navigation and the cancel icon all open a dialog that reminds the user to save, and only OK
 * finishes the activity.
 */
package com.solvirix.scientificstudy.question

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.activity.BaseActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.ActivityAddQuestionBinding
import com.solvirix.scientificstudy.question.fragment.EditQuestionFragment

class EditQuestionActivity  : BaseActivity<ActivityAddQuestionBinding, AddQuestionViewModel>() {

    companion object {
        private const val TAG = "ChatActivity"
    }

    private var mUsername: String? = null
    private var mActionBar: ActionBar? = null
    lateinit var userPreference: UserPreference
    var mContext: Context? = null
    private var userId = 0
    var schoolCode: String? = null
    private var mViewModel : AddQuestionViewModel? = null
    lateinit var mViewBinding: ActivityAddQuestionBinding
    /**
     * Set from the Intent in readArgument; it stays "" when the extra is absent.
     */
    private var que_id: String = ""
    /**
     * Stays false unless the Intent carries "IS_EDIT".
     */
    private var isEdit: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_add_question
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before setToolBar, because the lateinit binding is read there and by the click
        // listener below.
        mViewBinding = getBinding()


        setToolBar()

        // Has to come before the addFragment call, since que_id and isEdit are passed into the
        // fragment at that point.
        readArgument()

        userPreference = UserPreference.getInstance(this)
        mContext = this@EditQuestionActivity
        userId = userPreference.getUserId()
        mUsername = userPreference.getUserName()
        schoolCode = userPreference.getSchoolCode()

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        mActionBar = supportActionBar

        if (savedInstanceState == null) {
            // Skipped on recreation, so the restored fragment keeps its state and is not replaced
            // by a new one.
            addFragment(EditQuestionFragment.newInstance(que_id,isEdit))
        }

        mViewBinding.imgCancel.setOnClickListener {

            onBackPressed()
        }




    }

    /**
     * super is not called, so leaving the screen goes only through the dialog's OK button.
     */
    override fun onBackPressed() {

        showBackConfirmDialog()
    }

    private fun showBackConfirmDialog() {
        val dialog = android.app.AlertDialog.Builder(this)
        dialog.setTitle("Alert")
        dialog.setMessage("Make sure to save the content before you leave. ")
        // finish() closes the activity without calling onBackPressed again, so the dialog does not
        // reappear.
        dialog.setPositiveButton(android.R.string.ok) { dialogInterface, _ -> finish() }
        dialog.setNegativeButton(android.R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
        dialog.create().show()
    }


    private fun readArgument() {

        // For example, an Intent carrying the id "42" and IS_EDIT true gives que_id "42" and
        // isEdit true; with neither extra, both fields keep their defaults.
        if (intent.hasExtra(Constants.EXTRA_SELECTED_QUE_ID)) {
            que_id = intent.getStringExtra(Constants.EXTRA_SELECTED_QUE_ID).toString()
        }

        if (intent.hasExtra("IS_EDIT")) {
            isEdit = intent.getBooleanExtra("IS_EDIT",false)
        }

    }


    private fun addFragment(fragment: Fragment) {

        val fragmentManager = getSupportFragmentManager()
        val transaction = fragmentManager.beginTransaction()
        // replace clears R.id.container first; commit runs the transaction later on the main
        // thread.
        transaction.replace(R.id.container, fragment, "")
        transaction.commit()
    }



    private fun setToolBar() {

        setSupportActionBar(mViewBinding.toolbar)


    }

    override fun getViewModel(): AddQuestionViewModel {
        mViewModel = AddQuestionViewModel()
        // The provider returns the same instance for this activity across configuration changes.
        mViewModel = ViewModelProviders.of(this).get(AddQuestionViewModel::class.java)
        return mViewModel!!

    }

    override fun onDestroy() {
        super.onDestroy()

    }


    override fun onSupportNavigateUp(): Boolean {
        // Up navigation uses the same save-reminder dialog; returning true consumes the event.
        onBackPressed()
        return true
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }


}
