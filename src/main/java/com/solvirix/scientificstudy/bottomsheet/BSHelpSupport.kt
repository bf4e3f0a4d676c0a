/*
 * Shows a bottom sheet of help articles picked by the screen type passed in and by the signed-in
 * user's role. newInstance puts the type into the arguments, and onCreate reads it along with the
 * stored user and logs an analytics event. onCreateView then builds the list through
 * attachAdapter, which calls setData. setData fills supportMap with articles grouped by title and
 * copies its keys into gropList; SupportAdapter holds both collections, so they are changed in
 * place and the adapter is then notified. onCreateDialog and onStart make the sheet open expanded
 * and as wide as the screen.
 */
package com.solvirix.scientificstudy.bottomsheet

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Login.model.helpArtical.HelpArticle
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.BsLayoutSupportBinding
import com.solvirix.scientificstudy.library.RadiobuttonAdapter
import com.solvirix.scientificstudy.library.model.RadioButtonModel
import com.solvirix.scientificstudy.support.SupportAdapter
import com.solvirix.scientificstudy.widget.CustomProgressDialog

/**
 * These are argument keys. newInstance and readArgument use the literal text "ARG_TYPE" rather
 * than this constant, so the two literals and this value must stay equal.
 */
private const val ARG_ITEM_ID = "ARG_ITEM_ID"
private const val ARG_ASSIGNED_DETAIL = "ARG_ASSIGNED_DETAIL"
private const val ARG_TYPE = "ARG_TYPE"

class BSHelpSupport : BottomSheetDialogFragment(), View.OnClickListener {
    companion object {
        /**
         * Keeps the type in the fragment arguments so that it is still there when the fragment is
         * recreated, and readArgument picks it up in onCreate.
         */
        fun newInstance(type: String): BSHelpSupport {
            val support = BSHelpSupport()
            val bundle = Bundle()
            bundle.putString("ARG_TYPE", type)
            support.arguments = bundle
            return support
        }
    }

    lateinit var binding: BsLayoutSupportBinding
    /**
     * Stays empty if no type argument was given; setData then matches no branch and shows the
     * empty message.
     */
    private var type = ""
    private lateinit var userPref: UserPreference
    private lateinit var userData: UserModel
    /**
     * Maps an article title to the articles that carry it. The same instance is given to
     * SupportAdapter, so it is cleared and refilled, never replaced.
     */
    private val supportMap = HashMap<String?, List<HelpArticle?>>()
    /**
     * Holds the group titles in the order of supportMap's keys and is shared with SupportAdapter
     * by reference, like supportMap.
     */
    private val gropList = ArrayList<String>()
    private var customProgressDialog: CustomProgressDialog? = null
    private lateinit var supportAdapter: SupportAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // userPref and userData must be set here, because onCreateView runs after onCreate and
        // setData reads both of them.
        userPref = UserPreference.getInstance(requireContext())
        userData = userPref.getUserData()
        readArgument()

        //save analytics
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // All three entries carry the class's simple name under keys taken from string resources,
        // and they are logged under one fixed event name.
        val eventBundle = Bundle()
        eventBundle.putString(
            getString(R.string.str_menu_name),
            BSHelpSupport::class.java.simpleName
        )
        eventBundle.putString(
            getString(R.string.str_sub_menu),
            BSHelpSupport::class.java.simpleName
        )
        eventBundle.putString(
            getString(R.string.str_page_name),
            BSHelpSupport::class.java.simpleName
        )
        firebaseAnalytics.logEvent("ScientificstudyApp", eventBundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachAdapter must run after binding is assigned, since it sets up binding.rvComment.
        binding = DataBindingUtil.inflate(inflater, R.layout.bs_layout_support, container, false)
        attachAdapter()
        binding.imgClear.setOnClickListener { dismiss() }
        return binding.root
    }


    /*
     * Attach adapter to recycler view
     * */
    private fun attachAdapter() {
        // Gathers each stored article's articleType. The toSet call below drops repeats, so two
        // articles of type "quiz" give a single RadioButtonModel. A null type becomes the text
        // "null".
        val articleTypes = userPref.helpArticalPref?.helpArticles?.map {data ->
            data?.articleType
        }
        articleTypes?.toSet()?.forEach {
            menuList.add(RadioButtonModel(it.toString()))
        }
        // The adapter has to exist before setData runs, because setData calls expandAllGroup and
        // notifyDataSetChanged on it.
        supportAdapter = SupportAdapter(requireContext(), gropList, supportMap)
        binding.rvComment.layoutManager = LinearLayoutManager(requireContext())
        binding.rvComment.isNestedScrollingEnabled = false
        binding.rvComment.adapter = supportAdapter

        setData()
    }

    /**
     * Holds one RadioButtonModel per distinct article type, filled in attachAdapter.
     */
    var menuList = ArrayList<RadioButtonModel>()
    private var menuAdapter : RadiobuttonAdapter? =null

    /**
     * Rebuilds the grouped articles for the current type and role; the map is cleared first so a
     * repeat call never stacks groups from an earlier pass. Types other than practice, class,
     * library and today fall to the course_plan and PRACTICE_QUIZ checks, and a type matching
     * neither leaves the map empty.
     */
    private fun setData() {
        supportMap.clear()
        if (type == "practice") {
            if(userData.roleTitle == "Parent")
            {
                // A null article list from getHelpArticles() is read as empty here; the
                // same holds for every branch below. Parents are shown the student article,
                // everyone else the teacher one.
                supportMap.putAll(userPref.helpArticalPref?.helpArticles.orEmpty()
                    .filter { it?.audience == "student" && it.articleTitle == "Create questions and Learn with classmates" }.groupBy { data->
                        data?.articleTitle
                    })
            }
            else {
                supportMap.putAll(userPref.helpArticalPref?.helpArticles.orEmpty()
                    .filter {
                        it?.audience == "teacher"
                                && it.articleTitle=="How to Create questions and assign to students"
                    }.groupBy { data ->
                        data?.articleTitle
                    })

            }
        }
        else if(type == "class"){
            // Only teacher articles are searched here, whatever the user's role; the today branch
            // below works the same way.
            supportMap.putAll(userPref.helpArticalPref?.helpArticles.orEmpty()
                .filter { it?.audience =="teacher"
                        && it.articleTitle=="Schedule a Online Class"}.groupBy { data->
                    data?.articleTitle
                })
        }
        else if(type == "library"){
            if(userData.roleTitle == "Parent")
            {
                supportMap.putAll(userPref.helpArticalPref?.helpArticles.orEmpty()
                    .filter { it?.audience == "student" && it.articleTitle == "Create questions and Learn with classmates" }.groupBy { data->
                        data?.articleTitle
                    })
            }
            else {
                supportMap.putAll(userPref.helpArticalPref?.helpArticles.orEmpty()
                    .filter {
                        it?.audience == "teacher"
                                && (it.articleTitle=="How to Create questions and assign to students")
                    }.groupBy { data ->
                        data?.articleTitle
                    })

            }
        }
        else if(type == "today"){
            supportMap.putAll(userPref.helpArticalPref?.helpArticles.orEmpty()
                .filter { it?.audience =="teacher"
                        && it.articleTitle=="Send a message"}.groupBy { data->
                    data?.articleTitle
                })
        }
        else {
            // The remaining types pick the article: course planning and practice quiz screens.
            if(type=="course_plan") {
                // Each filter requires one exact title, so groupBy gives at most one key. For
                // example, two teacher articles both titled "How to plan course schedules?" become
                // one key that maps to a list of two.
                supportMap.putAll(userPref.helpArticalPref?.helpArticles.orEmpty()
                    .filter { it?.audience == "teacher" && it.articleTitle == "How to plan course schedules?" }.groupBy { data ->
                        data?.articleTitle
                    })
            }
            else if(type=="PRACTICE_QUIZ"){
                supportMap.putAll(userPref.helpArticalPref?.helpArticles.orEmpty()
                    .filter { it?.audience == "teacher" && it.articleTitle == "How to create a Quiz" }
                    .groupBy { data ->
                        data?.articleTitle
                    })
            }
        }

        // gropList is rebuilt from the new keys after the map changes, so the adapter's group
        // positions match the map again. A null title key is added as the text "null".
        gropList.clear()
        for (key in supportMap.keys) {
            gropList.add(key.toString())
        }
        // An empty gropList, whether from an unknown type, a missing article or a null article
        // list, shows the no-record view.
        setEmptyMessage(gropList.isEmpty())
        supportAdapter.expandAllGroup()
        supportAdapter.notifyDataSetChanged()
    }

    /**
     * Only shows the inline progress bar inside the sheet; no separate dialog is opened.
     */
    fun showCustomProgressDialog(canCancel: Boolean) {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideCustomProgressDialog() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Builds a plain platform AlertDialog whose OK button cancels it.
     */
    private fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, _ -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }

    /**
     * The !! on includeBinding throws if the included layout's binding is null. Hiding the view
     * also blanks the message text.
     */
    private fun setEmptyMessage(isVisible: Boolean) {
        if (isVisible) {
            binding.includeBinding!!.noRecord.visibility = View.VISIBLE
            binding.includeBinding!!.noRecordMsg.text = "Article not found. Please try to find in knowledge base"
        } else {
            binding.includeBinding!!.noRecord.visibility = View.GONE
            binding.includeBinding!!.noRecordMsg.text = ""
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener waits until the dialog is shown, because only then does the
        // design_bottom_sheet container exist. The !! throws if that view is not found.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            // Forces the expanded state so the sheet opens at full height instead of its collapsed
            // peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The window's width is set to the screen width in pixels and its height to match parent.
        // dialog is read with a safe call because it can be null when no dialog was created.
        val displayMetrics = resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        dialog?.window?.setLayout(widthPixels, LinearLayout.LayoutParams.MATCH_PARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    private fun readArgument() {
        val arg = arguments
        if (arg != null) {
            if (arg.containsKey("ARG_TYPE")) {
                // If the key is present but holds null, toString turns it into the text "null",
                // which matches no branch in setData.
                type = arg.getString("ARG_TYPE").toString()
            }
        }
    }

    /**
     * This satisfies View.OnClickListener but handles no view; the clear button's listener is set
     * in onCreateView instead.
     */
    override fun onClick(view: View) {
    }
}
