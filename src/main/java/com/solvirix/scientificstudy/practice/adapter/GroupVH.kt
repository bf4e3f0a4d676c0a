/*
 * Wraps an RAssignedGroupBinding as an ExpandableAdapter.ViewHolder, keeping the binding for the
 * group row's views.
 */
package com.solvirix.scientificstudy.practice.adapter

import com.solvirix.scientificstudy.databinding.RAssignedGroupBinding
import pokercc.android.expandablerecyclerview.ExpandableAdapter

internal class GroupVH (val itemBinding: RAssignedGroupBinding) : ExpandableAdapter.ViewHolder(itemBinding.root)
