/*
 * Parcels one template parameter as four strings in a fixed order. TemplateBean calls
 * writeToParcel and createFromParcel directly to embed each parameter inside its own parcel.
 */
package com.taldetia.chatai.bean

import android.os.Parcel
import android.os.Parcelable

data class TemplateParamBean(
    var tagName: String,
    var tagTip: String,
    var tagValue: String,
    var finalValue: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagName)
        parcel.writeString(tagTip)
        parcel.writeString(tagValue)
        parcel.writeString(finalValue)
    }

    companion object CREATOR : Parcelable.Creator<TemplateParamBean> {
        override fun createFromParcel(parcel: Parcel): TemplateParamBean {
            val tagName = parcel.readString()
            val tagTip = parcel.readString()
            val tagValue = parcel.readString()
            val finalValue = parcel.readString()
            // The reads above must match the write order exactly; any null read makes this throw a
            // NullPointerException.
            return TemplateParamBean(tagName!!, tagTip!!, tagValue!!, finalValue!!)
        }

        override fun newArray(size: Int): Array<TemplateParamBean?> {
            return arrayOfNulls(size)
        }
    }
}
