/*
 * Holds one live room's display and access data so it can be passed through an Android Parcel.
 * writeToParcel writes the eighteen properties in constructor order, and Creator.createFromParcel
 * reads them back in that same order to rebuild the object. The two Int properties, roomType and
 * passwordOrAes, go through writeInt/readInt and all the others through writeString/readString, so
 * the write list and the read list must always change together.
 */
package com.video.yx.bean

import android.os.Parcel
import android.os.Parcelable

//推荐主播，推荐直播间数据
class LiveRoomBean(var photo: String? = null,          //图片
                   var id: String,               //直播id
                   var roomName: String? = null,           //直播名
                   var roomType: Int,           //房间类型
                   var playNum: String? = null,    //在线人数
                   var liveMoney: String? = null,           //直播间金额
                   var livePassword: String? = null,        //密码
                   var roomLevel: String? = null,           //房间等级
                   var passwordOrAes: Int,      //房间加密
                   var pkStatus: String? = null,            //  房间是否允许PK模式
                   var roomDescribe: String? = null,        //房间描述
                   var nickName: String? = null,            //系统昵称
                   var recordId: String? = null,           //连麦 id
                   var roomNo : String? = null,           //房间id
                   var userId : String? = null,           //派单id
                   var groupId : String? = null,          //群组id
                   var roomPicUrl : String? = null,          //房间链接地址
                   var tfTeach : String? = null               //tf老师关联id

):Parcelable{

    companion object{
        @JvmField
        val CREATOR : Parcelable.Creator<LiveRoomBean> = Creator()
    }

    class Creator : Parcelable.Creator<LiveRoomBean> {
        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<LiveRoomBean?> {
            return arrayOfNulls(size)
        }

        /**
         * Arguments are read by position, not by name. The second value, id, is read with !!, so a
         * null string in that slot throws NullPointerException; every other string may come back
         * null.
         */
        override fun createFromParcel(parcel: Parcel): LiveRoomBean {
            return LiveRoomBean(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

    }

        /**
         * This order is the contract with createFromParcel. Inserting a property in the middle,
         * for example a String after roomName, would shift every later read onto the wrong value,
         * starting with the readInt meant for roomType.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(photo)
            // id is non-null in the constructor, so this always writes a real string, which the !!
            // read relies on.
            parcel.writeString(id)
            parcel.writeString(roomName)
            // roomType is the fourth value and is written as an Int, matching the first readInt.
            parcel.writeInt(roomType)
            parcel.writeString(playNum)
            parcel.writeString(liveMoney)
            parcel.writeString(livePassword)
            parcel.writeString(roomLevel)
            parcel.writeInt(passwordOrAes)
            parcel.writeString(pkStatus)
            parcel.writeString(roomDescribe)
            parcel.writeString(nickName)
            parcel.writeString(recordId)
            parcel.writeString(roomNo)
            parcel.writeString(userId)
            parcel.writeString(groupId)
            parcel.writeString(roomPicUrl)
            parcel.writeString(tfTeach)

        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }


}
