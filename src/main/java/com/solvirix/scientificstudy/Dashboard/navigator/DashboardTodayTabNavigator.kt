package com.solvirix.scientificstudy.Dashboard.navigator

/**
 * Callbacks of the rows of the day's activity tab.
 */
interface DashboardTodayTabNavigator {
    fun setClassesForMessenger(adapterPosition: Int)
    fun showFullDesc(desc: String?, title: String?)
}
