/*
 * Holds the inflated child-row binding so the course adapter can fill each learning item row.
 */
package com.solvirix.scientificstudy.course.adapter

import com.solvirix.scientificstudy.databinding.RCourseChildBinding

import pokercc.android.expandablerecyclerview.ExpandableAdapter

internal class ChildVH(val itemBinding: RCourseChildBinding) :
	ExpandableAdapter.ViewHolder(itemBinding.root)
