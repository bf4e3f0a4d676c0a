/*
 * Wraps an RAssignedChildBinding as an ExpandableAdapter.ViewHolder, keeping the binding for the
 * child row's views.
 */
package com.solvirix.scientificstudy.practice.adapter

import com.solvirix.scientificstudy.databinding.RAssignedChildBinding
import pokercc.android.expandablerecyclerview.ExpandableAdapter

internal class ChildVH (val itemBinding: RAssignedChildBinding) : ExpandableAdapter.ViewHolder(itemBinding.root)
