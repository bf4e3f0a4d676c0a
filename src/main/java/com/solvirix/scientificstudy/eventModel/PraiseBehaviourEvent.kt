/*
 * Holds one name string, which stays empty when the no-argument constructor is used.
 */
package com.solvirix.scientificstudy.eventModel

class PraiseBehaviourEvent {

    var name: String = ""

    constructor(name: String) {
        this.name = name
    }

    constructor()
}
