/*
 * Holds the group-row binding of an expandable list so its root serves as that row's view.
 */
package com.solvirix.scientificstudy.course.adapter

import com.solvirix.scientificstudy.databinding.RPlanGroupBinding
import pokercc.android.expandablerecyclerview.ExpandableAdapter

internal class VHGroup(val itemBinding: RPlanGroupBinding) : ExpandableAdapter.ViewHolder(itemBinding.root) {


}
