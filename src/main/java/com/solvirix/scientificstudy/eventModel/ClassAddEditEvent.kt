/*
 * Empty class with no fields or behaviour; only its type distinguishes an instance.
 */
package com.solvirix.scientificstudy.eventModel

class ClassAddEditEvent
