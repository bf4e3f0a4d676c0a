/*
 * Holds web page paths built on the shared SCIENTIFICSTUDY_IN suffix, grouped by teacher and
 * parent role. No path constant includes the scheme, which is kept separately in HTTPS.
 */
package com.solvirix.scientificstudy.Utilities

object SilentLogin {

    const val HTTPS = "https://"
    /**
     * Starts with a dot and ends with a slash, so a host label placed before it and a path placed
     * after it join without extra separators.
     */
    const val SCIENTIFICSTUDY_IN = ".school-portal.example/"
    //teacher
    const val ONLINE_CLASS_ROOM_URL_TEACHER = "${SCIENTIFICSTUDY_IN}classroom#/main"
    const val ACADEMIC_CONTENT_MANAGEMENT_URL_TEACHER = "${SCIENTIFICSTUDY_IN}onlinlearning#/main"
    const val ONLINE_ASSESSMENT_URL_TEACHER = "${SCIENTIFICSTUDY_IN}onlineexam#/main"
    const val ASSESSMENTS_URL_TEACHER = "${SCIENTIFICSTUDY_IN}assessments"
    const val MIS_REPORT_URL = "${SCIENTIFICSTUDY_IN}dashboard#/admissionmis"
    const val LESSON_PLAN_URL = "${SCIENTIFICSTUDY_IN}lessonPlanCalander"

    //parent
    const val ONLINE_CLASS_URL_PARENT = "${SCIENTIFICSTUDY_IN}classroom#/main"
    const val HW_WEB_URL_PARENT = "${SCIENTIFICSTUDY_IN}viewhomework"
    const val CW_WEB_URL_PARENT = "${SCIENTIFICSTUDY_IN}viewclasswork"
    /**
     * Ends at a bare "#" with no fragment route after it, unlike the other dashboard path.
     */
    const val ASSESSMENTS_URL_PARENT = "${SCIENTIFICSTUDY_IN}dashboard#"

    const val SURVEY_URL = "${SCIENTIFICSTUDY_IN}survey"

    //Parent
    const val PARENT_SURVEY_URL = "${SCIENTIFICSTUDY_IN}usersurveylist"
}
