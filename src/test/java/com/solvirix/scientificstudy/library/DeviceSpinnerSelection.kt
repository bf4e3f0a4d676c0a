package com.solvirix.scientificstudy.library

import android.widget.AbsSpinner
import android.widget.Spinner
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAbsSpinner
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Robolectric's own ShadowAbsSpinner calls a spinner's OnItemSelectedListener inside setSelection(int),
 * with a null view; on a device the listener hears of the pick at the next layout, with the row's view
 * (the app's listeners take a non-null View). This shadow keeps the device's way; the tests lay the
 * sheet out after a pick.
 */
@Implements(Spinner::class)
class DeviceSpinnerSelection : ShadowAbsSpinner() {

    /**
     * The spinner itself, bound by Robolectric, on which the reflector calls past this shadow.
     */
    @RealObject
    private lateinit var realSpinner: AbsSpinner

    @Implementation
    override fun setSelection(position: Int) {
        // @Direct runs AbsSpinner's own setSelection, skipping the shadow's immediate listener
        // call.
        reflector(AbsSpinnerReflector::class.java, realSpinner).setSelection(position)
    }

    @ForType(AbsSpinner::class)
    interface AbsSpinnerReflector {
        @Direct
        fun setSelection(position: Int)
    }
}
