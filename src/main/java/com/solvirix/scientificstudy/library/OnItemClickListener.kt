package com.solvirix.scientificstudy.library

import android.view.View

/**
 * Receives a clicked item's position and view, separate from MyLibraryAdapter's nested interface.
 */
interface OnItemClickListener {
    fun onItemClick(position: Int, view: View?)
}
