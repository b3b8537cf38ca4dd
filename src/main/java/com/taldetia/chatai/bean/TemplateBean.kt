/*
 * Carries a template's type, resource id, title and parameter list across Android Parcels.
 * writeToParcel writes the three fields, then the list size, then each parameter inline.
 * createFromParcel reads them back in that same order, so the two methods must change together.
 */
package com.taldetia.chatai.bean

import android.os.Parcel
import android.os.Parcelable

data class TemplateBean(
    var type: String,
    var resourceId: Int,
    var title: String,
    var paramBeanList: List<TemplateParamBean>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(resourceId)
        parcel.writeString(title)
        // The count tells createFromParcel how many nested parameters to read, because they carry
        // no length of their own; an empty list writes 0 and reads back as an empty list.
        parcel.writeInt(paramBeanList.size)
        paramBeanList.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<TemplateBean> {
        override fun createFromParcel(parcel: Parcel): TemplateBean {
            val type = parcel.readString()
            val resId = parcel.readInt()
            val title = parcel.readString()
            val paramBeanList = mutableListOf<TemplateParamBean>()
            val size = parcel.readInt()
            for (i in 0 until size) {
                paramBeanList.add(TemplateParamBean.createFromParcel(parcel))
            }
            // A null string read from the parcel makes this throw instead of returning a bean.
            return TemplateBean(type!!, resId, title!!, paramBeanList)
        }

        override fun newArray(size: Int): Array<TemplateBean?> {
            return arrayOfNulls(size)
        }
    }
}
