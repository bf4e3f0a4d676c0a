/*
 * Shows help articles as an expandable list, with each string in `title` as a group header and its
 * rows looked up in `child` by that same string. The expandable-list library asks for group and
 * child counts, creates holders from the two bindings and binds each position. Group and child
 * holders are cast to their own types when bound. Tapping a row's link opens that article's URL in
 * an in-app browser.
 */
package com.solvirix.scientificstudy.support

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solvirix.scientificstudy.Login.model.helpArtical.HelpArticle
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.RSupportChildBinding
import com.solvirix.scientificstudy.databinding.RSupportGroupBinding

import pokercc.android.expandablerecyclerview.ExpandableAdapter

class SupportAdapter(private val context: Context,
                     private val title: List<String>,
                     private val child: Map<String?, List<HelpArticle?>>) : ExpandableAdapter<ExpandableAdapter.ViewHolder>() {

    var adapterListener: AdapterListener? = null
    var userPref: UserPreference = UserPreference.getInstance(context)

    override fun getChildCount(groupPosition: Int): Int {
        // The `!!` throws if a title has no key in `child`, so every title needs an entry in the
        // map; for example, titles ["Account"] with {"Account": [a, b]} give 2 children for group
        // 0.
        return child[title[groupPosition]]?.size!!
    }

    override fun getGroupCount(): Int {
        return title.size
    }

    override fun onBindChildViewHolder(holder: ViewHolder, groupPosition: Int, childPosition: Int, payloads: List<Any>) {

        // A missing list or a null entry leaves `item` null, so both text fields are set to null
        // and the link opens with a null URL.
        val item = child[title[groupPosition]]?.get(childPosition)

        with((holder as ChildVH).itemBinding) {
            txtHelpText.text = item?.helpText
            txtLink.text = item?.articleUrl
            txtLink.setOnClickListener {
                // The listener captures the item bound at this moment, so a recycled holder gets a
                // new listener on every bind.
                Utility.openInAppBrowser(context, item?.articleUrl, "Support", "", R.string.helpUrlError)
            }
        }
    }

    override fun onBindGroupViewHolder(holder: ViewHolder, groupPosition: Int, expand: Boolean, payloads: List<Any>) {
        // This local `title` shadows the constructor list and is the same string used as the key
        // into `child`.
        val title = title.get(groupPosition)
        (holder as GroupVH).itemBinding.txtTitle.text=title
    }

    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = RSupportChildBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ChildVH(itemBinding)
    }

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = RSupportGroupBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return GroupVH(itemBinding)
    }

    override fun onGroupViewHolderExpandChange(holder: ViewHolder, groupPosition: Int, animDuration: Long, expand: Boolean) {
    }

    private class GroupVH(val itemBinding: RSupportGroupBinding) : ViewHolder(itemBinding.root)

    private class ChildVH(val itemBinding: RSupportChildBinding) : ViewHolder(itemBinding.root)

    interface AdapterListener {
        fun onGroupClick(v: View, groupPos: Int)
        fun onChildClick(groupPos: Int, childPos: Int, v: View)
    }
}
