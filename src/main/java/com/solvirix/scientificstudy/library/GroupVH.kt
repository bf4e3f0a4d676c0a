/*
 * Holds the bound views of one folder group row for the expandable adapter.
 */
package com.solvirix.scientificstudy.library

import com.solvirix.scientificstudy.databinding.RFolderGroupBinding
import pokercc.android.expandablerecyclerview.ExpandableAdapter

internal class GroupVH(val itemBinding: RFolderGroupBinding):ExpandableAdapter.ViewHolder(itemBinding.root) {
}
