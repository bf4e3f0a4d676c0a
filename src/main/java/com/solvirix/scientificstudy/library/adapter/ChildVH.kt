/*
 * Holds a child row's binding so AssignedAdapter can set its title text and click listener.
 */
package com.solvirix.scientificstudy.library.adapter

import com.solvirix.scientificstudy.databinding.RAssignedChildBinding

import pokercc.android.expandablerecyclerview.ExpandableAdapter

internal class ChildVH(val itemBinding:RAssignedChildBinding) : ExpandableAdapter.ViewHolder(itemBinding.root) {

}
