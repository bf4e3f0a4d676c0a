/*
 * Turns a possibly null Answer into display text by calling toString on its answer property, as a
 * function object.
 */
package com.solvirix.scientificstudy.question.fragment

import com.solvirix.scientificstudy.question.model.Answer

object AnswerToCharSequence : (Answer?) -> CharSequence {
    override operator fun invoke(answer: Answer?): CharSequence =
        answer?.answer.toString()
}
