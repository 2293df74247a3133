/*
 * Provides a test screen that starts or joins a voice live room through the IM group manager.
 * Tapping either label sets isAnchor and swaps the highlight colour, and confirm branches on that
 * flag. As audience, it joins the typed group id and opens VoiceWatchActivity. As anchor, it posts
 * a JSON room request to startLive, records any super group id, joins the returned group and opens
 * VoiceLiveActivity.
 */
package com.video.yx.xb_part

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import com.google.gson.Gson
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMGroupManager
import com.video.yx.Constant
import com.video.yx.R
import com.video.yx.xb_part.base.BaseActivityXb
import com.video.yx.xb_part.common.startActivityByClass
import com.video.yx.xb_part.common.toast
import com.video.yx.xb_part.http.NetworkModelXB
import com.video.yx.xb_part.ui.activity.VoiceLiveActivity
import com.video.yx.xb_part.ui.activity.VoiceWatchActivity
import kotlinx.android.synthetic.main.activity_test.*
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody

class TestActivity :BaseActivityXb(){

    /**
     * Starts true, so pressing confirm without tapping a label takes the anchor path.
     */
    var isAnchor = true
    override fun getLayoutId() = R.layout.activity_test

    companion object{
        @JvmStatic
        fun start(context:Context){
            context.startActivityByClass(TestActivity::class.java)
        }
    }

    override fun initView() {
        anchorText.setOnClickListener {
            isAnchor = true
            anchorText.setTextColor(Color.parseColor("#ff00ff"))
            audienceText.setTextColor(Color.parseColor("#353535"))
        }

        audienceText.setOnClickListener {
            isAnchor = false
            anchorText.setTextColor(Color.parseColor("#353535"))
            audienceText.setTextColor(Color.parseColor("#ff00ff"))
        }

        confirmButton.setOnClickListener {
            if (!isAnchor) {
                // Read at click time and not trimmed, so any surrounding spaces are sent as part
                // of the group id.
                val id = groupIdEdit.text.toString()

                TIMGroupManager.getInstance().applyJoinGroup(id, "no reason", object : TIMCallBack {
                    override fun onSuccess() {
                        toast("入群成功")
                        // The watch screen opens only after the join succeeds.
                        VoiceWatchActivity.start(this@TestActivity, id)
                    }

                    override fun onError(p0: Int, p1: String?) {
                    }
                })

            }else{
                // The activity serves as the coroutine scope, with exceptionHandler added to the
                // launch context, so the click returns before the request finishes.
                this.launch(exceptionHandler) {
                    val map = mutableMapOf<String, String>()

                    map["liveKindId"] = "7"
                    map["roomDescribe"] = "这是一个很黄很暴力的直播间"
                    map["roomPicUrl"] =
                        "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1590592658814&di=79b0ce4680ce1a797a8a2d118b1dd74b&imgtype=0&src=http%3A%2F%2F07imgmini.eastday.com%2Fmobile%2F20181106%2F20181106093428_8327a5e1ff8dee123d9f166b758fba87_1.jpeg"
                    map["roomType"] = "0"
                    map["tfTeach"] = "0"

                    // Gson turns the all-string map into a flat JSON object such as
                    // {"liveKindId":"7",...}, sent with a UTF-8 JSON content type.
                    val body = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        Gson().toJson(map)
                    )
                    val liveInfo = NetworkModelXB.instance.startLive(body)

                    // The literal comes first, so a null status fails the check and nothing
                    // further happens.
                    if ("200" == liveInfo.status) {
                        // An empty or null super group id leaves the previous BIG_GROUP value in
                        // place.
                        if (!TextUtils.isEmpty(liveInfo.obj.superGroupId)){
                            Constant.BIG_GROUP = liveInfo.obj.superGroupId
                        }
                        // The anchor joins the server-created group before the live screen opens,
                        // and that screen receives the whole response.
                        TIMGroupManager.getInstance().applyJoinGroup(
                            liveInfo.obj.groupId,
                            "no reason",
                            object : TIMCallBack {
                                override fun onSuccess() {
                                    VoiceLiveActivity.start(this@TestActivity,liveInfo)
                                }

                                override fun onError(p0: Int, p1: String?) {
                                    println("liveInfo_2 $p0   $p1}")
                                }
                            })
                    }
                }
            }
        }

    }


}
