/*
 * Hosts one of several share-material forms and lets the user switch between them. onCreate reads
 * the requested type and folder id from the intent extras and loads the preferences. It then
 * passes the type to manageMaterial, which swaps the fragment in the container and redraws the
 * type selector with that form's label and icon. Tapping the selector opens the BSMaterialType
 * sheet, and the user's choice comes back as a QuestionTypeEvent over EventBus, which is delivered
 * only between onStart and onStop. Back, the up arrow and the cancel image all lead to the same
 * leave-confirmation dialog.
 */
package com.solvirix.scientificstudy.material

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.activity.BaseActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.ActivityAddMaterialBinding
import com.solvirix.scientificstudy.eventModel.QuestionTypeEvent
import com.solvirix.scientificstudy.material.fragment.BSMaterialType
import com.solvirix.scientificstudy.material.fragment.LearningMaterialFragment
import com.solvirix.scientificstudy.material.fragment.ShareImageFragment
import com.solvirix.scientificstudy.material.fragment.ShareLinkFragment
import com.solvirix.scientificstudy.material.fragment.ShareVideoLinkFragment
import com.solvirix.scientificstudy.material.fragment.StartDiscussionFragment
import okhttp3.MultipartBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddMaterialActivity : BaseActivity<ActivityAddMaterialBinding, AddMaterialViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_add_material;
    }


    private var mViewModel: AddMaterialViewModel? = null
    private var mUsername: String? = null
    var schoolCode: String? = null
    private lateinit var iService: IService
    lateinit var userPreference: UserPreference


    private var userId: Int = 0
    var mContext: Context? = null
    lateinit var mViewBinding: ActivityAddMaterialBinding
    private var mActionBar: ActionBar? = null
    /**
     * Stays 0 when the intent has no EXT_MATERIAL_TYPE extra, and onCreate turns 0 into type 5.
     */
    private var materialType: Int = 0;
    /**
     * Stays empty when ARG_FOLDER_ID is absent, and the same value goes to whichever fragment
     * factory manageMaterial calls.
     */
    private var folderId: String = "";


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = binding
        // The service is created from DataRepo before the extras are read or the preferences are
        // loaded.
        iService = DataRepo(IService::class.java, this@AddMaterialActivity).service
        readArgument()
        setToolBar()
        userPreference = UserPreference.getInstance(this@AddMaterialActivity)!!
        mContext = this@AddMaterialActivity
        userId = userPreference!!.userId!!
        mUsername = userPreference!!.userName
        schoolCode = userPreference!!.schoolCode
        // This sets the toolbar found by id after setToolBar has already set the bound toolbar, so
        // mActionBar on the next line reflects this later call.
        setSupportActionBar(findViewById(R.id.toolbar))
        mActionBar = supportActionBar
        // The sheet's selection does not return here; it arrives through onMaterialSelectedEvent
        // once the sheet posts a QuestionTypeEvent.
        mViewBinding.txtQuestionsType.setOnClickListener {
            BSMaterialType.newInstance()
                .show(supportFragmentManager, "")
        }
        // No type passed in: default to the learning material screen
        if (materialType == 0) {
            manageMaterial(QuestionTypeEvent(5))
        } else {
            // A nonzero type is passed on unchanged, so any value other than 3, 4, 5 or 7, for
            // example 1, opens StartDiscussionFragment.
            manageMaterial(QuestionTypeEvent(materialType))
        }
        mViewBinding.imgCancel.setOnClickListener {
            onBackPressed()
        }
    }


    /**
     * Back never finishes the activity directly; only the dialog's OK button calls finish.
     */
    override fun onBackPressed() {
        showBackConfirmDialog()
    }

    private fun showBackConfirmDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle("Alert")
        alertDialogBuilder.setMessage("It is not saved, Do you want to leave?")
        // OK calls finish and drops whatever the current fragment holds, while cancel only
        // dismisses the dialog and keeps the form.
        alertDialogBuilder.setPositiveButton(
            android.R.string.ok,
            DialogInterface.OnClickListener { arg0, arg1 ->
                finish()
            })

        alertDialogBuilder.setNegativeButton(
            android.R.string.cancel,
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
            })

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }


    /**
     * If an extra is missing, its field keeps its default of 0 or an empty string.
     */
    private fun readArgument() {
        if (intent.hasExtra("EXT_MATERIAL_TYPE")) {
            materialType = intent.getIntExtra("EXT_MATERIAL_TYPE", 0)!!
        }
        if (intent.hasExtra("ARG_FOLDER_ID")) {
            folderId = intent.getStringExtra("ARG_FOLDER_ID").toString()
        }
    }

    /**
     * The transaction uses replace and never calls addToBackStack, so each selection discards the
     * previous form, and back still goes to the confirmation dialog.
     */
    private fun addFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.container, fragment, "")
        ft.commit()
    }

    private fun setToolBar() {
        setSupportActionBar(mViewBinding!!.toolbar)
    }

    /**
     * The returned instance is the one ViewModelProviders keeps for this activity, and it is also
     * stored in mViewModel.
     */
    override fun getViewModel(): AddMaterialViewModel {
        mViewModel = AddMaterialViewModel()
        mViewModel = ViewModelProviders.of(this).get(AddMaterialViewModel::class.java)
        return mViewModel!!
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The toolbar's up arrow goes through the same confirmation as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        private const val TAG = "ChatActivity"
    }


    /**
     * MAIN thread mode runs the fragment transaction and the view updates on the UI thread, and
     * events arrive only while the activity is registered in onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMaterialSelectedEvent(materialSelectedEvent: QuestionTypeEvent?) {
        manageMaterial(materialSelectedEvent)
    }

    /**
     * A null event is ignored. Otherwise the type picks the label, icon and fragment: 7 picks the
     * link form, 3 the image form, 4 the video form, 5 the learning material form, and anything
     * else the discussion form.
     */
    private fun manageMaterial(materialEvent: QuestionTypeEvent?) {
        if (materialEvent != null) {
            val textMsg: String
            val image: Drawable
            val fragment: Fragment
            when (materialEvent.type) {
                7 -> {
                    textMsg = getString(R.string.str_menu_name_share_a_link)
                    image = ContextCompat.getDrawable(this, R.drawable.ic_share_link)!!
                    fragment =
                        ShareLinkFragment.newInstance(folderId)
                }
                3 -> {
                    textMsg = getString(R.string.str_menu_name_share_an_image)
                    image =
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_share_an_image
                        )!!
                    fragment = ShareImageFragment.newInstance(folderId)
                }
                4 -> {
                    textMsg = getString(R.string.str_menu_name_share_a_video)
                    image =
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_share_video
                        )!!
                    fragment =
                        ShareVideoLinkFragment.newInstance(folderId)
                }
                5 -> {
                    textMsg = getString(R.string.str_menu_name_share_a_learning_material)
                    image =
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_share_learning_material
                        )!!
                    fragment =
                        LearningMaterialFragment.newInstance(folderId)
                }
                else -> {
                    textMsg = getString(R.string.str_menu_name_class_discussions)
                    image =
                        ContextCompat.getDrawable(this, R.drawable.ic_share_discussion)!!
                    fragment =
                        StartDiscussionFragment.newInstance(folderId)
                }
            }
            // The form is swapped before the selector is updated, so the label always names the
            // fragment now in the container.
            addFragment(fragment)
            mViewBinding.txtQuestionsType.setText(textMsg)
            // txtDis is hidden after every selection, including the first one made from onCreate.
            mViewBinding.txtDis.setVisibility(View.GONE)
            val arrowDown = ContextCompat.getDrawable(this, R.drawable.ic_arrow_filled_down)
            // setCompoundDrawables draws with each drawable's own bounds, so the icon is set to 50
            // by 50 and the arrow to 40 by 50 before they are placed left and right.
            image.setBounds(0, 0, 50, 50)
            arrowDown!!.setBounds(0, 0, 40, 50)
            mViewBinding.txtQuestionsType.setCompoundDrawables(image, null, arrowDown, null)
        }
    }


    override fun onStart() {
        super.onStart()
        Log.e("onStart True false", "onStart True false");
        // Registration is paired with unregistering in onStop, so a selection made while the
        // activity is stopped is not delivered.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        Log.e("onStop True false", "onStop True false")
        EventBus.getDefault().unregister(this)

    }

    fun addMaterial(){
        var bodyParams: MultipartBody.Builder = MultipartBody.Builder()
        bodyParams.addFormDataPart("videourl", "")
        bodyParams.addFormDataPart("link", "")
    }

}
