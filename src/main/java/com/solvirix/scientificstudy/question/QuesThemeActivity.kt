/*
 * Lets the user choose a question template image, how that image is aligned and a header colour,
 * then hands the choice back to the calling screen as JSON. onCreate reads any earlier choice from
 * the intent, builds a horizontal grid of templates from user preferences with a "No Template"
 * entry first, and restores the earlier alignment, colour and template. themeDataModel is the
 * shared state: setThemeData, setAlignmentOfImage and onItemClickListener each write their part of
 * it, and onBackPressed turns it into JSON. readIntent must run before attachAdapter, because
 * restoring the earlier choice depends on strThemeData.
 */
package com.solvirix.scientificstudy.question

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.activity.BaseActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.ActivityQueThemeBinding
import com.solvirix.scientificstudy.question.adapter.QuestionThemeAdapter
import com.solvirix.scientificstudy.question.fragment.BSThemeColor
import com.solvirix.scientificstudy.question.model.ThemeDataModel

/**
 * The same extra key is used for the JSON that comes in and for the JSON sent back in the result.
 */
private const val QUE_THEME_MEDIA = "QUE_THEME_MEDIA"

class QuesThemeActivity : BaseActivity<ActivityQueThemeBinding, AddQuestionViewModel>(),
        QueThemeNavigator {

    private var mViewModel: AddQuestionViewModel? = null
    private var mUsername: String? = null
    lateinit var binding: ActivityQueThemeBinding
    var mContext: Context? = null
    lateinit var userPref: UserPreference
    lateinit var queThemeAdapter: QuestionThemeAdapter
    private var mActionBar: ActionBar? = null
    private var userId: Int = 0

    /**
     * Stays empty when no earlier choice was passed in; attachAdapter then uses centre alignment
     * and the first grid entry.
     */
    private var strThemeData: String = ""
    var themeDataModel: ThemeDataModel = ThemeDataModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_que_theme
    }

    override fun getViewModel(): AddQuestionViewModel {

        mViewModel = AddQuestionViewModel()
        // The provider returns the ViewModel scoped to this activity, which takes the place of the
        // instance built on the line above.
        mViewModel = ViewModelProviders.of(this)[AddQuestionViewModel::class.java]
        return mViewModel!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBinding()
        mContext = this
        userPref = UserPreference.getInstance(this)
        // Must come before attachAdapter, which reads strThemeData to restore the earlier choice.
        readIntent()
        attachAdapter()
        attachListener()

    }

    private fun readIntent() {
        if (intent.hasExtra(QUE_THEME_MEDIA)) {
            strThemeData = intent.getStringExtra(QUE_THEME_MEDIA).toString()
        }
    }

    private fun attachListener() {

        binding.imgColorPicker.setOnClickListener {
            BSThemeColor.newInstance().show(supportFragmentManager, "")
        }
        binding.imgBack.setOnClickListener { this@QuesThemeActivity.onBackPressed() }
        binding.txtAlignment.setOnClickListener {
            showAlignmentOption(it)
        }
    }


    /**
     * Every exit, including up navigation through onSupportNavigateUp, returns RESULT_OK with the
     * current selection, so the caller always gets a result.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(QUE_THEME_MEDIA, Gson().toJson(themeDataModel))
        setResult(RESULT_OK, intent)
        finish()
    }



    fun attachAdapter() {
        val list = ArrayList<ThemeDataModel>()
        userPref.helpArticalPref?.let { it ->
            it.questionTemplate?.let {
                // Calling toString on a null url or name gives the text "null", so entries always
                // have non-null strings.
                list.addAll(it.map { ThemeDataModel(it!!.templateImageUrl.toString(), it.templateName.toString()) })
            }
        }
        // Inserted after the preference templates are added, so position 0 is always the
        // no-template entry, and that entry is the default when no JSON came in.
        list.add(0, ThemeDataModel(0, "No Template"))
        queThemeAdapter = QuestionThemeAdapter(mContext!!, list)
        queThemeAdapter.setOnItemClickListener(object : QuestionThemeAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                setThemeData(queThemeAdapter.getItemData(position))
            }
        })
        // Three rows that scroll sideways.
        binding.rvTheme.layoutManager = GridLayoutManager(mContext, 3, RecyclerView.HORIZONTAL, false)
        binding.rvTheme.adapter = queThemeAdapter
            // Restores the saved alignment code; 3 means centre and is the default.
            setAlignmentOfImage(when (strThemeData.isNotEmpty()) {
                true -> Gson().fromJson<ThemeDataModel>(strThemeData, ThemeDataModel::class.java).alignment
                false -> 3
            })
        val itemData = when (strThemeData.isEmpty()) {
            true -> queThemeAdapter.getItemData(0)
            // The JSON is parsed again here, and its url and name become the displayed template. A
            // saved colour goes through the same handler as a colour picked live; the "#" is
            // needed by parseColor, so a stored "ff2196f3" is read as "#ff2196f3".
            false -> Gson().fromJson(strThemeData, ThemeDataModel::class.java).apply {
                if (colorCodeHexa.isNotEmpty()) onItemClickListener(android.graphics.Color.parseColor("#"+colorCodeHexa))
            }
        }
        setThemeData(itemData)
    }

    private fun showAlignmentOption(actionView: View) {
        val popupMenu = PopupMenu(this, actionView, GravityCompat.END)
        popupMenu.menuInflater.inflate(R.menu.alignment_option_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener {
            // Menu ids map to the codes 1 for left and 2 for right; any other item counts as
            // centre.
            setAlignmentOfImage(when (it.itemId) {
                R.id.menu_left -> 1
                R.id.menu_right -> 2
                else -> 3
            })
            true
        }
        popupMenu.show()
    }

    /**
     * Codes are 1 left, 2 right and 3 centre. A constraint value of 0 ties an edge to the parent,
     * and -1 removes that constraint. Any other code changes nothing except pinning the bottom
     * edge.
     */
    private fun setAlignmentOfImage(itemId: Int) {
        val layoutParam = binding.imgMainTheme.layoutParams as ConstraintLayout.LayoutParams
        layoutParam.bottomToBottom = 0
        when (itemId) {
            1 -> {
                binding.txtAlignment.text = "Left"
                setHeightWidthOfImage()
                themeDataModel.alignment = 1
                layoutParam.startToStart = 0
                layoutParam.endToEnd = -1
            }
            2 -> {
                binding.txtAlignment.text = "Right"
                setHeightWidthOfImage()
                themeDataModel.alignment = 2
                layoutParam.endToEnd = 0
                layoutParam.startToStart = -1
            }
            3 -> {
                binding.txtAlignment.text = "Center"
                themeDataModel.alignment = 3
                // Centre makes the image full width with its natural height, while left and right
                // use a fixed square.
                binding.imgMainTheme.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.imgMainTheme.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.imgMainTheme.requestLayout()
                layoutParam.startToStart = 0
                layoutParam.endToEnd = 0
            }
        }
        // Setting the layout params again is what makes the constraint changes take effect.
        binding.imgMainTheme.layoutParams = layoutParam
    }

    private fun setHeightWidthOfImage() {
        // These are raw pixels, not dp, so the size on screen depends on the screen density.
        binding.imgMainTheme.layoutParams.height = 700
        binding.imgMainTheme.layoutParams.width = 700
        binding.imgMainTheme.requestLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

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

    private fun setThemeData(itemData: ThemeDataModel) {
        // Only the url and name are copied, so the alignment and colour already in themeDataModel
        // are kept.
        themeDataModel.imageUrl = itemData.imageUrl
        themeDataModel.themeName = itemData.themeName
        Glide.with(mContext!!).load(itemData.imageUrl).into(binding.imgMainTheme)
        binding.txtThemeName.text = itemData.themeName
    }

    companion object {
        private const val TAG = "ChatActivity"
    }

    override fun onItemClickListener(colorCode: Int) {
        // The hex string holds the ARGB value without "#"; opaque red 0xFFFF0000 is stored as
        // "ffff0000", which the restore path in attachAdapter can parse again.
        themeDataModel.colorCodeHexa = Integer.toHexString(colorCode)
        // Top-to-bottom gradient that stays white for the first two stops and fades into the
        // chosen colour at the bottom.
        val shape = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.WHITE, Color.WHITE, colorCode))
        shape.cornerRadius = 0f
        binding.header.background = shape
    }
}
