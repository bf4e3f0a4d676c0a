package com.solvirix.scientificstudy.Utilities

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource

/**
 * A response body made on the device (RestClientService answers some requests itself); without a
 * source it is empty.
 */
class RealResponseBody(
    private val contentType: String?,
    private val contentLength: Long,
    private val source: BufferedSource?
) : ResponseBody() {

    /**
     * A null or unparseable type gives null.
     */
    override fun contentType(): MediaType? = contentType?.toMediaTypeOrNull()

    override fun contentLength(): Long = contentLength

    /**
     * Without a source, a new empty Buffer is returned, so readers get zero bytes instead of null.
     */
    override fun source(): BufferedSource = source ?: Buffer()
}
