/*
 * Parcelable holder of the two string fields peas and restMoney. writeToParcel and
 * Creator.createFromParcel must keep the same order, peas first and then restMoney.
 */
package com.video.yx.bean

import android.os.Parcel
import android.os.Parcelable

class BalanceBean constructor(var peas: String, var restMoney: String) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(peas)
        parcel.writeString(restMoney)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator:Parcelable.Creator<BalanceBean>{
        override fun createFromParcel(source: Parcel): BalanceBean {
            return BalanceBean(source.readString(),source.readString())
        }

        override fun newArray(size: Int): Array<BalanceBean?> {
            return arrayOfNulls(size)
        }
    }
}
