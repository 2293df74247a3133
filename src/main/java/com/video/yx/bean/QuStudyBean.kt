/*
 * Pairs a teacher with a mutable list of classifications and flattens both into a Parcel. The
 * teacher is written first, then the list as a count followed by each element's own fields.
 * createFromParcel mirrors this, so the teacher's read and write must consume exactly the same
 * values.
 */
package com.video.yx.bean

import android.os.Parcel
import android.os.Parcelable

class QuStudyBean(    var eduTeacherDTO : TeacherBean,
                      var kinds: MutableList<StudyClassifyTwoBean>)
    :Parcelable{

    companion object{

        @JvmField
        val CREATOR : Parcelable.Creator<QuStudyBean> = Creator()
    }

    class Creator : Parcelable.Creator<QuStudyBean> {
        override fun newArray(size: Int): Array<QuStudyBean?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): QuStudyBean {
            return QuStudyBean(
                TeacherBean.CREATOR.createFromParcel(parcel),
                mutableListOf<StudyClassifyTwoBean>().apply {
                    // The count read first bounds the loop. A count of 0 yields an empty list, and
                    // a count of 3 reads three elements one after another.
                    parcel.readInt().also { size ->
                        for (i in 0 until size){
                            add(StudyClassifyTwoBean.CREATOR.createFromParcel(parcel))
                        }

                    }
                }
            )
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        eduTeacherDTO.writeToParcel(parcel,0)
        // The size goes in before the elements because the elements carry no length of their own;
        // with two kinds this writes 2, then both element bodies.
        kinds.also { item ->
            parcel.writeInt(item.size)
            item.forEach {
                it.writeToParcel(parcel,0)
            }
        }
    }
}
