package com.video.yx.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A second-level lesson kind (课程二级分类). isSelect is only kept on the client (selection in lists);
 * it is parcelled too so a chosen kind comes back as chosen.
 */
class StudyClassifyTwoBean(
        var id: String? = null,
        var name: String? = null,
        var isSelect: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudyClassifyTwoBean> = object : Parcelable.Creator<StudyClassifyTwoBean> {
            override fun createFromParcel(parcel: Parcel): StudyClassifyTwoBean =
                    StudyClassifyTwoBean(parcel.readString(), parcel.readString(), parcel.readInt() == 1)

            override fun newArray(size: Int): Array<StudyClassifyTwoBean?> = arrayOfNulls(size)
        }
    }
}
