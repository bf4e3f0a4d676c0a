/*
 * Shows UpgradeData groups as an expandable list: each group row shows its category, and its
 * children show the entries of its item list with a description and an included label. The pokercc
 * ExpandableAdapter base asks for group and child counts, creates group and child holders through
 * the two create methods, and binds them by group and child position. The included label is green
 * for free and orange otherwise.
 */
package com.solvirix.scientificstudy.upgrde.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.solvirix.scientificstudy.Login.model.helpArtical.UpgradeData
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RUpgrdeChildBinding
import com.solvirix.scientificstudy.databinding.RUpgrdeGroupBinding
import pokercc.android.expandablerecyclerview.ExpandableAdapter

class UpgradeExpandableAdapter(
    private val context: Context,
    private val itemList: List<UpgradeData>
) : ExpandableAdapter<ExpandableAdapter.ViewHolder>() {
    interface AdapterListener {
        fun onGroupClick(v: View, groupPos: Int)
        fun onChildClick(groupPos: Int, childPos: Int, v: View)
    }

    var adapterListener: AdapterListener? = null

    /**
     * GroupVH and ChildVH only keep their bindings; the bind methods cast holders back to them and
     * rely on the base to route group holders to group binds and child holders to child binds.
     */
    private class GroupVH(val itemBinding: RUpgrdeGroupBinding) :
        ViewHolder(itemBinding.root)

    private class ChildVH(val itemBinding: RUpgrdeChildBinding) :
        ViewHolder(itemBinding.root)

    var userPref: UserPreference = UserPreference.getInstance(context)

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RUpgrdeGroupBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return GroupVH(binding)
    }


    override fun onBindGroupViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        expand: Boolean,
        payloads: List<Any>
    ) {
        val item = itemList[groupPosition]

        (holder as GroupVH).itemBinding.txtTitle.text = item.category


    }

    override fun getGroupCount(): Int {
        return itemList.size
    }

    override fun getChildCount(groupPosition: Int): Int {

        // A group whose item list is null throws here on !!, so every group needs a non-null list,
        // which may be empty.
        return itemList[groupPosition]?.item?.size!!
    }

    override fun onGroupViewHolderExpandChange(
        holder: ViewHolder,
        groupPosition: Int,
        animDuration: Long,
        expand: Boolean
    ) {
    }

    override fun onBindChildViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        payloads: List<Any>
    ) {
        // When the group's item list is null, item is null and both texts are set to null.
        val item = itemList[groupPosition].item?.get(childPosition)
        (holder as ChildVH).itemBinding.apply {

            txtPlanName.text = item?.description
            txtPlanType.text = item?.included

            // The check ignores case, so "FREE" gives green and "Pro" gives orange; a null
            // included matches neither string and also gets orange.
            var color = if (item?.included.equals("free", true)
            ) {
                holder.itemBinding.root.context.let {
                    ContextCompat.getColor(
                        it,
                        R.color.green)
                }
            } else if (item?.included.equals("pro", true)
            ) {
                holder.itemBinding.root.context.let {
                    ContextCompat.getColor(
                        it,
                        R.color.orange)
                }
            } else {
                holder.itemBinding.root.context.let {
                    ContextCompat.getColor(
                        it,
                        R.color.orange
                    )
                }


            }
            holder.itemBinding.txtPlanType.setTextColor(color)


        }

    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RUpgrdeChildBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return ChildVH(binding)
    }


}
