/*
 * Callback for reporting an item click with an Int argument.
 */
package com.solvirix.scientificstudy.question

interface QueThemeNavigator {

    fun onItemClickListener(view: Int)

}
