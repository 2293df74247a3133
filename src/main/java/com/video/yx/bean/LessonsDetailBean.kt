/*
 * Carries a lesson's detail fields and lets them pass between Android components as a Parcelable.
 * writeToParcel writes the 21 Strings first, then the 6 nullable Ints. CREATOR reads them back in
 * that same order and maps them onto constructor positions. photo is the last constructor
 * parameter but is written with the Strings, so both sides must change together whenever a field
 * is added or moved.
 */
package com.video.yx.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A lesson's detail page. Strings and nullable Ints are parcelled in field order, each Int after a
 * presence flag (as in LessonsBean).
 */
class LessonsDetailBean(
        /*课程id*/
        var id: String? = null,
        /*课程名称*/
        var lessonName: String? = null,
        /*课程封面*/
        var lessonPhoto: String? = null,
        /*课程简介*/
        var lessonIntroduction: String? = null,
        /*课程类型id / 名称*/
        var lessonKindId: String? = null,
        var lessonKindcName: String? = null,
        /*课程密码、价钱*/
        var lessonPassword: String? = null,
        var lessonPrice: String? = null,
        /*课程开始时间*/
        var beginDatetime: String? = null,
        /*课程章节数*/
        var chapterNum: String? = null,
        /*单章价格（书币）*/
        var chapterPeas: String? = null,
        /*课程总价（书币）*/
        var totalMoney: String? = null,
        /*讲师昵称*/
        var nickname: String? = null,
        /*IM群*/
        var groupNo: String? = null,
        var imGroupId: String? = null,
        var imGroupName: String? = null,
        /*直播章节*/
        var liveChapterId: String? = null,
        /*直播设置 0免费 1加密 2付费*/
        var liveSet: String? = null,
        /*是否有直播章节 1有*/
        var tfLiveChapter: String? = null,
        /*是否已举报 1是*/
        var tfReport: String? = null,
        /*类型*/
        var lessonType: Int? = null,
        /*0免费 1加密 2付费*/
        var tfSet: Int? = null,
        /*是否区分团队*/
        var tfGroup: Int? = null,
        /*直播间状态*/
        var lessonStatus: Int? = null,
        /*0未购买 1已购买/自己的*/
        var ifself: Int? = null,
        /*0不在群 1在群*/
        var ifImGroup: Int? = null,
        /*讲师头像*/
        var photo: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // photo is listed last here so it lands at s[20] on the read side, rather than after the
        // Ints where the constructor places it.
        listOf(id, lessonName, lessonPhoto, lessonIntroduction, lessonKindId, lessonKindcName, lessonPassword,
                lessonPrice, beginDatetime, chapterNum, chapterPeas, totalMoney, nickname, groupNo, imGroupId,
                imGroupName, liveChapterId, liveSet, tfLiveChapter, tfReport, photo).forEach { parcel.writeString(it) }
        listOf(lessonType, tfSet, tfGroup, lessonStatus, ifself, ifImGroup).forEach {
            // Each Int becomes a flag word and, when present, its value: null writes just 0, while
            // 5 writes 1 then 5, so null and zero stay distinct.
            if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonsDetailBean> = object : Parcelable.Creator<LessonsDetailBean> {
            override fun createFromParcel(p: Parcel): LessonsDetailBean {
                // Array(21) runs its init lambda in index order, so s[i] is the i-th String
                // written; a count that differs from the written list would shift every later
                // read.
                val s = Array(21) { p.readString() }
                // Reads the flag first; flag 1 takes the next int as the value, and any other flag
                // gives null.
                val n = Array(6) { if (p.readInt() == 1) p.readInt() else null }
                // Arguments follow the constructor order: s[0] to s[19], then n[0] to n[5], then
                // s[20] for photo.
                return LessonsDetailBean(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11],
                        s[12], s[13], s[14], s[15], s[16], s[17], s[18], s[19], n[0], n[1], n[2], n[3], n[4], n[5], s[20])
            }

            override fun newArray(size: Int): Array<LessonsDetailBean?> = arrayOfNulls(size)
        }
    }
}
