/*
 * Pairs a display name with an integer icon, defaulting to "" and 0.
 */
package com.solvirix.scientificstudy.material.model

class PraiseBehaviourModel {

    var name: String = ""
    var icon: Int = 0

    constructor() {}

    constructor(name: String, icon: Int) {
        this.name = name
        this.icon = icon
    }
}
