/*
 * Parcelable evaluation entry with seven string fields. writeToParcel writes them in constructor
 * order, and Creator reads them back in that same order to rebuild the object.
 */
package com.video.yx.bean

import android.os.Parcel
import android.os.Parcelable

class EvaluateListBean(
        var content: String,
        var createDatetime: String,
        var id: String,
        var nickname: String,
        var photo: String,
        var sorce: String,
        var userId: String):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(createDatetime)
        parcel.writeString(id)
        parcel.writeString(nickname)
        parcel.writeString(photo)
        parcel.writeString(sorce)
        parcel.writeString(userId)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }


    class Creator : Parcelable.Creator<EvaluateListBean> {
        /**
         * All seven values are read with readString, so an order mismatch with writeToParcel
         * cannot be caught by type and would just put values in the wrong fields.
         */
        override fun createFromParcel(source: Parcel): EvaluateListBean {
            return EvaluateListBean(
                     source.readString(),
                     source.readString(),
                     source.readString(),
                     source.readString(),
                     source.readString(),
                     source.readString(),
                     source.readString())
        }

        /**
         * Returns an array filled with nulls for the framework to fill when it unparcels a list of
         * these entries.
         */
        override fun newArray(size: Int): Array<EvaluateListBean?> {
            return arrayOfNulls(size)
        }
    }

}
