package com.solvirix.scientificstudy.question

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.solvirix.scientificstudy.Login.activity.AuthActivity
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.dashboard.waitFor
import com.solvirix.scientificstudy.question.fragment.QuestionFormFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.Store

/** Signs in on the auth screen as the stand-in's seed user [user], as the app does. */
internal fun signInAs(user: String) {
    // The property names the user to sign in as; each test clears it in its @After.
    System.setProperty("stubserver.user", user)
    val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
    // admin signs in through btnOwner, and every other user through btnLogin.
    auth.findViewById<View>(if (user == "admin") R.id.btnOwner else R.id.btnLogin).performClick()
    // Sign-in counts as done once the auth screen has started its next activity.
    waitFor { shadowOf(auth).peekNextStartedActivity() != null }
}

/** The question form shown in a question screen's container, once its lists are there. */
internal fun FragmentActivity.questionForm(): QuestionFormFragment {
    // The fragment's view exists only after it is attached, so the wait comes before the cast
    // below.
    waitFor { supportFragmentManager.findFragmentById(R.id.container)?.view != null }
    val form = supportFragmentManager.findFragmentById(R.id.container) as QuestionFormFragment
    // More than one entry means each list has come in past its first entry.
    waitFor { (form.binding.spShareMode.adapter?.count ?: 0) > 1 && (form.binding.spSubject.adapter?.count ?: 0) > 1 }
    return form
}

/** Taps the header's question type and then the card [cardId] of the sheet that opens. */
internal fun FragmentActivity.pickType(cardId: Int) {
    findViewById<View>(R.id.txtQuestionsType).performClick()
    waitFor { supportFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
    // The waitFor above guarantees that a dialog fragment with a view exists, so first() cannot
    // throw here.
    val sheet = supportFragmentManager.fragments.first { it is DialogFragment && it.view != null } as DialogFragment
    sheet.requireView().findViewById<View>(cardId).performClick()
    waitFor()
}

/** Types the question into the rich-text editor. */
internal fun QuestionFormFragment.typeQuestion(text: String) {
    (binding.editor.getChildAt(0) as EditText).setText(text)
}

/** Lays out the option list and gives its row [position]. */
internal fun QuestionFormFragment.optionRow(position: Int): View {
    val list: RecyclerView = binding.recyclerView
    // With no measure and layout pass, a RecyclerView makes no rows and
    // findViewHolderForAdapterPosition gives null. Here it is 720 wide and up to 2000 tall.
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 720, 2000)
    // Throws when the row at position does not fit in those 2000 pixels.
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** Types option [position] and marks it right when [right]. */
internal fun QuestionFormFragment.option(position: Int, text: String, right: Boolean = false) {
    optionRow(position).findViewById<EditText>(R.id.edtDetail).setText(text)
    if (right) optionRow(position).findViewById<View>(R.id.radioButton).performClick()
}

/** Taps Save; gives the message of the check that stopped it, or null when the screen closed. */
internal fun Activity.save(): String? {
    // Kept so the wait below can spot a new dialog by identity: a failed check shows one, and a
    // passed save finishes the screen.
    val before = ShadowAlertDialog.getLatestAlertDialog()
    findViewById<View>(R.id.txtSave).performClick()
    waitFor { isFinishing || ShadowAlertDialog.getLatestAlertDialog() !== before }
    if (isFinishing) return null
    val dialog = ShadowAlertDialog.getLatestAlertDialog()
    val message = shadowOf(dialog).message.toString()
    // Dismissed so the next save() compares against this dialog, not a newer one.
    dialog.dismiss()
    return message
}

/** The stand-in's question row whose title holds [text]. */
internal fun storedQuestion(text: String): JsonObject =
    Store.list("questions").map { it.asJsonObject }.last { it.get("title").asString.contains(text) }

/** "answer=isCorrect" of each answer of a stored question. */
internal fun JsonObject.answers(): List<String> =
    getAsJsonArray("answer").map { it.asJsonObject }.map { it.get("answer").asString + "=" + it.get("isCorrect").asBoolean }

/** Starts the activity of type [T] that [from] asked for, as Android would. */
internal inline fun <reified T : Activity> next(from: Activity): T {
    var intent: Intent? = shadowOf(from).nextStartedActivity
    // Each call removes one started intent, so activities started before T are skipped. intent!!
    // throws when no T was started.
    while (intent != null && intent.component?.className != T::class.java.name) intent = shadowOf(from).nextStartedActivity
    return Robolectric.buildActivity(T::class.java, intent!!).setup().get()
}

/** Lays a view out on a phone-sized screen, so lists make their rows. */
internal fun View.layOut(): View {
    // Height may be up to 6000 pixels so long lists make all their rows. Layout then uses the
    // measured height.
    measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 720, measuredHeight)
    return this
}

/** Row [position] of a list, laid out. */
internal fun RecyclerView.rowAt(position: Int): View {
    // Lays out again on each poll, because a row appears only once the adapter has items and a
    // layout pass has run.
    waitFor { (adapter?.itemCount ?: 0) > position && layOut().let { findViewHolderForAdapterPosition(position) != null } }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The bottom sheet of type [T] that is showing. */
internal inline fun <reified T : DialogFragment> FragmentActivity.sheet(): T {
    waitFor { supportFragmentManager.fragments.any { it is T && it.view != null } }
    // Takes the last one, so a sheet opened over an older one of the same type is used.
    return supportFragmentManager.fragments.filterIsInstance<T>().last()
}

/** Taps the item [title] of the popup menu that is showing. */
internal fun clickPopupItem(title: String) {
    waitFor()
    // A popup window is not in the activity's view tree, so the window roots are read by
    // reflection from WindowManagerGlobal.
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val roots = global.getMethod("getWindowViews").invoke(instance) as List<View>
    // Newest window first, so the popup just opened is searched before the activity's own window.
    val list = roots.reversed().asSequence().mapNotNull { it.layOut().findList() }.first()
    list.layOut()
    // Throws NoSuchElementException when no item has that title.
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
    // getChildAt(position) matches the item only while every item is on screen, since child
    // indexes count from the first visible row.
    list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
    waitFor()
}

private fun View.findList(): android.widget.ListView? = when (this) {
    is android.widget.ListView -> this
    is android.view.ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findList() }.firstOrNull()
    else -> null
}

/** Hands what [child] returned to [parent], which started it for a result. */
internal fun returnResult(parent: Activity, child: Activity) {
    var started = shadowOf(parent).nextStartedActivityForResult
    // Skips requests for other activities, so the result goes to the request that started child.
    while (started.intent.component?.className != child.javaClass.name) started = shadowOf(parent).nextStartedActivityForResult
    // Result code and data are those child set, for example on onBackPressed.
    shadowOf(parent).receiveResult(started.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    waitFor()
}
