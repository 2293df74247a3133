/*
 * Joins a fixed TRTC voice chat room as a listener and lets the user switch between listening and
 * speaking. initViewModel must run first: it takes the shared TRTCCloud, installs an anonymous
 * listener and then enters the room, and switchRole and onCleared use that same lateinit instance,
 * so calling them earlier throws. A failed join is reported by posting ON_ERR, while errors and
 * exits are only printed.
 */
package com.video.yx.xb_part.viewmodel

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

class VoiceWatchViewModel : BaseViewModelXb<String>() {
    val tag = "VoiceLiveViewMode_"
    /**
     * Set only in initViewModel and read by every other method, so nothing else may run before it.
     */
    private lateinit var mTRTCCloud: TRTCCloud
    fun initViewModel() {
        mTRTCCloud = TRTCCloud.sharedInstance(APP.getContext())
        mTRTCCloud.enableAudioVolumeEvaluation(800)
        // The listener is installed before enterRoom so that the join result reaches onEnterRoom.
        mTRTCCloud.setListener(object : TRTCCloudListener() {


            override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
                super.onError(errCode, errMsg, extraInfo)
                println("$tag err_  $errMsg ")
            }

            override fun onEnterRoom(result: Long) {
                // Only a positive result counts as a join; zero or a negative value posts ON_ERR
                // so observers can react to the failure.
                if (result > 0) {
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
        })
        enterRoom()
    }

    fun switchRole(isAnchor: Boolean) {
        if (isAnchor) {
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience)
            mTRTCCloud.stopLocalAudio()


        } else {
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor)
            mTRTCCloud.startLocalAudio()
        }
    }

    private fun enterRoom() {
        // The user joins as audience, so the microphone is turned off before entering.
        mTRTCCloud.stopLocalAudio()
        val trtcCloudParams = TRTCCloudDef.TRTCParams()
        trtcCloudParams.sdkAppId = 0 // TRTC SDK app id
        trtcCloudParams.userId = AccountUtils.getUerId()
        trtcCloudParams.roomId = 19998052
        trtcCloudParams.userSig = AccountUtils.getUserImSig()
        trtcCloudParams.role = TRTCCloudDef.TRTCRoleAudience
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
            // Example: enable false gives
            // {"api":"setAudioSampleRate","params":{"sampleRate":48000}}; if building the JSON
            // throws, the SDK call is skipped and only the stack trace is printed.
            paramsObject.put("sampleRate", if (enable) 16000 else 48000)
            jsonObject.put("params", paramsObject)
            mTRTCCloud.callExperimentalAPI(jsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Leave the room first, then drop the listener so later callbacks from the shared instance
        // no longer reach this cleared view model.
        mTRTCCloud.exitRoom()
        mTRTCCloud.setListener(null)
    }

    companion object {

        const val ON_ERR = "ERR";
    }
}
