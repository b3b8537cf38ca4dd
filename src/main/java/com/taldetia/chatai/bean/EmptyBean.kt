/*
 * Wraps one nullable Int and parcels it as a presence flag followed by the value, so a null
 * survives the round trip.
 */
package com.taldetia.chatai.bean

import android.os.Parcel
import android.os.Parcelable

data class EmptyBean(var a: Int?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag first, then the value itself when it is set
        val value = a
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmptyBean> {
        override fun createFromParcel(parcel: Parcel): EmptyBean {
            // The readInt in the condition consumes the flag before the value is read: writing 5
            // yields ints 1, 5 and reads back 5, while null yields only 0 and reads back null.
            return EmptyBean(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<EmptyBean?> {
            return arrayOfNulls(size)
        }
    }

}
