package com.video.yx.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A teacher (讲师) as the study pages list and show it. Parcelled field by field in constructor order.
 */
class TeacherBean(
        /*讲师id*/
        var id: String? = null,
        /*讲师姓名*/
        var name: String? = null,
        /*头像*/
        var photo: String = "",
        /*个性签名*/
        var mineSign: String? = null,
        /*简介*/
        var introduction: String? = null,
        /*性别 0男 1女*/
        var sex: String? = null,
        /*用户id*/
        var userId: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeString(mineSign)
        parcel.writeString(introduction)
        parcel.writeString(sex)
        parcel.writeString(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeacherBean> = object : Parcelable.Creator<TeacherBean> {
            override fun createFromParcel(parcel: Parcel): TeacherBean = TeacherBean(
                    parcel.readString(), parcel.readString(), parcel.readString() ?: "", parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<TeacherBean?> = arrayOfNulls(size)
        }
    }
}
