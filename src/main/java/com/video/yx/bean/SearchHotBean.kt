/*
 * Describes one hot-search entry: icon URLs for its unselected and selected states, its id, label,
 * type and a spare value. All six strings are written in declaration order, and createFromParcel
 * reads them back in that same order to rebuild the entry.
 */
package com.video.yx.bean

import android.os.Parcel
import android.os.Parcelable

class SearchHotBean (
        var iconUnactiveUrl : String, //图标地址（未选中）
        var iconUrl : String, //图标地址（选中）
        var id : String, //Id
        var label : String, //文案
        var type : String, //类型点击立马入口返回
        var value : String  //备用字段
):Parcelable{

    companion object{
        @JvmField
       val CREATOR : Parcelable.Creator<SearchHotBean> = Creator()
    }

    class Creator : Parcelable.Creator<SearchHotBean> {
        override fun newArray(size: Int): Array<SearchHotBean?> {
            return arrayOfNulls(size)
        }

        /**
         * Each of the six strings is read with !!, so a null in any slot throws
         * NullPointerException during reading.
         */
        override fun createFromParcel(parcel: Parcel): SearchHotBean {
            return SearchHotBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the read order in createFromParcel exactly; swapping two writes
     * silently swaps those two values, such as the two icon URLs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUnactiveUrl)
        parcel.writeString(iconUrl)
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(type)
        parcel.writeString(value)
    }
}
