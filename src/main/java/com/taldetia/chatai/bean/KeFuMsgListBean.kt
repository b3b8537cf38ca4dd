/*
 * Parcels a list of message records as a count followed by each record's fields, then rebuilds the
 * list by reading that many records back. The outer class hands each element to the nested writer
 * and creator, so both depend on the field order fixed in KefuMsgBean.
 */
package com.taldetia.chatai.bean

import android.os.Parcel
import android.os.Parcelable

data class KeFuMsgListBean(
    var list: MutableList<KefuMsgBean>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must precede the records; the reader loops on it, e.g. 3 followed by three
        // field groups.
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KeFuMsgListBean> {
        override fun createFromParcel(parcel: Parcel): KeFuMsgListBean {
            return KeFuMsgListBean(
                mutableListOf<KefuMsgBean>().apply {
                    (0 until parcel.readInt()).forEach {
                        // Each call consumes seven values, so the loop stays aligned only while
                        // every element was written by KefuMsgBean.writeToParcel.
                        KefuMsgBean.CREATOR.createFromParcel(parcel)?.apply { add(this) }
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<KeFuMsgListBean?> {
            return arrayOfNulls(size)
        }
    }

    data class KefuMsgBean(
        var adminUserId: Int,
        var createTime: String,
        var id: Long,
        var msgContent: String,
        var replyFlag: Int,
        var updateTime: String,
        var userId: Long
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(adminUserId)
            parcel.writeString(createTime)
            parcel.writeLong(id)
            parcel.writeString(msgContent)
            parcel.writeInt(replyFlag)
            parcel.writeString(updateTime)
            parcel.writeLong(userId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<KefuMsgBean> {
            override fun createFromParcel(parcel: Parcel): KefuMsgBean {
                // Arguments are read left to right in the exact order writeToParcel wrote them;
                // reordering either side would misread the stream.
                return KefuMsgBean(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<KefuMsgBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
