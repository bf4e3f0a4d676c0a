/*
 * Carries one integer type across Android components as a Parcelable. writeToParcel writes it as a
 * single int, and CREATOR reads it back through the Parcel constructor.
 */
package com.solvirix.scientificstudy.eventModel

import android.os.Parcel
import android.os.Parcelable

class QuestionTypeEvent() : Parcelable {
    var type: Int = 0

    /**
     * Must read fields in the same order and count that writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readInt()
    }

    constructor(type: Int) : this() {
        this.type = type
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionTypeEvent> {
        override fun createFromParcel(parcel: Parcel): QuestionTypeEvent {
            return QuestionTypeEvent(parcel)
        }

        override fun newArray(size: Int): Array<QuestionTypeEvent?> {
            return arrayOfNulls(size)
        }
    }
}
