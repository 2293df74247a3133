/*
 * Joins the same fixed TRTC voice chat room as a speaker, with the microphone on from the start,
 * and lets the caller set each remote user's playback volume. initViewModel must be called first:
 * it takes the shared TRTCCloud, attaches trtcEventListener and enters the room, and every later
 * call uses that lateinit instance. A failed join is posted as ON_ERR, other events are only
 * printed, and onCleared leaves the room and detaches the listener.
 */
package com.xb.ql_education.viewModel

import android.os.Bundle
import com.google.gson.Gson
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.video.yx.APP
import com.video.yx.util.AccountUtils
import com.video.yx.xb_part.base.BaseViewModelXb
import org.json.JSONException
import org.json.JSONObject

class VoiceLiveViewModel : BaseViewModelXb<String>() {
    val tag = "VoiceLiveViewMode_"
    private lateinit var mTRTCCloud: TRTCCloud
    /**
     * Created with the view model and attached in initViewModel; its postValue call reaches this
     * view model because the anonymous object captures it.
     */
    val trtcEventListener = object: TRTCCloudListener() {

        override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
            super.onError(errCode, errMsg, extraInfo)
            println("$tag err_  $errMsg ")
        }

        override fun onEnterRoom(result: Long) {
            // Zero or a positive result counts as a join; only a negative one posts ON_ERR.
            if (result >= 0) {
                println("$tag 进入房间成功")
            } else {
                println("$tag 进入房间失败")
                postValue(ON_ERR)

            }
        }

        override fun onExitRoom(reason: Int) {
            super.onExitRoom(reason)
            println("$tag 离开房间")
        }
    }

    fun initViewModel() {
        mTRTCCloud = TRTCCloud.sharedInstance(APP.getContext())
        mTRTCCloud.enableAudioVolumeEvaluation(800)
        mTRTCCloud.setListener(trtcEventListener)
        enterRoom()
    }

    private fun enterRoom() {
        // The user joins as anchor, so local audio capture starts before entering.
        mTRTCCloud.startLocalAudio()
        val trtcCloudParams = TRTCCloudDef.TRTCParams()
        trtcCloudParams.sdkAppId = 0 // TRTC SDK app id
        trtcCloudParams.userId = AccountUtils.getUerId()
        trtcCloudParams.roomId = 19998052
        trtcCloudParams.userSig = AccountUtils.getUserImSig()
        trtcCloudParams.role = TRTCCloudDef.TRTCRoleAnchor
        // the user signature is a credential and is kept out of the log
        val paramsJson = Gson().toJsonTree(trtcCloudParams).asJsonObject
        paramsJson.remove("userSig")
        val msg = "$tag  $paramsJson"
        println(msg)
        enable16KSampleRate(false)
        mTRTCCloud.enterRoom(trtcCloudParams, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM)
    }

    private fun enable16KSampleRate(enable: Boolean) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("api", "setAudioSampleRate")
            val paramsObject = JSONObject()
            // enterRoom passes false, so the room audio is requested at 48000 Hz; a JSONException
            // skips the SDK call and only prints the trace.
            paramsObject.put("sampleRate", if (enable) 16000 else 48000)
            jsonObject.put("params", paramsObject)
            mTRTCCloud.callExperimentalAPI(jsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * If volume is left out, 0 is passed for that user id.
     */
    fun setRemoteUserVolume(id: String, volume: Int = 0) {
        mTRTCCloud.setRemoteAudioVolume(id, volume)
    }

    override fun onCleared() {
        super.onCleared()
        // Leave the room, then detach the listener so the shared instance holds no reference to
        // this cleared view model.
        mTRTCCloud.exitRoom()
        mTRTCCloud.setListener(null)
    }

    companion object {
        const val ON_ERR = "ERR"
        const val ON_USER_LEAVE = "USER_LEAVE"
        const val ON_USER_ACCESS = "USER_ACCESS"
    }

}
