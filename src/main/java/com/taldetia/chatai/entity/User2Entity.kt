/*
 * Holds a user profile and its nested VIP usage-limit record, and moves both through an Android
 * Parcel. Each nullable number or boolean is written as an int presence flag (1 or 0), followed by
 * its value only when the flag is 1. Strings are written directly, since Parcel string calls carry
 * null themselves. The nested record also gets a flag and is then written inline into the same
 * parcel. Reading must consume fields in exactly the order they were written, or every later field
 * shifts.
 */
package com.taldetia.chatai.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户信息
 */
data class User2Entity(
    var id: Long? = null,

    @JvmField
    var uuid: String? = null,

    var unionId: String? = "0",

    var token: String? = null,

    @JvmField
    var gender: Int? = 0,

    @JvmField
    var head: String? = null,

    @JvmField
    var nickName: String? = null,

    var openId: String? = null,

    var phone: String? = null,

    var status: String? = null,

    var createTime: String? = null,

    var updateTime: String? = null,

    var userVipLimitInfoDTO: UserVipLimitInfoDTO? = null
) : Parcelable {

    /**
     * Nested VIP limit record, parceled with the same flag-then-value scheme as the outer user.
     */
    data class UserVipLimitInfoDTO(
        var exceed: Boolean? = false,

        var haveCount: Int? = 0,

        var reqCount: Int? = 0,

        var reqDate: String? = null,

        var beginDate: String? = null,

        var endDate: String? = null,

        var userId: Int? = 0,

        var vip: Boolean? = false
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Booleans go out as ints: exceed = true writes 1, 1; exceed = false writes 1, 0; exceed =
         * null writes only 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            exceed?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: run {
                parcel.writeInt(0)
            }
            haveCount?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: run {
                parcel.writeInt(0)
            }
            reqCount?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: run {
                parcel.writeInt(0)
            }
            // These three strings sit between reqCount and userId, and createFromParcel must read
            // them at the same position.
            parcel.writeString(reqDate)
            parcel.writeString(beginDate)
            parcel.writeString(endDate)
            userId?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: run {
                parcel.writeInt(0)
            }
            vip?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: run {
                parcel.writeInt(0)
            }
        }

        /**
         * The companion is named CREATOR, so Android finds a static CREATOR field on this class
         * when unparceling it.
         */
        companion object CREATOR : Parcelable.Creator<UserVipLimitInfoDTO> {
            override fun createFromParcel(parcel: Parcel): UserVipLimitInfoDTO {
                // The first readInt is the presence flag, and the second readInt runs only when
                // that flag is nonzero. The sequence 0 yields null, and 1, 0 yields false.
                val exceed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val haveCount = if (parcel.readInt() == 0) null else parcel.readInt()
                val reqCount = if (parcel.readInt() == 0) null else parcel.readInt()
                val reqDate = parcel.readString()
                val beginDate = parcel.readString()
                val endDate = parcel.readString()
                val userId = if (parcel.readInt() == 0) null else parcel.readInt()
                val vip = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // Passing every argument means constructor defaults never apply here, so a
                // parceled null stays null rather than becoming false or 0.
                return UserVipLimitInfoDTO(exceed, haveCount, reqCount, reqDate, beginDate, endDate, userId, vip)
            }

            override fun newArray(size: Int): Array<UserVipLimitInfoDTO?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<User2Entity> {
        override fun createFromParcel(parcel: Parcel): User2Entity {
            // The id is a Long, so after its flag it is read with readLong to match the writeLong
            // in writeToParcel.
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val uuid = parcel.readString()
            // A unionId that was null when written comes back null, not the constructor default
            // "0".
            val unionId = parcel.readString()
            val token = parcel.readString()
            val gender = if (parcel.readInt() == 0) null else parcel.readInt()
            val head = parcel.readString()
            val nickName = parcel.readString()
            val openId = parcel.readString()
            val phone = parcel.readString()
            val status = parcel.readString()
            val createTime = parcel.readString()
            val updateTime = parcel.readString()
            // A nonzero flag means the nested record's fields follow directly in this parcel, and
            // its own creator reads them from the current position.
            val userVipLimitInfoDTO = if (parcel.readInt() != 0) {
                UserVipLimitInfoDTO.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return User2Entity(
                id,
                uuid,
                unionId,
                token,
                gender,
                head,
                nickName,
                openId,
                phone,
                status,
                createTime,
                updateTime,
                userVipLimitInfoDTO
            )
        }

        override fun newArray(size: Int): Array<User2Entity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, id = 42 writes the int 1 followed by the long 42, while id = null writes
        // only the int 0.
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(uuid)
        parcel.writeString(unionId)
        parcel.writeString(token)
        gender?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(head)
        parcel.writeString(nickName)
        parcel.writeString(openId)
        parcel.writeString(phone)
        parcel.writeString(status)
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
        // The nested record writes its fields inline after a 1 flag, mirroring the read at the end
        // of createFromParcel.
        userVipLimitInfoDTO?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
