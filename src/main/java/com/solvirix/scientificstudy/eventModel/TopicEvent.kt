/*
 * Holds a topic string and its id string; both stay empty unless the two-argument constructor
 * supplies them.
 */
package com.solvirix.scientificstudy.eventModel

class TopicEvent {

    var topic: String = ""
    var topicId: String = ""

    constructor(topic: String, topicId: String) {
        this.topic = topic
        this.topicId = topicId
    }

    constructor()
}
