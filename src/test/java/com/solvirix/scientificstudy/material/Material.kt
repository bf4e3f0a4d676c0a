package com.solvirix.scientificstudy.material

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.dashboard.openDashboardAs
import com.solvirix.scientificstudy.dashboard.waitFor
import com.solvirix.scientificstudy.library.fragm.LibFolderFragment
import com.solvirix.scientificstudy.library.layOut
import com.solvirix.scientificstudy.library.rows
import com.solvirix.scientificstudy.library.texts
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Signs the seed's teacher in and opens the add-material screen as the classroom's share sheet
 * (BSMaterialOptionForTeach) does, with the type it sends: 3 image, 4 video, 7 link, 5 learning
 * material, 1 discussion, 2 praise.
 */
internal fun openAddMaterial(type: Int): AddMaterialActivity {
    openDashboardAs("teacher")
    // The extra key must be the one the screen reads. Otherwise it opens without the type it was
    // asked for.
    val intent = Intent().setClassName("com.solvirix.scientificstudy", AddMaterialActivity::class.java.name)
        .putExtra("EXT_MATERIAL_TYPE", type)
    return Robolectric.buildActivity(AddMaterialActivity::class.java, intent).setup().get().also {
        waitFor()
        // Lay the screen out so its lists have view holders for the tests to tap.
        it.window.decorView.layOut()
    }
}

/** The form the screen shows. */
@Suppress("UNCHECKED_CAST")
internal fun <T : Fragment> AppCompatActivity.form(): T =
    supportFragmentManager.findFragmentById(R.id.container) as T

/** Taps the toolbar's Save and lets the stand-in answer. */
internal fun Activity.save() {
    findViewById<View>(R.id.txtSave).performClick()
    // A refused save leaves the screen open, so callers check isFinishing or the latest dialog
    // afterwards.
    waitFor { isFinishing }
}

/**
 * The library's content tab for Grade 6 / Mathematics (the teacher's first grade and subject, where
 * a material saved without a folder goes), hosted on its own.
 */
internal fun contentTab(): LibFolderFragment {
    // The host is a bare activity. Grade and subject are written to preferences before the tab is
    // added, so its first load uses them.
    val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val pref = UserPreference.getInstance(host)
    pref.masterGradeData = DropDownModel(1, "Grade 6")
    pref.masterSubjectData = DropDownModel(1, "Mathematics")
    val tab = LibFolderFragment()
    // commitNow creates the tab's view at once, so waitFor can let its first load finish.
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
    waitFor()
    return tab
}

/** Answers the picker the screen opened last with [file], as the gallery or file app would. */
internal fun Activity.pick(file: java.io.File) {
    // receiveResult needs the very intent the screen started, so the result reaches that request.
    val request = shadowOf(this).nextStartedActivityForResult
    shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file)))
    waitFor()
}

/** A small file of that name to attach. */
internal fun attachmentFile(name: String): java.io.File =
    java.io.File(System.getProperty("java.io.tmpdir"), name).apply { writeBytes(ByteArray(64) { it.toByte() }) }

/** Types [text] into a rich-text editor. */
internal fun com.github.irshulx.Editor.type(text: String) {
    (0 until childCount).map { getChildAt(it) }.filterIsInstance<android.widget.EditText>().first().setText(text)
}

/** The text a rich-text editor shows. */
internal fun com.github.irshulx.Editor.text(): String =
    (0 until childCount).map { getChildAt(it) }.filterIsInstance<android.widget.EditText>().first().text.toString().trim()

/** The texts of the content tab's folders and items. */
internal fun LibFolderFragment.shown(): List<String> = binding.exFolderOne.rows().flatMap { it.texts() }

/**
 * Opens the item [title] of the content tab for viewing (its title) or editing (its edit box), and
 * gives the screen the tab starts.
 */
internal fun LibFolderFragment.open(title: String, edit: Boolean): EditMaterialActivity {
    // first() throws if no row shows [title], so titles in the tab should be unique.
    val row = binding.exFolderOne.rows().first { r -> r.texts().contains(title) }
    row.findViewById<View>(if (edit) R.id.cbEdit else R.id.txtTitle).performClick()
    waitFor()
    // Robolectric records the started activity but does not launch it, so its intent is replayed
    // into a built activity.
    val intent = shadowOf(requireActivity()).nextStartedActivity
    return Robolectric.buildActivity(EditMaterialActivity::class.java, intent).setup().get().also {
        // Wait first for the form's view, then once more for its loaded data to be bound.
        waitFor { it.supportFragmentManager.findFragmentById(R.id.container)?.view != null }
        waitFor()
        it.window.decorView.layOut()
    }
}

/** The address the screen handed Glide for [view] (the model of the request Glide keeps on the view). */
internal fun glideUrl(view: android.widget.ImageView): String {
    val request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)!!
    // Reads Glide's field "model" by reflection. This fails if the request class has no field of
    // that name.
    return request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request).toString()
}

/** Whether the stand-in answers [url] with a file (HTTP 200). */
internal fun served(url: String): Boolean = (java.net.URL(url).openConnection() as java.net.HttpURLConnection).responseCode == 200
