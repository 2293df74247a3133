/*
 * Carries one chapter's fields as non-null Strings and makes them Parcelable. writeToParcel writes
 * the twelve fields in constructor order, and CREATOR reads twelve Strings back in the same order
 * and passes them by position. Reordering a constructor parameter without changing both sides
 * would silently swap values.
 */
package com.video.yx.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A chapter (video) of a lesson, as added, edited and listed on the study pages.
 * chapterSet: "0" free, "1" password, "2" paid. uploadType: "0" local video, "1" web upload with a video code.
 * Parcelled field by field in constructor order.
 */
class StudyAddVideoBean(
        var id: String,
        var lessonId: String,
        var chapterName: String,
        var chapterPhoto: String,
        var chapterSet: String,
        var uploadType: String,
        var chapterPrice: String,
        var chapterPassword: String,
        var chapterAddress: String,
        var videoCode: String,
        var duration: String,
        var fileSize: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Every field is non-null in Kotlin, so each write puts a real String; this order must match
     * the argument order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(lessonId)
        parcel.writeString(chapterName)
        parcel.writeString(chapterPhoto)
        parcel.writeString(chapterSet)
        parcel.writeString(uploadType)
        parcel.writeString(chapterPrice)
        parcel.writeString(chapterPassword)
        parcel.writeString(chapterAddress)
        parcel.writeString(videoCode)
        parcel.writeString(duration)
        parcel.writeString(fileSize)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudyAddVideoBean> = object : Parcelable.Creator<StudyAddVideoBean> {
            // readString may return null, which the non-null parameters cannot take, so null
            // becomes an empty String. Kotlin evaluates arguments left to right, which keeps the
            // reads in write order.
            override fun createFromParcel(p: Parcel): StudyAddVideoBean = StudyAddVideoBean(
                    p.readString() ?: "", p.readString() ?: "", p.readString() ?: "", p.readString() ?: "",
                    p.readString() ?: "", p.readString() ?: "", p.readString() ?: "", p.readString() ?: "",
                    p.readString() ?: "", p.readString() ?: "", p.readString() ?: "", p.readString() ?: "")

            override fun newArray(size: Int): Array<StudyAddVideoBean?> = arrayOfNulls(size)
        }
    }
}
