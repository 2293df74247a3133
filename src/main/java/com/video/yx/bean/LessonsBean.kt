/*
 * Holds one course's details and lets Android pass it between components by flattening it into a
 * Parcel. writeToParcel writes the twenty constructor fields in declaration order. Strings are
 * written directly, and the four nullable Int fields are written behind a presence marker.
 * CREATOR.createFromParcel reads them back in that same order to rebuild the object. Only id is
 * non-null, so it is the one string the reader asserts with !!.
 */
package com.video.yx.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * All fields are mutable and every one except id defaults to null, so a caller can build an
 * instance from id alone and fill in the rest later.
 */
class LessonsBean(
        /*课程开始时间*/
        var beginDatetime:String? = null,
        /*课程id*/
        var id :String,
        /*课程直播地址*/
        var lessonAddress:String?= null,
        /*课程简介*/
        var lessonIntroduction:String? = null,
        /*课程类型id*/
        var lessonKindId:String? = null,
        /*课程类别名称*/
        var lessonKindcName:String? = null,
        /*课程名称*/
        var lessonName:String? = null,
        /*课程密码*/
        var lessonPassword:String? = null,
        /*课程封面*/
        var lessonPhoto:String? = null,
        /*课程价钱*/
        var lessonPrice:String? = null,
        /*直播间状态 1未开始，2正在直播，3直播结束*/
        var lessonStatus:Int? = null,
        /*是否区分团队 0不区分，1区分*/
        var tfGroup:Int? = null,
        /*前多少人免费*/
        var tfSet:Int? = null,
        /*讲师id*/
        var teacherId:String? = null,
        /*课程总收益*/
        var totalMoney:String? = null,
        /*用户id,为空时游览,已填时观看*/
        var userId:String? = null,
        /*类型,1图文，2语音，3视频，4直播，5回看录播*/
        var lessonType:Int? = null,
        /*课程章节数*/
        var chapterNum:String? = null,
        /*课程IM群组id*/
        var imGroupId:String? = null,
        /*订阅课程类型 1 按年  2按期*/
        var lessonPriceType:String? = null
) :Parcelable{

    /**
     * Returns 0 because none of the written fields is a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format. createFromParcel reads values by position, so adding,
     * removing or reordering a write without the matching read shifts every later value onto the
     * wrong constructor parameter.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(beginDatetime)
        parcel.writeString(id)
        parcel.writeString(lessonAddress)
        parcel.writeString(lessonIntroduction)
        parcel.writeString(lessonKindId)
        parcel.writeString(lessonKindcName)
        parcel.writeString(lessonName)
        parcel.writeString(lessonPassword)
        parcel.writeString(lessonPhoto)
        parcel.writeString(lessonPrice)
        // Parcel has no nullable int, so each Int? is written as a marker, followed by the value
        // only when present. For example, lessonStatus = 2 writes 1 then 2, while null writes a
        // single 0 and no value.
        if (lessonStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(lessonStatus!!)
        }else{
            parcel.writeInt(0)
        }
        if (tfGroup != null) {
            parcel.writeInt(1)
            parcel.writeInt(tfGroup!!)
        }else{
            parcel.writeInt(0)
        }
        if (tfSet != null) {
            parcel.writeInt(1)
            parcel.writeInt(tfSet!!)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(teacherId)
        parcel.writeString(totalMoney)
        parcel.writeString(userId)
        if (lessonType != null) {
            parcel.writeInt(1)
            parcel.writeInt(lessonType!!)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(chapterNum)
        parcel.writeString(imGroupId)
        parcel.writeString(lessonPriceType)
    }

    /**
     * Named CREATOR because Android looks up a static field with that name when it unparcels the
     * class.
     */
    companion object CREATOR : Parcelable.Creator<LessonsBean> {
        override fun createFromParcel(parcel: Parcel): LessonsBean {
            // Arguments are read in the same order writeToParcel wrote them
            return LessonsBean(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Supplies an empty array of the requested length for Parcel to fill when it reads a typed
         * array of these beans.
         */
        override fun newArray(size: Int): Array<LessonsBean?> {
            return arrayOfNulls(size)
        }

    }
}
