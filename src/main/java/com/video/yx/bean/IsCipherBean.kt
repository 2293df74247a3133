/*
 * Holds two integer flags and parcels them as two ints in declaration order, which
 * createFromParcel reads back in the same order.
 */
package com.video.yx.bean

import android.os.Parcel
import android.os.Parcelable

class IsCipherBean(
    var isCipher: Int,
    var isuserAuth: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isCipher)
        parcel.writeInt(isuserAuth)
    }

    companion object CREATOR : Parcelable.Creator<IsCipherBean> {
        override fun createFromParcel(parcel: Parcel): IsCipherBean {
            // Kotlin evaluates arguments left to right, so the first int read fills isCipher and
            // the second fills isuserAuth.
            return IsCipherBean(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<IsCipherBean?> {
            return arrayOfNulls(size)
        }
    }
}
