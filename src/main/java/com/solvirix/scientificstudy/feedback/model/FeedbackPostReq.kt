/*
 * Request holder for submitting feedback; every id defaults to 0 and Notes to an empty string.
 */
package com.solvirix.scientificstudy.feedback.model

class FeedbackPostReq {
     var AcademicYearId = 0
     var ClassId = 0
     var FeedbackType = 0
     var Id = 0
     var SchoolId = 0
     var StudentId = 0
     var SubjectId = 0
     var UserId = 0
     var Notes = ""
}
