/*
 * Shows heat statistics for one short video or live stream described by Intent extras. initView
 * copies the extras into fields, labels the header by type (0 video, 1 live) and loads the cover.
 * It then uses hasHot to choose between an empty-state view and the data panel, and calls
 * HotPowerDetailPresenter.getHotDetail for hasHot 1, 2 and 3. The presenter answers through
 * getHotDetail, which fills the counters and toggles the interrupt label and the placement button,
 * or through error, where "999" shows the empty state. The placement button forwards type,
 * pushDataId and receiverUserId to HotPowerActivity, and the income-details link opens
 * HistoryDataActivity.
 */
package com.video.yx.hotpower.activity

import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.hotpower.bean.HotPowerBean
import com.video.yx.hotpower.presenter.HotPowerDetailPresenter
import com.video.yx.hotpower.view.HotPowerDetailView
import com.video.yx.study.ext.clickWithTrigger
import com.video.yx.util.GlideUtil
import com.video.yx.util.ToastUtils
import com.video.yx.view.TagTextView
import com.yizhipin.base.ext.onClick

/**
 *@Describe 热度详情
*/
class HotPowerDataActivity : BaseKotlinActivity(), View.OnClickListener , HotPowerDetailView{

    private var hasHot : Int = 0//有无热度
    /**
     * The initializer is replaced in initView, which falls back to 0 when the extra is missing, so
     * an Intent without "type" is handled as a video.
     */
    private var type : Int = 1//类型（（0短视频，1视频直播））
    private var pushDataId : String = "" //主题视频id
    /**
     * Read only when type is 1. For videos it stays empty but is still passed to getHotDetail.
     */
    private var liveRecordId : String = "" // 视频直播 视频直播记录id 视频直播id
    private var receiverUserId : String = "" //出货人id
    private var cover : String = "" //封面地址
    private var titleName : String = "" //名称 主播或投放主播
    private var author : String = "" // 作者
    private lateinit var presenter: HotPowerDetailPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_hot_power_data
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back)?.onClick {
            finish()
        }
        findViewById<TextView>(R.id.tv_income_details)?.clickWithTrigger(block = {
            startActivity(Intent(this@HotPowerDataActivity,HistoryDataActivity::class.java))
        })
        // Forwards only type, pushDataId and receiverUserId as received by this screen;
        // liveRecordId, cover and the names are not passed on.
        findViewById<TextView>(R.id.tv_tufang)?.clickWithTrigger(block = {
            val intent = Intent(this, HotPowerActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("pushDataId",pushDataId)
            intent.putExtra("receiverUserId",receiverUserId)
            startActivity(intent)
        })
    }

    override fun initView() {
        setTitle(getString(R.string.hot_sjck))
        setRightText(getString(R.string.hot_lssj))
        setRightTextColor(R.color.color_666666)
        hasHot = intent.getIntExtra("hasHot", 0)
        type = intent.getIntExtra("type", 0)
        pushDataId = intent.getStringExtra("pushDataId") ?: ""
        receiverUserId = intent.getStringExtra("receiverUserId") ?: ""
        cover = intent.getStringExtra("cover") ?: ""
        titleName = intent.getStringExtra("titleName") ?: ""
        author = intent.getStringExtra("author") ?: ""
        if (type == 1){
            liveRecordId = intent.getStringExtra("liveRecordId") ?: ""
        }
        presenter = HotPowerDetailPresenter(this,this)
        // Type 0 shows the video-only block and hides the audience count, and type 1 does the
        // reverse. The two types fill the header from titleName and author in opposite slots. Any
        // other type leaves the layout's default state.
        when ( type ) {
            0 -> {
//                视频
                findViewById<TextView>(R.id.tvAuthor)?.text = getString(R.string.hot_sfbdsp,author)
                findViewById<TagTextView>(R.id.tvTitle)?.text(titleName)
                findViewById<TextView>(R.id.tvAudience)?.visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.conVideoData)?.visibility = View.VISIBLE

            }
            1 -> {
//                 直播
                findViewById<TextView>(R.id.tvAuthor)?.text = getString(R.string.hot_dqfjr,titleName)
                findViewById<TagTextView>(R.id.tvTitle)?.text = getString(R.string.hot_dzbj,author)
                findViewById<TextView>(R.id.tvAudience)?.visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.conVideoData)?.visibility = View.GONE
            }
        }
        // The cover URL is passed along with R.mipmap.default_bg; an empty cover string is still
        // handed to GlideUtil.
        GlideUtil.setImgUrl(this@HotPowerDataActivity, cover, R.mipmap.default_bg, findViewById<ImageView>(R.id.iv_cover))
        // hasHot 0 shows only the empty state and makes no request. Values outside 0 to 3 change
        // no views and make no request.
        when(hasHot){
            0 -> {//无热度
                findViewById<View>(R.id.mNoDataV)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.mNoDataTV)?.text = getString(R.string.hot_nhwsyg)
                findViewById<ImageView>(R.id.mNoDataIV)?.setImageResource(R.mipmap.hot_no_data)
                findViewById<LinearLayout>(R.id.haveData)?.visibility = View.GONE

            }
            // For 1 and 2 the empty state gets a type-specific message and the data panel is
            // hidden. Details are still fetched, so getHotDetail fills views that remain hidden.
            1 , 2 -> {
                findViewById<View>(R.id.mNoDataV)?.visibility = View.VISIBLE
                if (type == 0){
                    findViewById<TextView>(R.id.mNoDataTV)?.text = getString(R.string.hot_dqmysp)
                }else
                    findViewById<TextView>(R.id.mNoDataTV)?.text = getString(R.string.hot_dqmyzb)
                findViewById<ImageView>(R.id.mNoDataIV)?.setImageResource(R.mipmap.hot_no_data)
                findViewById<LinearLayout>(R.id.haveData)?.visibility = View.GONE
//                获取详情
                presenter.getHotDetail(pushDataId,liveRecordId)
            }
            // This is the only hasHot value that shows the data panel, and it does so before the
            // request returns.
            3 -> {//有热度
                findViewById<View>(R.id.mNoDataV)?.visibility = View.GONE
                findViewById<LinearLayout>(R.id.haveData)?.visibility = View.VISIBLE
                presenter.getHotDetail(pushDataId,liveRecordId)
            }
        }
    }

    override fun onClick(v: View) {
    }

    override fun getHotDetail(result : HotPowerBean?) {
        // A null result leaves every view as initView set it.
        if (result != null) {
            findViewById<TextView>(R.id.tvConsume)?.text = getString(R.string.hot_dshd,result.consumePeas.toString())
            findViewById<TextView>(R.id.tvTime)?.text = getString(R.string.hot_dsxs,result.putInTime.toString())
            findViewById<TextView>(R.id.tvPeople)?.text = getString(R.string.hot_dsr,result.putInPeopleNumber.toString())
            findViewById<TextView>(R.id.tvAudience).text = getString(R.string.hot_dsrj,result.inLivePeopleNum.toString())
            findViewById<TextView>(R.id.tv_zan)?.text = result.giveNum.toString()
            findViewById<TextView>(R.id.tv_ping)?.text = result.discountNum.toString()
            findViewById<TextView>(R.id.tv_fans)?.text = result.fansNum.toString()
            // The interrupt label is shown only for a live stream whose tfStopLive is 0. Videos
            // always hide it, and tfStopLive values other than 0 or 1 leave it unchanged.
            if (type == 1){
                when(result.tfStopLive){
                    0 -> {//直播未结束
                        findViewById<TextView>(R.id.tvInterrupt)?.visibility = View.VISIBLE
                    }
                    1 -> {//直播已结束
                        findViewById<TextView>(R.id.tvInterrupt)?.visibility = View.GONE
                    }
                }
            }else{
                findViewById<TextView>(R.id.tvInterrupt)?.visibility = View.GONE
            }
            // The placement button, which opens HotPowerActivity, appears only when tfPushFinish
            // is 1. Values other than 0 or 1 keep its current visibility.
            when(result.tfPushFinish){
                0 -> {//推流没结束
                    findViewById<TextView>(R.id.tv_tufang)?.visibility = View.GONE
                }
                1 -> {//推流已结束
                    findViewById<TextView>(R.id.tv_tufang)?.visibility = View.VISIBLE
                }
            }
            
        }
    }

    override fun error(s: String?) {
        // The string "999" is handled as an empty result, not a failure, and gets the same empty
        // state as hasHot 1 or 2. Any other message, including null, goes to
        // ToastUtils.showErrorCode.
        if (s=="999"){
            findViewById<View>(R.id.mNoDataV)?.visibility = View.VISIBLE
            if (type == 0){
                findViewById<TextView>(R.id.mNoDataTV)?.text = getString(R.string.hot_dqmysp)
            }else
                findViewById<TextView>(R.id.mNoDataTV)?.text = getString(R.string.hot_dqmyzb)
            findViewById<ImageView>(R.id.mNoDataIV)?.setImageResource(R.mipmap.hot_no_data)
            findViewById<LinearLayout>(R.id.haveData)?.visibility = View.GONE
        }else
             ToastUtils.showErrorCode(s)
    }
}
