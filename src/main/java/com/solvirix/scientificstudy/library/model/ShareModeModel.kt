/*
 * Mutable id and title for one share mode entry.
 */
package com.solvirix.scientificstudy.library.model

class ShareModeModel {
    var id: Int = 0
    var title: String = ""
}
