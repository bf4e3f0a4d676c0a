/*
 * Holds an assigned-group row's binding so an expandable adapter can reach its views.
 */
package com.solvirix.scientificstudy.library.adapter

import com.solvirix.scientificstudy.databinding.RAssignedGroupBinding
import pokercc.android.expandablerecyclerview.ExpandableAdapter

internal class GroupVH(val itemBinding: RAssignedGroupBinding) :
        ExpandableAdapter.ViewHolder(itemBinding.root)
