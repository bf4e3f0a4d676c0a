/*
 * Wraps a course group row binding as a holder for the expandable adapter, so rows can reach their
 * views.
 */
package com.solvirix.scientificstudy.course.adapter

import com.solvirix.scientificstudy.databinding.RCourseGroupBinding

import pokercc.android.expandablerecyclerview.ExpandableAdapter

internal class GroupVH(val itemBinding: RCourseGroupBinding) : ExpandableAdapter.ViewHolder(
    itemBinding.root
)
