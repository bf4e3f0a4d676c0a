/*
 * Click callbacks where a child click reports both main and inner group and child positions.
 */
package com.solvirix.scientificstudy.library

import android.view.View

interface AssignAdapterListener {
    fun onGroupClick(v: View, groupPos: Int)
    fun onChildClick(mainGroupPos: Int, mainChildPos: Int, groupPos: Int, childPos: Int, v: View)
}
