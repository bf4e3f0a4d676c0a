package com.solvirix.scientificstudy.eventModel

/**
 * Asks the day's activity tab to reload today's cards.
 */
class RefreshActivityDataEvent
