package com.solvirix.scientificstudy.question.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One answer row of the createQuestion "model" JSON (CreateQueRes.answer); PascalCase keys like
 * CreateQueRes. isCorrect marks the right answers; color is "#RRGGBB" or "" when none was picked.
 */
class CreateQueAnsRes(
    @SerializedName("Answer")
    @Expose
    var answer: String = "",

    @SerializedName("IsCorrect")
    @Expose
    var isCorrect: Boolean = false,

    @SerializedName("Color")
    @Expose
    var color: String = ""
)
