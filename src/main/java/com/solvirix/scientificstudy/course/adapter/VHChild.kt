/*
 * Holds the inflated child-row binding so onBindChildViewHolder can reach its views.
 */
package com.solvirix.scientificstudy.course.adapter

import com.solvirix.scientificstudy.databinding.RPlanChildBinding
import pokercc.android.expandablerecyclerview.ExpandableAdapter

class VHChild(val itemBinding: RPlanChildBinding) : ExpandableAdapter.ViewHolder(itemBinding.root) {}
