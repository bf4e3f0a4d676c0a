/*
 * Wraps one integer type so it can travel as a Parcelable between Android components. CREATOR
 * rebuilds an instance through the Parcel constructor, and writeToParcel writes the matching
 * value.
 */
package com.solvirix.scientificstudy.eventModel

import android.os.Parcel
import android.os.Parcelable

class CollectionQuestionTypeEvent() : Parcelable {
    var type: Int = 0

    /**
     * Reads exactly the one int that writeToParcel writes, so both methods must change together if
     * fields are added.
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

    companion object CREATOR : Parcelable.Creator<CollectionQuestionTypeEvent> {
        override fun createFromParcel(parcel: Parcel): CollectionQuestionTypeEvent {
            return CollectionQuestionTypeEvent(parcel)
        }

        override fun newArray(size: Int): Array<CollectionQuestionTypeEvent?> {
            return arrayOfNulls(size)
        }
    }
}
