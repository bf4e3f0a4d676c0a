package com.solvirix.scientificstudy.Base

import java.net.URI

object Constants {

    /**
     * The server's API root. Its first value is the setting scientificstudy.baseUrl; once signed
     * in, RestClientService may replace it with the school's endpoint from the remote config.
     */
    @JvmField
    var BASE_URL: String = System.getProperty("scientificstudy.baseUrl", "http://127.0.0.1:8089/api/")

    /**
     * School code sent before sign-in (every request carries one); the setting
     * scientificstudy.schoolCode. Sign-in replaces it with the user's school.
     */
    @JvmField
    val SCHOOL_CODE: String = System.getProperty("scientificstudy.schoolCode", "demo")

    /** Scheme of a school's own address; the setting scientificstudy.schoolScheme. */
    @JvmField
    val HTTPS: String = System.getProperty("scientificstudy.schoolScheme", "https://")

    /**
     * Domain after a school's subdomain: HTTPS + subDomain + SUBDOMAIN + "/" + path; the setting
     * scientificstudy.schoolDomain.
     */
    @JvmField
    val SUBDOMAIN: String = System.getProperty("scientificstudy.schoolDomain", ".school-portal.example")

    /** Host of stored files while no school is known (Helper.imageBaseUrl): the server of BASE_URL. */
    val IMAGE_BASE_URL: String
        get() = URI(BASE_URL).resolve("/").toString().removeSuffix("/")

    /**
     * Must equal the authority of the FileProvider the app declares.
     */
    const val FILE_AUTHORITY = "com.solvirix.scientificstudy.fileprovider"

    const val EXTRA_SELECTED_QUE_ID = "EXTRA_SELECTED_QUE_ID"
}
