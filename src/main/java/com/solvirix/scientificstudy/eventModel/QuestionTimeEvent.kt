/*
 * Mutable action and data strings, both starting empty.
 */
package com.solvirix.scientificstudy.eventModel

class QuestionTimeEvent {

    var action: String = ""
    var data: String = ""
}
