/*
 * Plays one lesson video from the URL passed in the intent, stretched to fill its parent, played
 * once, and started automatically unless getIsCreenCosting reports true. It listens on EventBus
 * for VideoDurationEvent. Once the played amount passes a tenth of the lesson length, it asks
 * VideoDurationPresenter to save a listening record, and it does this at most once per activity
 * instance. Registration happens in initView and is undone in onDestroy.
 */
package com.video.yx.study.ui.activity

import android.view.ViewGroup
import android.widget.RelativeLayout
import com.aliyun.player.source.UrlSource
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.newlive.weight.player.widget.AliyunVodPlayerView
import com.video.yx.study.event.VideoDurationEvent
import com.video.yx.study.presenter.VideoDurationPresenter
import com.video.yx.study.view.VideoDurationView
import kotlinx.android.synthetic.main.activity_video_player.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoPlayerActivity : BaseKotlinActivity(),VideoDurationView {
    override fun saveVideoDurationSuccess(result: String) {

    }
    override fun getLayoutId(): Int {
        return R.layout.activity_video_player
    }
    private var mLocalDuration: Double=0.0//视频时长
    override fun initView() {
        EventBus.getDefault().register(this)
        if (intent.hasExtra(Extra.LESSONS_VIDEO_DURATION)){
            // If the extra is absent, the length stays 0.0.
            mLocalDuration = intent.getStringExtra(Extra.LESSONS_VIDEO_DURATION).toDouble()
        }
        mAliyunVodPlayerView.setVideoModel(0)
        mAliyunVodPlayerView.setKeepScreenOn(true)
        mAliyunVodPlayerView.setEnableHardwareDecoder(true)
        mAliyunVodPlayerView.setAutoPlay(!mAliyunVodPlayerView.getIsCreenCosting())
        val source = UrlSource()
        source.uri = intent.getStringExtra(Extra.LESSONS_VIDEO_URL)
        mAliyunVodPlayerView.setLocalSource(source)
        val params = mAliyunVodPlayerView.layoutParams as RelativeLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        mAliyunVodPlayerView.layoutParams = params
        mAliyunVodPlayerView.setLoop(false)
    }

    override fun initListener() {
    }

    /**
     * Becomes true after the first save request, so later events never send another one.
     */
    private var mSaveExtraValue = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoDuration(event: VideoDurationEvent){
        if (intent.hasExtra(Extra.LESSONS_ID)) {
            if (!mSaveExtraValue)
                if (event.extraValue>0)
                    // The length is scaled by 1000 to match extraValue. For a length of 120, a
                    // value of 15000 gives 0.125 and saves, while 12000 gives exactly 0.1 and does
                    // not. With a length of 0.0, any positive value divides to Infinity and
                    // passes.
                    if (event.extraValue.toDouble()/(mLocalDuration*1000)>0.1){
                        //保存听课记录
                        val videoDurationPresenter = VideoDurationPresenter(this)
                        videoDurationPresenter.saveVideoDuration(intent.getStringExtra(Extra.LESSONS_ID))
                        // Set right after the request is sent, whether or not the save succeeds.
                        mSaveExtraValue = true
                    }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mAliyunVodPlayerView?.onDestroy()
    }
}
