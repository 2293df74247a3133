/*
 * Parcelable banner entry with five strings and two ints. They are written as icon, id,
 * jumpParams, linkUrl, name, tfJump and type, and Creator reads them back in exactly that order.
 */
package com.video.yx.bean

import android.os.Parcel
import android.os.Parcelable

class BannerBean constructor(
        var icon: String,
        var id: String,
        var jumpParams:String,
        var linkUrl:String,
        var name:String,
        var tfJump:Int,
        var type:Int):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(id)
        parcel.writeString(jumpParams)
        parcel.writeString(linkUrl)
        parcel.writeString(name)
        parcel.writeInt(tfJump)
        parcel.writeInt(type)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<BannerBean> {
        /**
         * The reads are positional, so swapping two readString calls would silently swap those
         * values. A new field has to be added at the same position here and in writeToParcel.
         */
        override fun createFromParcel(source: Parcel): BannerBean {
            return BannerBean(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt())
        }

        override fun newArray(size: Int): Array<BannerBean?> {
            return arrayOfNulls(size)
        }
    }
}
