/*
 * Hosts the screen for composing a new question. On creation it sets the bound toolbar as the
 * action bar, reads the user's id, name and school code from UserPreference, and places an
 * AddQuestionFragment into the container on the first creation only. Tapping the question-type
 * label opens a BSQuestionType bottom sheet. Back, up navigation and the cancel icon all lead to
 * one confirmation dialog, and the activity finishes only when OK is pressed.
 */
package com.solvirix.scientificstudy.question

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.solvirix.scientificstudy.Base.activity.BaseActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.ActivityAddQuestionBinding
import com.solvirix.scientificstudy.question.fragment.AddQuestionFragment
import com.solvirix.scientificstudy.question.fragment.BSQuestionType

class AddQuestionActivity : BaseActivity<ActivityAddQuestionBinding, AddQuestionViewModel>()  {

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

    override fun getLayoutId(): Int {
        return R.layout.activity_add_question
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getBinding comes from BaseActivity; it has to be assigned before setToolBar and the
        // click listeners, because they read the lateinit mViewBinding and would throw if it were
        // unset.
        mViewBinding = getBinding()


        setToolBar()

        userPreference = UserPreference.getInstance(this)
        mContext = this@AddQuestionActivity
        userId = userPreference.getUserId()
        mUsername = userPreference.getUserName()
        schoolCode = userPreference.getSchoolCode()

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        mActionBar = supportActionBar


        mViewBinding.txtQuestionsType.setOnClickListener {

            // A new sheet instance is built on every tap and shown with an empty tag.
            BSQuestionType.newInstance().show(supportFragmentManager, "")
        }

        // After a recreation the fragment manager restores the existing fragment; adding again
        // would replace it with a fresh one and lose what the user had entered.
        if (savedInstanceState == null) {
            addFragment(AddQuestionFragment())
        }

        mViewBinding.imgCancel.setOnClickListener {

            onBackPressed()
        }




    }

    /**
     * super is not called, so the back key never closes the screen directly; only the dialog's OK
     * does.
     */
    override fun onBackPressed() {

        showBackConfirmDialog()
    }

    private fun showBackConfirmDialog() {
        val dialog = android.app.AlertDialog.Builder(this)
        dialog.setTitle("Alert")
        dialog.setMessage("It is not saved, Do you want to leave?")
        // finish() ends the activity without going through onBackPressed, so the dialog does not
        // reopen.
        dialog.setPositiveButton(android.R.string.ok) { dialogInterface, _ -> finish() }
        dialog.setNegativeButton(android.R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
        dialog.create().show()
    }



    /**
     * replace removes whatever is in R.id.container before adding, and commit only schedules the
     * transaction, so the fragment is attached later on the main thread.
     */
    private fun addFragment(fragment: Fragment) {

        val fragmentManager = getSupportFragmentManager()
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment, "")
        transaction.commit()
    }



    private fun setToolBar() {

        setSupportActionBar(mViewBinding.toolbar)


    }

    override fun getViewModel(): AddQuestionViewModel {
        mViewModel = AddQuestionViewModel()
        // The provider keeps one AddQuestionViewModel per activity across configuration changes,
        // and that instance is the one returned.
        mViewModel = ViewModelProviders.of(this).get(AddQuestionViewModel::class.java)
        return mViewModel!!

    }

    override fun onDestroy() {
        super.onDestroy()

    }


    override fun onSupportNavigateUp(): Boolean {
        // The action bar's up arrow goes through the same confirmation dialog, and returning true
        // marks the event as handled.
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
