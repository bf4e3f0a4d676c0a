/*
 * Exposes a fragment's customProgressDialog as a mutable property reference: get reads the field
 * from the bound fragment, and set writes a CustomProgressDialog or null into it.
 */
package com.solvirix.scientificstudy.course.fragment

import com.solvirix.scientificstudy.widget.CustomProgressDialog
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class CourseFragmentHideCustomProgressDialog1(fragment: CourseFragment) :
    MutablePropertyReference0Impl(
        fragment,
        CourseFragment::class.java,
        "customProgressDialog",
        "getCustomProgressDialog()Lcom/solvirix/scientificstudy/widget/CustomProgressDialog;",
        0
    ) {
    override fun get(): Any? {
        return (receiver as CourseFragment).customProgressDialog
    }

    override fun set(value: Any?) {
        (receiver as CourseFragment).customProgressDialog =
            value as CustomProgressDialog?
    }
}
