/*
 * Carries one group's listing fields and lets Android pass them between components as a
 * Parcelable. writeToParcel flattens the fields in a fixed sequence, and CREATOR rebuilds an
 * instance by reading that same sequence back, so the two must stay in step.
 */
package com.video.yx.bean

import android.os.Parcel
import android.os.Parcelable

class GroupListBean(
    var chargePeas: String,
    var content: String,
    var explains: String,
    var groupMemberCount: Int,
    var groupMemberNum:Int,
    var groupNo: String,
    var id: String,
    var isCharge: Int,
    var label: String,
    var name: String,
    var photo: String,
    var praisePoints: String,
    var remark: String,
    var type: Int,
    var video: String
)
    :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position.
     * Adding, removing or reordering a field here without the same change there shifts every later
     * read, for example reading an Int from a String slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chargePeas)
        dest.writeString(content)
        dest.writeString(explains)
        dest.writeInt(groupMemberCount)
        dest.writeInt(groupMemberNum)
        dest.writeString(groupNo)
        dest.writeString(id)
        dest.writeInt(isCharge)
        dest.writeString(label)
        dest.writeString(name)
        dest.writeString(photo)
        dest.writeString(praisePoints)
        dest.writeString(remark)
        dest.writeInt(type)
        dest.writeString(video)
    }

    /**
     * Android finds the creator through the static CREATOR field that this companion's name
     * supplies.
     */
    companion object CREATOR : Parcelable.Creator<GroupListBean> {
        override fun createFromParcel(parcel: Parcel): GroupListBean {
            // Every String property is non-null, so a null string read from the parcel makes the
            // !! throw NullPointerException.
            return GroupListBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GroupListBean?> {
            return arrayOfNulls(size)
        }
    }
}
