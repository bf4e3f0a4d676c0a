/*
 * Shows the school's support channels and FAQ from the stored help data, switching between two
 * views. onCreate reads supportAPI once, fills the channel groups through showChannel and show,
 * groups every entry's FAQ by category, then calls select(null). select is the single switch: the
 * "Support" radio button and each category button from MenuAdapter call it. It stores
 * selectedCategory, which MenuAdapter reads on every bind to set its checks. Channel links open
 * through web, mail or the dialer.
 */
package com.solvirix.scientificstudy.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Login.model.SupportAPus
import com.solvirix.scientificstudy.Login.model.SupportFAQ
import com.solvirix.scientificstudy.Login.model.helpArtical.HelpArticle
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.ActivitySupportBinding

/**
 * The school's support, from the help data's supportAPI: each entry is a channel named by its
 * supportTitle (article, call, email, report an issue, webinar, chat, contact), shown with its text
 * and the link, phone or address that opens it; the entries' FAQ are listed by category.
 */
class SupportActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySupportBinding
    private var faqByCategory: Map<String, List<SupportFAQ>> = emptyMap()
    /**
     * null means the channel view is showing; otherwise it is the category whose FAQ are listed.
     */
    private var selectedCategory: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_support)
        binding.toolbar.setTitle(R.string.support_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // With no stored help data the list is empty, so no channel shows, the menu has no
        // categories, and select(null) shows the no-record message.
        val supports = UserPreference.getInstance(this)!!.helpArticalPref?.supportAPI.orEmpty()
        binding.txtSupportLbl.setText(R.string.support_lbl)
        // Must run before select(null), which decides the empty message by counting the groups
        // made visible here.
        supports.forEach { showChannel(it) }
        // FAQ from all entries are merged, and a null category falls under "". groupBy keeps the
        // order in which categories first appear, so the menu follows that order.
        faqByCategory = supports.flatMap { it.supportFAQ.orEmpty() }.groupBy { it.category ?: "" }

        binding.rvMenu.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMenu.adapter = MenuAdapter(faqByCategory.keys.toList())
        binding.rbSupport.setOnClickListener { select(null) }
        binding.includeBinding!!.noRecordMsg.setText(R.string.support_no_data)
        select(null)
    }

    /** null shows the support channels, a category its FAQ. */
    private fun select(category: String?) {
        selectedCategory = category
        binding.rbSupport.isChecked = category == null
        // Rebinds every category button so that only the one matching selectedCategory stays
        // checked. The buttons sit in separate views, so nothing unchecks them automatically.
        binding.rvMenu.adapter?.notifyDataSetChanged()
        binding.conSupportLink.visibility = if (category == null) View.VISIBLE else View.GONE
        binding.rvComment.visibility = if (category == null) View.GONE else View.VISIBLE
        // The no-record message can show only in the channel view, and only when none of the seven
        // groups is visible. A category always has at least one FAQ, since it comes from the
        // grouped keys.
        val empty = if (category == null) listOf(binding.groupArticle, binding.groupCallUs, binding.groupEmail,
            binding.groupReportIssue, binding.groupWebinar, binding.groupChat, binding.groupContactUs)
            .none { it.visibility == View.VISIBLE } else false
        binding.includeBinding!!.noRecord.visibility = if (empty) View.VISIBLE else View.GONE
        if (category != null) {
            // Each question is a group whose one row is its answer.
            val faqs = faqByCategory[category].orEmpty()
            // Keyed by question title, so when two FAQ share a title the later one's answer
            // replaces the earlier one in the map.
            val answers = faqs.associate { faq -> faq.questionTitle to listOf(HelpArticle().apply { helpText = faq.answerText }) }
            binding.rvComment.adapter = SupportAdapter(this, faqs.map { it.questionTitle ?: "" }, answers)
        }
    }

    private fun showChannel(support: SupportAPus) {
        // An entry without a title is skipped. Matching is by lower-case substring, and the first
        // branch that matches wins: "Contact us by email" goes to the email group, because "email"
        // is tested before "contact".
        val title = support.supportTitle?.lowercase() ?: return
        // An empty or missing text falls back to the title as written, before lower-casing.
        val text = support.supportText?.takeIf { it.isNotEmpty() } ?: support.supportTitle
        when {
            "article" in title -> show(binding.groupArticle, binding.txtArticle, binding.txtArticleLink, text, support.link) { web(it) }
            "call" in title -> show(binding.groupCallUs, binding.txtCallUs, binding.txtCallUsLink, text, support.phone) {
                // ACTION_DIAL only opens the dialer with the number filled in; nothing is called
                // until the user confirms.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")))
            }
            "email" in title -> show(binding.groupEmail, binding.txtEmail, binding.txtEmailLink, text, support.email) { mail(it, null) }
            "report" in title -> show(binding.groupReportIssue, binding.txtReportIssue, binding.txtReportIssueLink, text, support.reportError) {
                // The reportError value is used as the mail address, with a fixed subject line.
                mail(it, getString(R.string.support_report_subject))
            }
            "webinar" in title -> show(binding.groupWebinar, binding.txtWebinar, binding.txtWebinarLink, text, support.webinar) { web(it) }
            "chat" in title -> show(binding.groupChat, binding.txtChat, binding.txtChatLink, text, support.link) { web(it) }
            "contact" in title -> show(binding.groupContactUs, binding.txtContactUs, binding.txtContactUsLink, text, support.link) { web(it) }
        }
    }

    private fun show(group: Group, label: TextView, linkView: TextView, text: String?, link: String?, open: (String) -> Unit) {
        // Without a link the group is left as it was, so a channel with no link stays out of the
        // view. If two entries fill the same group, the later one's text and link replace the
        // earlier one's.
        if (link.isNullOrEmpty()) return
        group.visibility = View.VISIBLE
        label.text = text
        linkView.text = link
        // link is known to be non-empty here, so open always receives a real value.
        linkView.setOnClickListener { open(link) }
    }

    private fun web(url: String) {
        Utility.openInAppBrowser(this, url, getString(R.string.support_title), "", R.string.helpUrlError)
    }

    private fun mail(address: String, subject: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
        if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        startActivity(intent)
    }

    /** The FAQ categories beside "Support", one radio button each. */
    private inner class MenuAdapter(private val categories: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each button is built in code with no layout file, and sized to its text.
            val button = AppCompatRadioButton(parent.context)
            button.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(button) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val button = holder.itemView as AppCompatRadioButton
            button.text = categories[position]
            // The check state is recomputed on every bind, so a recycled button does not keep an
            // old check.
            button.isChecked = categories[position] == selectedCategory
            button.setOnClickListener { select(categories[position]) }
        }

        override fun getItemCount(): Int = categories.size
    }
}
