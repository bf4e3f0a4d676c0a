/*
 * Declares no fields, so Gson fills nothing from each "flag" element.
 */
package com.solvirix.scientificstudy.Login.model

class ReportFlag
