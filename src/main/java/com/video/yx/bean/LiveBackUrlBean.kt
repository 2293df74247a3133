/*
 * Pairs a playback address with its duration and passes them through a Parcel, writing duration
 * then address and reading them back in that order.
 */
package com.video.yx.bean

import android.os.Parcel
import android.os.Parcelable

class LiveBackUrlBean(
        var duration: String,
        var address: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(duration)
        parcel.writeString(address)
        }

        /**
         * The reader asserts both strings non-null, matching the two non-null constructor
         * parameters.
         */
        companion object CREATOR : Parcelable.Creator<LiveBackUrlBean> {
        override fun createFromParcel(parcel: Parcel): LiveBackUrlBean {
        return LiveBackUrlBean(
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LiveBackUrlBean?> {
        return arrayOfNulls(size)
        }

        }
        }
