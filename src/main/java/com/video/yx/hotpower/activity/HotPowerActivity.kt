/*
 * Lets the user pay in "peas" to promote a video (type 0) or a live room (type 1) to a chosen
 * number of people. initView reads the target from the intent and fires balance, scale-list,
 * price-config and status requests, whose callbacks fill the fields below. Each price change goes
 * through calculate, which sets total to the per-person config times people. The pay button
 * compares the balance with total and opens a dialog, and that dialog's confirm callback,
 * onSureItemClick, sends the purchase map built from the selected scale, people, total and the
 * chosen message.
 */
package com.video.yx.hotpower.activity

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.video.yx.Constant
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.BalanceBean
import com.video.yx.hotpower.adapter.HotScaleAdapter
import com.video.yx.hotpower.bean.HotMsg
import com.video.yx.hotpower.bean.HotScale
import com.video.yx.hotpower.dialog.AddPeopleDialog
import com.video.yx.hotpower.dialog.HotCommenDialog
import com.video.yx.hotpower.dialog.LeaveMsgDialog
import com.video.yx.hotpower.presenter.HotPowerPresenter
import com.video.yx.hotpower.view.HotPowerView
import com.video.yx.live.activity.AlieRechargeActivity
import com.video.yx.live.util.GlideImageLoader
import com.video.yx.news.activity.TosigninActivity
import com.video.yx.study.ext.clickWithTrigger
import com.video.yx.study.presenter.BalancePresenter
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.view.BalanceView
import com.video.yx.util.GlideUtil
import com.video.yx.util.SpannableStringUtils
import com.video.yx.util.ToastUtils
import com.video.yx.view.TagTextView
import com.video.yx.xb_part.common.toast
import com.yizhipin.base.ext.onClick
import com.youth.banner.Banner
import com.youth.banner.Transformer

class HotPowerActivity : BaseKotlinActivity(), View.OnClickListener, HotPowerView, BalanceView, AddPeopleDialog.OnItemClickListener, LeaveMsgDialog.OnItemClickListener,HotCommenDialog.OnItemClickListener {

    private var presenter: HotPowerPresenter? = null
    private val list: ArrayList<HotScale> = ArrayList()
    private lateinit var mAdpter: HotScaleAdapter
    private lateinit var bPresenter: BalancePresenter
    /**
     * Balance as text from getBalanceSuccess; it is parsed to a Double only when the pay button is
     * clicked.
     */
    private var peas: String? = ""
    /**
     * Per-person price from getDataConfig; it starts at 0.0, so any total computed before that
     * callback arrives is 0.0.
     */
    private var config: Double? = 0.0
    private var people: Int = 0
    private var dialog: AddPeopleDialog? = null
    private var mMsg: String? = ""
    private var mMsgId: String? = ""
    /**
     * Always config times people, recomputed by calculate, and sent as "price" in the purchase
     * map.
     */
    private var total: Double? = 0.0
    /**
     * Replaced in initView by the intent extra, which defaults to 0 (video) when absent.
     */
    private var type = 1
    private var pushDataId = ""
    private var liveRecordId = ""
    private var receiverUserId = ""
    /**
     * Id of the last preset scale chosen; picking the custom entry leaves it unchanged.
     */
    private var comboId = ""
    /**
     * Latest value from getHasHot, forwarded to HotPowerDataActivity.
     */
    private var hasHot = 0
    private var cover = ""
    private var titleName = ""
    private var author = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_hot_power
    }

    override fun onClick(v: View) {
    }

    override fun initView() {
        setTitle(getString(R.string.hot_power_first))
        setRightText(getString(R.string.hot_cksj))
        setRightTextColor(R.color.color_666666)

        findViewById<TextView>(R.id.tv_xieyi)?.apply {
            text = SpannableStringUtils.setColorAndSize2(getString(R.string.hot_tfxy))
        }

        findViewById<TextView>(R.id.tv_yaoqiu)?.apply {
            text = SpannableStringUtils.setColorAndSize3(getString(R.string.hot_tfyq))
        }


        // The type decides which header texts are filled and is sent with the purchase and with
        // the data screen intent.
        type = intent.getIntExtra("type", 0)
        pushDataId = intent.getStringExtra("pushDataId") ?: ""
        receiverUserId = intent.getStringExtra("receiverUserId") ?: ""
        cover = intent.getStringExtra("cover") ?: ""
        titleName = intent.getStringExtra("titleName") ?: ""
        author = intent.getStringExtra("author") ?: ""
        // Only the live type reads liveRecordId; for videos it stays empty.
        if (type == 1) {
            liveRecordId = intent.getStringExtra("liveRecordId")!!
        }

        // Video shows the author in tvAuthor and the title in tvTitle; live shows titleName in
        // tvAuthor and the author in tvTitle, each through a different string resource.
        when (type) {
            0 -> {
                findViewById<ImageView>(R.id.ivTop)?.apply {
                    setImageResource(R.mipmap.hot_video_top_img)
                }
                findViewById<TextView>(R.id.tvAuthor)?.apply {
                    text = getString(R.string.hot_sfbdsp, author)
                }
                findViewById<TagTextView>(R.id.tvTitle)?.apply {
                    text(titleName)
                }
            }
            1 -> {
                findViewById<ImageView>(R.id.ivTop)?.apply {
                    setImageResource(R.mipmap.hot_live_top_img)
                }
                findViewById<TextView>(R.id.tvAuthor)?.apply {
                    text = getString(R.string.hot_dqfjr, titleName)
                }
                findViewById<TagTextView>(R.id.tvTitle)?.apply {
                    text = getString(R.string.hot_dzbj, author)
                }
            }
        }

        GlideUtil.setImgUrl(this, cover, R.mipmap.default_bg, findViewById(R.id.iv_cover))


        // A three-column grid; getScaleList appends the custom entry after the preset scales.
        findViewById<RecyclerView>(R.id.mRecycler)!!.layoutManager = GridLayoutManager(this, 3)
        mAdpter = HotScaleAdapter(this)
        findViewById<RecyclerView>(R.id.mRecycler)!!.adapter = mAdpter
        // The first cell starts selected, matching getScaleList, which also takes people and
        // comboId from result[0].
        mAdpter.selected = 0
        if (list.size > 0) {
            people = list[0].peopleNumber
        }

        // The presenter requests run asynchronously, and their callbacks may arrive in any order.
        // getScaleList and getDataConfig both call calculate, so total is right once both have
        // returned.
        bPresenter = BalancePresenter()
        bPresenter.getBalance(this, this)
        presenter = HotPowerPresenter(this, this)
        presenter?.getScaleList()
        presenter?.getDataConfig("push_video_peas")
        presenter?.getHasHot(pushDataId)


    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back)?.apply {
            onClick {
                finish()
            }
        }

        // Passes every identifying extra from this screen plus hasHot to the data screen.
        findViewById<TextView>(R.id.tv_income_details)?.apply {
            clickWithTrigger {
                Intent(this@HotPowerActivity, HotPowerDataActivity::class.java).apply {
                    this.putExtra("hasHot", hasHot)
                    this.putExtra("type", this@HotPowerActivity.type)
                    this.putExtra("pushDataId", pushDataId)
                    this.putExtra("liveRecordId", liveRecordId)
                    this.putExtra("receiverUserId", receiverUserId)
                    this.putExtra("cover", cover)
                    this.putExtra("titleName", titleName)
                    this.putExtra("author", author)
                    startActivity(this)
                }
            }
        }



        findViewById<TextView>(R.id.tv_xieyi)?.apply {
            clickWithTrigger {
                val intent = Intent(applicationContext, TosigninActivity::class.java)
                intent.putExtra("url", Constant.HOT_PUSH_PROTOCOL)
                intent.putExtra("from", "hotPower")
                startActivity(intent)
            }
        }

        findViewById<TextView>(R.id.tv_yaoqiu)?.apply {
            clickWithTrigger {
                val intent = Intent(applicationContext, TosigninActivity::class.java)
                intent.putExtra("url", Constant.HOT_PUSH_REQUEST)
                intent.putExtra("from", "hotPower")
                startActivity(intent)
            }
        }

        findViewById<TextView>(R.id.chongzhi)?.apply {
            clickWithTrigger {
                startActivity(Intent(this@HotPowerActivity, AlieRechargeActivity::class.java))
            }

        }

        // The message dialog opens only when getMsgList returns with the list.
        findViewById<TextView>(R.id.tv_add_msg)?.apply {
            clickWithTrigger {
                presenter?.getMsgList()
            }

        }

        findViewById<TextView>(R.id.zhifu)?.apply {
            clickWithTrigger {
                // people is 0 when the custom entry was chosen but no count was entered.
                if (people <= 0) {
                    toast(getString(R.string.hot_recommend_some_people))
                    return@clickWithTrigger
                }
                // Tips dialog mode 1 means the balance is too low and its confirm goes to
                // recharge; mode 2 confirms the purchase. Example: peas "100" with total 250.0
                // gives mode 1.
                if (peas!!.toDouble() < total!!) {
                    showTipsDialog(1)
                } else {
                    showTipsDialog(2)
                }
            }
        }

        mAdpter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<HotScale> {
            override fun onItemClick(item: HotScale?, position: Int) {
                mAdpter.selected = position
                // The last cell is the custom entry added in getScaleList, so it asks for a count
                // instead of reading one.
                if (position == mAdpter.dataList.size - 1) {
                    showDialog()
                } else {
                    comboId = item?.id!!
                    people = item?.peopleNumber!!
                    calculate()
                }
            }
        })

    }


    private fun showDialog() {
        // The dialog gets the per-person price as text, e.g. "2.5".
        dialog = AddPeopleDialog(this, config.toString())
        dialog?.apply {
            showDialog()
            setOnItemClickListener(this@HotPowerActivity)
        }
    }

    private fun showTipsDialog(type: Int) {
        // The total is shown as Double text, e.g. "250.0".
        HotCommenDialog(this, type, total.toString()).apply {
            showDialog()
            setOnItemClickListener(this@HotPowerActivity)
        }
    }

    /**
     * Fills the banner with three fixed image URLs, rotating every 3000 ms, and opens
     * TosigninActivity with from "newtask" on any tap.
     */
    private fun setBanner() {

        val images = mutableListOf("http://oss.images.example/UserPhoto/4ac99ef6b21f47cf8f77eb92386f0dab1589729305757_522.jpg",
            "http://oss.images.example/UserPhoto/2c3876351eb34d24b30e9322bb151c881589943011728_18.jpg",
            "http://oss.images.example/UserPhoto/1b5cbb0c5d274bc18a7a551fd2ce10991590084370734_678.jpg")
        findViewById<Banner>(R.id.banner)?.apply {
//        设置banner样式
            setBannerStyle(0)
//        设置图片加载器
            setImageLoader(GlideImageLoader())
//        设置图片网址或地址的集合
            setImages(images)
//        设置banner动画效果
            setBannerAnimation(Transformer.DepthPage)

            isAutoPlay(true)

//        设置自动轮播，默认为true
            isAutoPlay(true)
//        设置轮播时间
            setDelayTime(3000)
            start();

            setOnBannerListener { i ->
                val intent = Intent(this@HotPowerActivity, TosigninActivity::class.java)
                intent.putExtra("from", "newtask")
                startActivity(intent)
            }

        }
    }

    override fun getScaleList(result: MutableList<HotScale>?) {
        if (result != null) {
            // The custom entry has peopleNumber 0 and sits last, which onItemClick and
            // onRightItemClick both rely on.
            result.add(HotScale("", 0, "", "自定义", 0, 0))
            mAdpter.setData(result)
            // list holds the same HotScale objects the adapter got, so later edits to its last
            // entry show after setData.
            list.addAll(result)
            people = result[0].peopleNumber
            comboId = result[0].id ?: ""
            calculate()
        }
    }

    /**
     * Example: config 2.5 and people 100 give total 250.0, shown as "250.0" in both the total and
     * the real-pay fields.
     */
    private fun calculate() {
        total = config?.times(people.toDouble())
        findViewById<TextView>(R.id.tv_total)?.apply {
            text = (getString(R.string.hot_dshd, total.toString()))
        }
        findViewById<TextView>(R.id.tv_real_Pay)?.apply {
            text = (getString(R.string.hot_dshd, total.toString()))
        }

    }


    override fun getMsgList(result: MutableList<HotMsg>?) {
        LeaveMsgDialog(this@HotPowerActivity, result).apply {
            showDialog()
            setOnItemClickListener(this@HotPowerActivity)
        }
    }

    override fun getDataConfig(result: String?) {
        // A null result leaves config null, and then total becomes null as well.
        config = result?.toDouble()
        calculate()
    }

    /**
     * Called after a successful purchase: it shows the success tip (mode 3) and reloads the
     * balance and hasHot so the screen reflects the spend.
     */
    override fun buyHotPower(result: String?) {
        showTipsDialog(3)
        bPresenter.getBalance(this, this)
        presenter?.getHasHot(pushDataId)
    }

    override fun error(s: String?) {
        ToastUtils.showShort(s)
    }

    override fun getBalanceSuccess(result: BalanceBean) {
        peas = result.peas
        findViewById<TextView>(R.id.tv_yue)?.apply {
            text = getString(R.string.hot_dshd, result.peas)
        }

    }

    override fun getBalanceErro(s: String?) {
        ToastUtils.showShort(s)
    }

    override fun getHasHot(result: Int?) {
        if (result != null) {
            hasHot = result
        }
    }

    /**
     * Receives the count typed into the custom dialog as a string. It is stored in the custom
     * entry, so the cell shows it, and the price is recomputed.
     */
    override fun onRightItemClick(view: View?, str1: String?) {
        people = str1!!.toInt()
        list[list.size - 1].peopleNumber = people
        mAdpter.setData(list)
        calculate()
    }

    /**
     * Keeps the chosen message text and id until payment, where they go into the purchase map.
     */
    override fun onItemClick(view: View?, msg: String?, msgID: String?) {
        mMsg = msg
        mMsgId = msgID
        findViewById<TextView>(R.id.tv_duifang2)?.apply {
            text = mMsg
        }
    }

    /**
     * t repeats the tips dialog mode. Mode 1 goes to recharge and mode 2 buys, while mode 3
     * (success) has no branch.
     */
    override fun onSureItemClick(view: View?, t: Int) {
        when (t) {
            1 -> startActivity(Intent(this, AlieRechargeActivity::class.java))
            2 -> {
                // The values are sent as they stand, so mMsg and mMsgId are "" if no message was
                // picked.
                val map = mutableMapOf("messageContent" to mMsg, "messageId" to mMsgId, "peopleNumber" to people, "price" to total, "id" to comboId, "pushDataId" to pushDataId, "type" to type, "receiverUserId" to receiverUserId)
                presenter?.buyHotPower(map)
            }
        }

    }

}
