package com.solvirix.scientificstudy.Dashboard.navigator

/**
 * What the dashboard host (MainActivity) does for the screens of its tabs.
 */
interface DashboardTeachTabNavigator {
    /** Opens the school's page at [url] (a path after the school's subdomain, e.g. Constants.SUBDOMAIN + "/..."). */
    fun performSilentLogin(url: String, openInWebView: Boolean)

    /** Switches the bottom navigation to the classroom tab; [position] is the classroom page to show. */
    fun redirectToClassRoomTab(position: Int)
}
