/*
 * Holds one chapter of a course with its video address, video code, duration and price, and
 * carries it across Android component boundaries as a Parcelable. writeToParcel writes the fifteen
 * fields as strings in constructor order. CREATOR.createFromParcel reads them back by position
 * into the same constructor. Every field except lessonId is a non-null String, so the reader
 * asserts each of those reads with !! and only lessonId may come back null.
 */
package com.video.yx.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * chapterSet and uploadType default to "0", and the trailing descriptive fields default to empty
 * strings, so callers may leave them out.
 */
class LiveBackBean(
        //章节id
        var id: String,
        //课程id
        var lessonId: String? = null,
        //章节标题
        var chapterName: String,
        //章节金额
        var chapterPrice: String,
        //"是否区分团队 0-未设置 1-设置"
        var chapterSet: String = "0",
        //"是否设为普通课程 0-不设定 1-设定"
        var uploadType: String = "0",
        //"章节密码"
        var chapterPassword: String,
        //"时长"
        var duration: String,
        //"文件大小"
        var fileSize: String,
        //"视频地址"
        var chapterAddress: String,
        //"视频id"
        var videoCode: String,
        //"封面图"
        var imgUrl: String = "",
        //"创建日期"
        var createDatetime: String = "",
        //"状态"
        var chapterStatus: String = "",
        //"课程状态"
        var lessonStatus: String = ""

) :
        Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match createFromParcel exactly, since each readString takes the next value
     * regardless of which field wrote it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(lessonId)
        parcel.writeString(chapterName)
        parcel.writeString(chapterPrice)
        parcel.writeString(chapterSet)
        parcel.writeString(uploadType)
        parcel.writeString(chapterPassword)
        parcel.writeString(duration)
        parcel.writeString(fileSize)
        parcel.writeString(chapterAddress)
        parcel.writeString(videoCode)
        parcel.writeString(imgUrl)
        parcel.writeString(createDatetime)
        parcel.writeString(chapterStatus)
        parcel.writeString(lessonStatus)
    }

    companion object CREATOR : Parcelable.Creator<LiveBackBean> {
        override fun createFromParcel(parcel: Parcel): LiveBackBean {
            return LiveBackBean(
                    parcel.readString()!!,
                    parcel.readString(),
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
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LiveBackBean?> {
            return arrayOfNulls(size)
        }

    }
}
