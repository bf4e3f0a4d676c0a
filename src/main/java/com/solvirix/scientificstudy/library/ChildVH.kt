/*
 * View holder for expandable-list child rows, keeping the row binding so an adapter can reach its
 * views.
 */
package com.solvirix.scientificstudy.library

import com.solvirix.scientificstudy.databinding.RFolderChildBinding
import pokercc.android.expandablerecyclerview.ExpandableAdapter

internal class ChildVH(val itemBinding: RFolderChildBinding) : ExpandableAdapter.ViewHolder(itemBinding.root) {
}
