package com.solvirix.scientificstudy.material.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One attachment of a learning item. attachment holds a link or text; phicalPath the stored file.
 */
class MaterialItemAttachment {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    /**
     * Decides which field setData reads: phicalPath for 3, 5 and 7, attachment otherwise.
     */
    @SerializedName("attachmentType")
    @Expose
    var attachmentType: Int? = null

    @SerializedName("attachment")
    @Expose
    var attachment: String? = null

    @SerializedName("phicalPath")
    @Expose
    var phicalPath: String? = null

    /**
     * The key deleteItemAttachment removes a stored attachment by.
     */
    @SerializedName("attachmentKey")
    @Expose
    var attachmentKey: Int? = null

    @SerializedName("hasLink")
    @Expose
    var hasLink: Boolean? = null

    /** The text of a type-8 attachment is read out by joining attachments. */
    override fun toString(): String = attachment ?: ""
}
