/*
 * Carries one evaluation with its score strings and the lesson it refers to, and moves it through
 * a Parcel. writeToParcel writes ten strings and then lets the nested LessonsBean write itself.
 * createFromParcel reads the strings in the same order and passes the rest of the stream to
 * LessonsBean.CREATOR, so the lesson must stay last on both sides.
 */
package com.video.yx.bean

import android.os.Parcel
import android.os.Parcelable

class MineEvaluateListBean(
    var content: String,
    var id: String,
    var lessonId: String,    //课程id
    var logicScore: String,   //逻辑评分
    var majorScore: String,   //专业评分
    var serveScore: String,
    var voiceScore: String,
    var sorce: String,           //评价分数  显示
    var userId: String,
    var createDatetime: String,
    var lessonDTO: LessonsBean
):Parcelable{

    companion object{

        @JvmField
        val CREATOR : Parcelable.Creator<MineEvaluateListBean >  = Creator()
    }

    class Creator : Parcelable.Creator<MineEvaluateListBean> {
        override fun newArray(size: Int): Array<MineEvaluateListBean?> {
            return arrayOfNulls(size)
        }

        /**
         * All ten strings are read with !!, so a null in any slot throws NullPointerException
         * during reading.
         */
        override fun createFromParcel(parcel: Parcel): MineEvaluateListBean {
            return MineEvaluateListBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                LessonsBean.CREATOR.createFromParcel(parcel)
            )
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(id)
        parcel.writeString(lessonId)
        parcel.writeString(logicScore)
        parcel.writeString(majorScore)
        parcel.writeString(serveScore)
        parcel.writeString(voiceScore)
        parcel.writeString(sorce)
        parcel.writeString(userId)
        parcel.writeString(createDatetime)
        // The lesson is written inline rather than with writeParcelable, so no class name goes
        // into the parcel; the reader must call LessonsBean.CREATOR directly.
        lessonDTO.writeToParcel(parcel,0)
    }
}
