/*
 * Runs the study home screen. initView sets up the banner and the three lists, then asks
 * QuStudyPresenter for the banner and the home data. The answers come back through
 * getBannerSuccess and getDataSuccess, which fill the banner and the adapters and re-cache the
 * live rooms under the "quStudyType" tag. Pull-to-refresh repeats both requests. A banner tap
 * stores the tapped BannerBean and starts a chain on IsTeacherPresenter: first the second-password
 * and real-name check, then, if both exist, the teacher check. The stored banner's jumpParams then
 * picks the screen to open.
 */
package com.video.yx.study.ui.activity

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tencent.qcloud.uikit.greendao.LivelistDaoUtil
import com.video.yx.APP
import com.video.yx.R
import com.video.yx.Constant
import com.video.yx.Extra
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.BannerBean
import com.video.yx.bean.IsCipherBean
import com.video.yx.bean.LessonsBean
import com.video.yx.bean.LiveRoomBean
import com.video.yx.bean.StudyHomeBean
import com.video.yx.bean.TeacherBean
import com.video.yx.help.activity.PublisherExamineActivity
import com.video.yx.mine.activity.SecondPasswordActivity
import com.video.yx.mine.view.dialog.PwdAndRenzhengDialog
import com.video.yx.mine.view.dialog.PwdDialog
import com.video.yx.newlive.weight.player.util.ToastUtils
import com.video.yx.study.presenter.IsTeacherPresenter
import com.video.yx.study.presenter.QuStudyPresenter
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.ui.adapter.StudyLessonsAdapter
import com.video.yx.study.ui.adapter.StudyLiveAdapter
import com.video.yx.study.ui.adapter.StudyRecommendAdapter
import com.video.yx.study.view.IsTeacherView
import com.video.yx.study.view.QuStudyView
import com.video.yx.trtc.ScrollMoreLiveActivity
import com.video.yx.trtc.ScrollSingleLiveActivity
import com.video.yx.trtc.server.AnchorPushServer
import com.video.yx.util.AccountUtils
import com.video.yx.util.LoginUtils
import com.video.yx.widget.BannerImageLoader
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible
import com.yizhipin.base.ext.startActivityExt
import com.youth.banner.Banner
import com.youth.banner.Transformer
import java.io.Serializable

/**
 * Describe: 学习
 */
class QuStudyActivity : BaseKotlinActivity(), QuStudyView, IsTeacherView, OnRefreshListener,
    View.OnClickListener {

    /**
     * Issues the banner and home-data requests; it answers through the QuStudyView callbacks on
     * this activity.
     */
    private lateinit var mPresenter: QuStudyPresenter
    /**
     * Handles the cipher/auth check and the teacher check, answering through the IsTeacherView
     * callbacks.
     */
    private lateinit var mIsTeacherPresenter: IsTeacherPresenter
    /**
     * Assigned only inside the banner click listener and read in getIsTeacherSuccess, so the
     * teacher reply is only usable after a banner tap.
     */
    private lateinit var mBannerBean: BannerBean
    /**
     * Stays null until the first banner response arrives and is replaced on every refresh; banner
     * click positions index into this list.
     */
    private var mBannerList: MutableList<BannerBean>? = null
    private lateinit var mRecommendAdapter: StudyRecommendAdapter
    private lateinit var mCurriculumAdapter: StudyLessonsAdapter
    private lateinit var mLiveAdapter: StudyLiveAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_qu_study
    }

    /**
     * Both presenters must exist before getData runs, and the adapters must exist before any
     * response can reach getDataSuccess, so this order matters.
     */
    override fun initView() {
        mPresenter = QuStudyPresenter(this)
        mIsTeacherPresenter = IsTeacherPresenter(this, this)
        initBanner()
        initRecommend()
        initLessons()
        initLive()
        getData()
    }

    /**
     * Pull-to-refresh reloads the same two sources as the first load; load-more is switched off in
     * initListener, so only this path fires.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    /**
     * The two requests are independent; only the home-data callbacks end the refresh animation, so
     * a slow banner reply does not hold it open.
     */
    private fun getData() {
        mPresenter.getBanner()
        mPresenter.getStudyHome()
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(this)
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setEnableLoadMore(false)

        // The back button only closes this screen.
        findViewById<ImageView>(R.id.mBackIv).onClick {
            finish()
        }

        // Each section title and its arrow icon route to the same onClick branch, so both open the
        // same list screen.
        findViewById<RelativeLayout>(R.id.mSearchV).onClick(this)
        findViewById<TextView>(R.id.mRecommendTv).onClick(this)
        findViewById<ImageView>(R.id.mRecommendIv).onClick(this)
        findViewById<TextView>(R.id.mCurriculumTv).onClick(this)
        findViewById<ImageView>(R.id.mCurriculumIv).onClick(this)
        findViewById<TextView>(R.id.mLiveTv).onClick(this)
        findViewById<ImageView>(R.id.mLiveIv).onClick(this)
        findViewById<ImageView>(R.id.mClassifyIv).onClick(this)
    }

    /**
     * Dispatches by view id; ids not matched here do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            //搜索
            R.id.mSearchV -> startActivity(Intent(this, QuStudySearchActivity::class.java))
            //推荐讲师
            R.id.mRecommendTv, R.id.mRecommendIv -> startActivity(
                Intent(this, TeacherListActivity::class.java)
            )
            //精品课程
            R.id.mCurriculumTv, R.id.mCurriculumIv -> startActivity(
                Intent(
                    this,
                    HighLessonsActivity::class.java
                )
            )
            //直播间
            R.id.mLiveTv, R.id.mLiveIv -> startActivity(
                Intent(
                    this,
                    LiveListActivity::class.java
                )
            )
            //分类入口
            R.id.mClassifyIv -> startActivity(Intent(this, StudyClassifyActivity::class.java))
        }
    }

    /**
     * Only configures the banner here; images are supplied later by getBannerSuccess, which also
     * starts playback.
     */
    private fun initBanner() {
        findViewById<Banner>(R.id.mBanner).setImageLoader(BannerImageLoader())
        findViewById<Banner>(R.id.mBanner).setBannerAnimation(Transformer.DepthPage)
        findViewById<Banner>(R.id.mBanner).isAutoPlay(true)
        // With autoplay on, pages advance every 2000 ms.
        findViewById<Banner>(R.id.mBanner).setDelayTime(2000)
        findViewById<Banner>(R.id.mBanner).setIndicatorGravity(7)
        // The position is used directly as an index into mBannerList; the tapped bean is kept for
        // getIsTeacherSuccess, then the permission chain starts.
        findViewById<Banner>(R.id.mBanner).setOnBannerListener { position ->
            mBannerBean = mBannerList?.get(position)!!
            isCipher()
        }
    }

    private fun initRecommend() {
        // Recommended teachers are laid out in a five-column grid.
        findViewById<RecyclerView>(R.id.mRecommendRv).layoutManager =
            GridLayoutManager(this, 5)
        mRecommendAdapter = StudyRecommendAdapter(this)
        findViewById<RecyclerView>(R.id.mRecommendRv).adapter = mRecommendAdapter
        mRecommendAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<TeacherBean> {
            override fun onItemClick(item: TeacherBean, position: Int) {
                // Passes only the teacher id; the detail screen receives nothing else from this
                // list.
                startActivity(
                    Intent(
                        this@QuStudyActivity,
                        TeacherDetailActivity::class.java
                    ).putExtra(Extra.TEACHER_ID, item.id)
                )
            }
        })
    }

    private fun initLessons() {
        findViewById<RecyclerView>(R.id.mCurriculumRv).layoutManager =
            LinearLayoutManager(this)
        mCurriculumAdapter = StudyLessonsAdapter(this)
        findViewById<RecyclerView>(R.id.mCurriculumRv).adapter = mCurriculumAdapter
        mCurriculumAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<LessonsBean> {
            override fun onItemClick(item: LessonsBean, position: Int) {
                // Passes only the lesson id to the lesson detail screen.
                startActivity(
                    Intent(
                        this@QuStudyActivity,
                        LessonsDetailActivity::class.java
                    ).putExtra(Extra.LESSONS_ID, item.id)
                )
            }
        })
    }

    private fun initLive() {
        findViewById<RecyclerView>(R.id.mLiveRv).layoutManager =
            LinearLayoutManager(this)
        mLiveAdapter = StudyLiveAdapter(this)
        findViewById<RecyclerView>(R.id.mLiveRv).adapter = mLiveAdapter
        mLiveAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<LiveRoomBean> {
            override fun onItemClick(item: LiveRoomBean, position: Int) {
                // A non-empty user id counts as logged in; otherwise a login prompt is shown and
                // no player opens.
                if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
                    val intent = Intent()
                    // Picks the player by list size: exactly one room opens the single-room
                    // screen; two or more open the swipeable multi-room screen.
                    if (mLiveAdapter.dataList.size == 1) {
                        //单页面观看视频
                        intent.setClass(
                            this@QuStudyActivity,
                            ScrollSingleLiveActivity::class.java
                        )
                    } else {
                        //多页面观看视频
                        intent.setClass(
                            this@QuStudyActivity,
                            ScrollMoreLiveActivity::class.java
                        )
                    }
                    // This is the same tag getDataSuccess uses when it caches the rooms in
                    // LivelistDaoUtil.
                    intent.putExtra("typeId", "quStudyType")
                    intent.putExtra("position", position)
                    // The adapter's list is indexed with the clicked position, so the id and the
                    // room info both come from the tapped entry.
                    intent.putExtra("liveId", mLiveAdapter.getDataList().get(position).id)
                    intent.putExtra(
                        "infor",
                        AnchorPushServer.getInstance()
                            .saveRoomListInfo(mLiveAdapter.getDataList().get(position)) as Serializable
                    )
                    // Opened for a result with request code 100.
                    startActivityForResult(intent, 100)
                } else {
                    LoginUtils.showLogin(this@QuStudyActivity)
                }
            }
        })
    }

    /**
     * Builds an icon list parallel to result, so banner page i shows result[i].icon. For example,
     * with three banners a tap on the second page gives position 1 and selects mBannerList[1].
     */
    override fun getBannerSuccess(result: MutableList<BannerBean>) {
        mBannerList = result
        val imgList = ArrayList<String>()
        for (item in result) {
            imgList.add(item.icon)
        }
        findViewById<Banner>(R.id.mBanner).setImages(imgList)
        findViewById<Banner>(R.id.mBanner).start()
    }

    /**
     * Ends the refresh spinner before the lists are filled. finishLoadMore is also called even
     * though load-more is disabled.
     */
    override fun getDataSuccess(result: StudyHomeBean) {
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
        mRecommendAdapter.setData(result.teachers)
        mCurriculumAdapter.setData(result.lessons)
        mLiveAdapter.setData(result.rooms)
        // With zero rooms, the live section heading, its title and its arrow are all hidden. With
        // one or more rooms they are shown again, so a refresh can flip either way.
        if (result.rooms.size > 0) {
            findViewById<TextView>(R.id.live).setVisible(true)
            findViewById<TextView>(R.id.mLiveTv).setVisible(true)
            findViewById<ImageView>(R.id.mLiveIv).setVisible(true)
        } else {
            findViewById<TextView>(R.id.live).setVisible(false)
            findViewById<TextView>(R.id.mLiveTv).setVisible(false)
            findViewById<ImageView>(R.id.mLiveIv).setVisible(false)
        }
        // Old rows tagged "quStudyType" are deleted before the current rooms are inserted, so the
        // cache holds only the latest response. The inner try lets one failing room be skipped
        // while the rest are still stored; the outer try covers the delete.
        try {
            LivelistDaoUtil.getInstance(this).deleteassignInfo("quStudyType")
            for (it in result.rooms) {
                try {
                    LivelistDaoUtil.getInstance(this).insertLivelistInfo(
                        AnchorPushServer.getInstance()
                            .saveStudyInfo(it, "quStudyType")
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On error only the spinner stops and the message is shown; the adapters keep whatever data
     * they already had.
     */
    override fun getDataErro(s: String) {
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
        ToastUtils.show(this, s)
    }

    /**
     * 判断用户是否开通二级密码和实名认证
     */
    private fun isCipher() {
        // The request carries just the current user id under "userId".
        val map: MutableMap<String, String> = LinkedHashMap()
        map["userId"] = AccountUtils.getUerId()
        mIsTeacherPresenter.isCipher(map)
    }

    override fun isCipherSuccess(result: IsCipherBean) {
        //是否存在二级密码 0 不存在 1 存在
        val isCipher: Int = result.isCipher
        //是否存在实名认证信息 0 不存在 1 存在
        val isuserAuth: Int = result.isuserAuth

        // Both flags set leads to the teacher check. Both missing shows the combined dialog, whose
        // position 0 opens second-password setup and any other position opens real-name
        // verification.
        if (isCipher == 1 && isuserAuth == 1) {
            mIsTeacherPresenter.isTeacher()
        } else if (isCipher == 0 && isuserAuth == 0) { //既不存在二级密码也没有实名认证
            val dialog = PwdAndRenzhengDialog(this)
            dialog.setClickSureListener(object : PwdAndRenzhengDialog.onClickSureListener {
                override fun clickSure(position: Int) {
                    if (position == 0) {
                        startActivity(
                            Intent(this@QuStudyActivity, SecondPasswordActivity::class.java).putExtra(
                                Constant.from, Constant.mine
                            )
                        )
                    } else {
                        startActivity(
                            Intent(
                                this@QuStudyActivity,
                                PublisherExamineActivity::class.java
                            ).putExtra(
                                Constant.START_TYPE, Constant.mine
                            )
                        )
                    }
                }
            })
            dialog.show()
        } else if (isCipher == 0) { //没有设置资金密码
            val pwdDialog = PwdDialog(
                this,
                getString(R.string.str_tf_not_set_ej_psd),
                APP.getContext().getString(R.string.str_tf_mine_set_ej_psd),
                APP.getContext().getString(R.string.str_tf_go_set)
            )
            pwdDialog.setClickSureListener(object : PwdDialog.onClickSureListener {
                override fun clickSure() {
                    startActivity(
                        Intent(this@QuStudyActivity, SecondPasswordActivity::class.java).putExtra(
                            Constant.from, Constant.mine
                        )
                    )
                }
            })
            pwdDialog.show()
        } else if (isuserAuth == 0) { //没有实名认证
            val dialog = PwdDialog(
                this,
                getString(R.string.str_mpa_not_real_name_auth),
                getString(R.string.str_mpa_mine_real_auth),
                getString(R.string.str_mpa_go_real_auth)
            )
            dialog.setClickSureListener(object : PwdDialog.onClickSureListener {
                override fun clickSure() {
                    startActivity(
                        Intent(
                            this@QuStudyActivity,
                            PublisherExamineActivity::class.java
                        ).putExtra(
                            Constant.START_TYPE, Constant.mine
                        )
                    )
                }
            })
            dialog.show()
        }
    }

    /**
     * "0" shows the in-development toast. "1" uses the stored banner's jumpParams: "1" opens
     * TeacherInfoActivity and "2" opens CreateLessonsActivity. Any other reply or jumpParams value
     * does nothing.
     */
    override fun getIsTeacherSuccess(s: String) {
        when (s) {
            "0" -> {
                ToastUtils.show(this, "开发中")
            }
            "1" -> {
                when (mBannerBean.jumpParams) {
                    "1" -> startActivityExt(this, TeacherInfoActivity::class.java)
                    "2" -> startActivityExt(this, CreateLessonsActivity::class.java)
                }
            }
        }
    }

    /**
     * A failed teacher check ends the banner tap silently, with no message.
     */
    override fun getIsTeacherErro() {

    }

}
