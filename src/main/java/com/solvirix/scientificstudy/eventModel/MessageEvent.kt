package com.solvirix.scientificstudy.eventModel

/**
 * The app-wide "refresh" signal: screens that list data reload when it is posted.
 */
class MessageEvent
