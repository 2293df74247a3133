/*
 * Carries a teacher record, a mutable list of classification entries and an optional lesson list
 * across Android Parcels. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: the teacher, then the kinds count and its entries, then a presence flag and, only if that
 * flag is nonzero, the lessons count and its entries.
 */
package com.video.yx.bean

import android.os.Parcel
import android.os.Parcelable

class TeacherInfoBean : Parcelable {

    var eduTeacherDTO: TeacherBean
    var kinds: MutableList<StudyClassifyTwoBean>
    var lessons: List<LessonsBean>? = null

    constructor(
        eduTeacherDTO: TeacherBean,
        kinds: MutableList<StudyClassifyTwoBean>,
        lessons: List<LessonsBean>? = null
    ) {
        this.eduTeacherDTO = eduTeacherDTO
        this.kinds = kinds
        this.lessons = lessons
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nested beans are written inline with flags 0 and no class name, so the reader must call
        // each type's own CREATOR in this exact order.
        eduTeacherDTO.writeToParcel(parcel, 0)
        parcel.writeInt(kinds.size)
        kinds.forEach { it.writeToParcel(parcel,0) }
        // a leading flag marks whether the lessons list is present
        if (lessons == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(lessons!!.size)
            lessons!!.forEach { it.writeToParcel(parcel,0) }
        }
    }

    companion object CREATOR : Parcelable.Creator<TeacherInfoBean> {
        override fun createFromParcel(parcel: Parcel): TeacherInfoBean {
            val eduTeacherDTO = TeacherBean.CREATOR.createFromParcel(parcel) as TeacherBean
            val kindsSize = parcel.readInt()
            val kinds = ArrayList<StudyClassifyTwoBean>(kindsSize)
            repeat(kindsSize) {
                kinds.add(StudyClassifyTwoBean.CREATOR.createFromParcel(parcel) as StudyClassifyTwoBean)
            }
            var lessons: ArrayList<LessonsBean>? = null
            // Any nonzero flag means lessons are present. A null list is read back as null, while
            // an empty list is read back as an empty list: flag 1, size 0, no entries.
            if (parcel.readInt() != 0){
                val lessonsSize = parcel.readInt()
                lessons = ArrayList<LessonsBean>(lessonsSize)
                repeat(lessonsSize) {
                    lessons.add(LessonsBean.CREATOR.createFromParcel(parcel) as LessonsBean)
                }
            }
            return TeacherInfoBean(eduTeacherDTO, kinds, lessons)
        }

        override fun newArray(size: Int): Array<TeacherInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
