/*
 * Opens an editing screen for one piece of study material and shows the matching editor fragment
 * inside it. onCreate reads the type, folder id, item data string and edit flag from the launching
 * intent and loads the user's details from UserPreference. It then passes a QuestionTypeEvent to
 * manageMaterial, which picks a fragment, swaps it into the container and sets the header text and
 * icons. The cancel icon, the toolbar up arrow and the system back press all go through
 * onBackPressed, which asks for confirmation before finishing.
 */
package com.solvirix.scientificstudy.material

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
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
import com.solvirix.scientificstudy.material.fragment.edit.EditLearningMaterialFragment
import com.solvirix.scientificstudy.material.fragment.edit.EditShareImageFragment
import com.solvirix.scientificstudy.material.fragment.edit.EditShareLinkFragment
import com.solvirix.scientificstudy.material.fragment.edit.EditShareVideoLinkFragment
import com.solvirix.scientificstudy.material.fragment.edit.EditStartDiscussionFragment

class EditMaterialActivity : BaseActivity<ActivityAddMaterialBinding, AddMaterialViewModel>() {

    private lateinit var iService: IService


    var schoolCode: String? = null

    lateinit var mViewBinding: ActivityAddMaterialBinding

    private var mActionBar: ActionBar? = null


    /**
     * Stays empty unless the intent carries EXT_FOLDER_ID. It is handed unchanged to whichever
     * fragment manageMaterial creates.
     */
    private var folderId: String = ""
    /**
     * Item data string from EXT_MATERIAL_ITEM_DATA, passed as-is to the chosen fragment. It stays
     * empty when the extra is absent.
     */
    private var materialData: String = ""

    /**
     * Passed to the fragment and also decides whether the header shows the drop-down arrow.
     */
    private var isEdit: Boolean = false

    /**
     * Set from UserPreference in onCreate, after readArgument and setToolBar have run.
     */
    private var userId: Int = 0
    private var mUsername: String? = null
    var mContext: Context? = null

    lateinit var userPreference: UserPreference
    private var mViewModel: AddMaterialViewModel? = null

    /**
     * Zero means no EXT_MATERIAL_TYPE extra was given. onCreate maps zero to type 1 before calling
     * manageMaterial.
     */
    private var materialType: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_add_material
    }

    /**
     * Returns the AddMaterialViewModel scoped to this activity through ViewModelProviders, so the
     * same instance is returned while the activity is recreated. The value is also kept in
     * mViewModel.
     */
    override fun getViewModel(): AddMaterialViewModel {
        mViewModel = AddMaterialViewModel()
        mViewModel = ViewModelProviders.of(this).get(AddMaterialViewModel::class.java)

        return mViewModel!!
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be stored before setToolBar runs, because setToolBar reads
        // mViewBinding.toolbar.
        mViewBinding = getBinding()
        iService =
            DataRepo(IService::class.java, this).service
        // Must run before manageMaterial, because each fragment is built from folderId, isEdit and
        // materialData read here.
        readArgument()
        setToolBar()
        userPreference = UserPreference.getInstance(this)
        mContext = this
        userId = userPreference.userId
        mUsername = userPreference.userName
        schoolCode = userPreference.schoolCode
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Captured after the second setSupportActionBar call, so it belongs to the toolbar found
        // by R.id.toolbar.
        mActionBar = supportActionBar
        // No material type given: fall back to a class discussion
        when (materialType) {
            0 -> {
                val it = QuestionTypeEvent(1)
                manageMaterial(it)
            }
            else -> {
                val it = QuestionTypeEvent(materialType)
                manageMaterial(it)
            }
        }

        // Goes through onBackPressed, so the cancel icon shows the same confirmation dialog as the
        // back key.
        mViewBinding.imgCancel.setOnClickListener {
            onBackPressed()
        }


    }

    /**
     * Does not call super, so back never closes the screen directly. Only the dialog's OK button
     * calls finish.
     */
    override fun onBackPressed() {
        showBackConfirmDialog()
    }

    private fun showBackConfirmDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Alert")
        builder.setMessage("Make sure to save the content before you leave.")
        builder.setPositiveButton(
            android.R.string.ok,
            DialogInterface.OnClickListener { dialog, which -> finish() })
        builder.setNegativeButton(
            android.R.string.cancel,
            DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
        builder.create().show()
    }

    /**
     * @see readArgument  read material type, folder id, material data and edit flag from intent
     *
     *
     */

    private fun readArgument() {
        // Each extra overwrites its default only when present, so a missing extra leaves the
        // field's initial value.
        if (intent.hasExtra("EXT_MATERIAL_TYPE")) {
            materialType = intent.getIntExtra("EXT_MATERIAL_TYPE", 0)
        }

        if (intent.hasExtra("EXT_FOLDER_ID")) {
            folderId = intent.getStringExtra("EXT_FOLDER_ID").toString()
        }
        if (intent.hasExtra("EXT_MATERIAL_ITEM_DATA")) {
            materialData = intent.getStringExtra("EXT_MATERIAL_ITEM_DATA").toString()
        }
        if (intent.hasExtra("IS_EDIT")) {
            isEdit = intent.getBooleanExtra("IS_EDIT", false)
        }

    }

    /**
     * @see addFragment  replace fragment
     *
     *
     */

    private fun addFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // replace removes any fragment already in R.id.container before adding this one. commit is
        // asynchronous, so the swap happens after this method returns.
        fragmentTransaction.replace(R.id.container, fragment, "")
        fragmentTransaction.commit()

    }

    private fun setToolBar() {

        setSupportActionBar(mViewBinding.toolbar)

    }


    /**
     * @see onSupportNavigateUp  on back arrow press ask for confirmation before leaving
     *
     *
     */

    override fun onSupportNavigateUp(): Boolean {
        // Routes the up arrow through the same confirmation dialog as the back key. Returning true
        // reports the event as handled.
        onBackPressed()
        return true
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Maps the event type to a header label, an icon and an editor fragment, then shows them. For
     * example, type 4 gives the share-a-video label, ic_share_video and
     * EditShareVideoLinkFragment. Types 1 and 2 and any unlisted value, such as 6, fall back to
     * the class discussion fragment. A null event does nothing.
     */
    private fun manageMaterial(it: QuestionTypeEvent?) {
        it?.let {
            val fragment: Fragment
            val dis: String
            var drawable: Drawable
            when (it.type) {
                1 -> {
                    dis = getString(R.string.str_menu_name_class_discussions)
                    // The !! throws a NullPointerException if the drawable resource cannot be
                    // loaded.
                    drawable = ContextCompat.getDrawable(
                        this@EditMaterialActivity,
                        R.drawable.ic_share_discussion
                    )!!
                    fragment =
                        EditStartDiscussionFragment.newInstance(folderId, isEdit, materialData)
                }
                2 -> {
                    dis = getString(R.string.str_menu_name_class_discussions)
                    drawable = ContextCompat.getDrawable(
                        this@EditMaterialActivity,
                        R.drawable.ic_share_discussion
                    )!!
                    fragment =
                        EditStartDiscussionFragment.newInstance(folderId, isEdit, materialData)
                }
                3 -> {
                    dis = getString(R.string.str_menu_name_share_an_image)
                    drawable = ContextCompat.getDrawable(
                        this@EditMaterialActivity,
                        R.drawable.ic_share_an_image
                    )!!
                    fragment = EditShareImageFragment.newInstance(folderId, isEdit, materialData)

                }
                4 -> {
                    dis = getString(R.string.str_menu_name_share_a_video)
                    drawable = ContextCompat.getDrawable(
                        this@EditMaterialActivity,
                        R.drawable.ic_share_video
                    )!!
                    fragment = EditShareVideoLinkFragment.newInstance(folderId, isEdit, materialData)

                }
                5 -> {
                    dis = getString(R.string.str_menu_name_share_a_learning_material)
                    drawable = ContextCompat.getDrawable(
                        this@EditMaterialActivity,
                        R.drawable.ic_share_link
                    )!!
                    fragment = EditLearningMaterialFragment.newInstance(folderId, isEdit, materialData)
                }
                7 -> {
                    dis = getString(R.string.str_menu_name_share_a_link)
                    drawable = ContextCompat.getDrawable(
                        this@EditMaterialActivity,
                        R.drawable.ic_share_learning_material
                    )!!
                    fragment =EditShareLinkFragment.newInstance(folderId, isEdit, materialData)
                }
                else -> {
                    dis = getString(R.string.str_menu_name_class_discussions)
                    drawable = ContextCompat.getDrawable(
                        this@EditMaterialActivity,
                        R.drawable.ic_share_discussion
                    )!!
                    fragment =
                        EditStartDiscussionFragment.newInstance(folderId, isEdit, materialData)
                }
            }
            // The fragment is committed before the header is updated, but both happen within this
            // call.
            addFragment(fragment)

            mViewBinding.txtQuestionsType.text = dis
            // The second description line is hidden for every type.
            mViewBinding.txtDis.visibility = View.GONE
            val drawableNew =
                ContextCompat.getDrawable(this@EditMaterialActivity, R.drawable.ic_arrow_filled_down)


            // setCompoundDrawables draws each drawable at its current bounds, so bounds must be
            // set first. Without them the icons would not appear. The type icon is drawn at 50 by
            // 50 pixels.
            drawable.setBounds(0, 0, 50, 50)


            // The arrow is sized 40 wide by 50 high. Its bounds are set even when isEdit is false
            // and the arrow is not shown.
            drawableNew!!.setBounds(0, 0, 40, 50)

            // The drop-down arrow is shown only in edit mode
            mViewBinding.txtQuestionsType.setCompoundDrawables(
                drawable, null, if (isEdit) drawableNew else null,
                null
            )


        }
    }


    companion object {
        private const val TAG = "ChatActivity"

    }


}
