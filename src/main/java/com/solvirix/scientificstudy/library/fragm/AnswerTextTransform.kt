/*
 * Maps an Answer to the string form of its answer field; a null Answer gives the text "null",
 * because toString on a null value returns that text.
 */
package com.solvirix.scientificstudy.library.fragm

import com.solvirix.scientificstudy.question.model.Answer

internal object AnswerTextTransform : (Answer?) -> CharSequence {
    override fun invoke(answer: Answer?): CharSequence {
        return answer?.answer.toString()
    }

}
