/*
 * Shows a paged list of lessons filtered by the typed search text and an optional classify id, and
 * routes the publish button through teacher, password and auth checks. initView builds the adapter
 * and both presenters and loads page 1. Refresh, load-more, clearing the field and the keyboard
 * search key all set mPage (and sometimes mSearchStr) before calling getLessonsList. The
 * presenter's callbacks then fill or extend the list, or roll the page back on failure. The
 * publish flow asks IsTeacherPresenter first, and only a non-teacher goes on to the isCipher check
 * and its dialogs.
 */
package com.video.yx.study.ui.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.video.yx.APP
import com.video.yx.Constant
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.IsCipherBean
import com.video.yx.bean.LessonsBean
import com.video.yx.help.activity.PublisherExamineActivity
import com.video.yx.mine.activity.SecondPasswordActivity
import com.video.yx.mine.view.dialog.PwdAndRenzhengDialog
import com.video.yx.mine.view.dialog.PwdDialog
import com.video.yx.study.presenter.HighQualityPresenter
import com.video.yx.study.presenter.IsTeacherPresenter
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.ui.adapter.StudyLessonsAdapter
import com.video.yx.study.view.HighQualityView
import com.video.yx.study.view.IsTeacherView
import com.video.yx.util.AccountUtils
import com.video.yx.util.KeyboardUtils
import com.video.yx.util.ToastUtils
import com.video.yx.widget.DefaultTextWatcher
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible
import kotlinx.android.synthetic.main.activity_high_quality.*
import java.util.LinkedHashMap

/**
 *高品质视频
 */
class HighLessonsActivity : BaseKotlinActivity(), HighQualityView, IsTeacherView, OnLoadMoreListener, OnRefreshListener{

    /**
     * One-based page sent with each request. Load-more raises it, refresh and search reset it to
     * 1, and a failed load lowers it again.
     */
    private var mPage = 1
    /**
     * Last committed search text. It changes only on the keyboard search action or when the field
     * becomes blank, so typing alone never changes the query.
     */
    private var mSearchStr = ""
    /**
     * 分类id
     */
    private var mKindId = ""
    private lateinit var mAdpter: StudyLessonsAdapter
    private lateinit var mPresenter: HighQualityPresenter
    private lateinit var mTeacherPresenter: IsTeacherPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_high_quality
    }

    override fun initView() {
        setTitle(getString(R.string.high_quality_curriculum))
        setRightText(getString(R.string.start_play_curriculum))
        setRightTextColor(R.color.color_00E096)
        // Without the extra, mKindId keeps its initial value.
        if (intent.hasExtra(Extra.CLASSIFY_ID)){
            mKindId = intent.getStringExtra(Extra.CLASSIFY_ID)
        }
        mRv.layoutManager = LinearLayoutManager(this)
        mAdpter = StudyLessonsAdapter(this)
        mRv.adapter = mAdpter
        mPresenter = HighQualityPresenter(this)
        mTeacherPresenter = IsTeacherPresenter(this,this)
        // mAdpter is lateinit and set here, so initListener, which registers the item click on it,
        // must run after initView.
        getLessonsList()
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener(this)
        //开始发布
        tv_income_details?.onClick { mTeacherPresenter.isTeacher() }
        //删除搜索框内容
        mDeleteSearchiIv.onClick { mEt.text.clear() }
        //item点击事件 查看详情
        mAdpter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<LessonsBean>{
            override fun onItemClick(item: LessonsBean, position: Int) {
                startActivity(Intent(this@HighLessonsActivity,LessonsDetailActivity::class.java).putExtra(Extra.LESSONS_ID,item.id))
            }
        })

        //搜索监听
        mEt.addTextChangedListener(object : DefaultTextWatcher(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only a blank field triggers a reload, for example after the delete icon clears
                // it. Non-blank text waits for the search key.
                if (s.toString().trim().isEmpty()){
                    mPage = 1
                    mSearchStr = s.toString().trim()
                    getLessonsList()
                }
            }
        })
        //键盘搜索监听
        mEt.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true consumes the search action. Any other action returns false so
                // default handling continues.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    mPage = 1
                    mSearchStr = mEt.text.toString().trim()
                    getLessonsList()
                    //隐藏键盘
                    KeyboardUtils.hideSoftInput(this@HighLessonsActivity)
                    return true
                }
                return false
            }

        })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request, and getLessonErro undoes this if the load fails.
        mPage++
        getLessonsList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        getLessonsList()
    }

    /**
     * 视频列表
     */
    private fun getLessonsList(){
        // Sends the current values of all three fields, so callers must set mPage and mSearchStr
        // before calling.
        mPresenter.getAllCurriculumList(mSearchStr,mKindId,mPage)
    }

    override fun deleteLessonSuccess() {
    }

    override fun deleteLessonErro(s: String?) {
    }

    override fun getLessonSuccess(result: List<LessonsBean>?) {
        // Both indicators are finished whichever gesture started the load.
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        // An empty first page hides the list and shows the no-data view, then returns early. The
        // list becomes visible again only when a later page-1 result is non-empty.
        if (mPage == 1){
            if (result!!.size <= 0){
                mRefreshLayout.setVisible(false)
                mNoDataV.setVisible(true)
                mNoDataTV.text = getString(R.string.no_data_lessons_hint)
                return
            }
        }
        // On later pages an empty result marks the end of data. For example, if page 3 returns
        // nothing, no-more is set and mPage stays 3.
        if (result!!.isNotEmpty()){
            if (mPage == 1){
                mRefreshLayout.setVisible(true)
                mNoDataV.setVisible(false)
                mAdpter.setData(result)
            }else{
                mAdpter.setMoreData(result)
            }
        }else{
            mRefreshLayout.setNoMoreData(true)
        }
    }

    /**
     * The page is lowered only above 1. If a load-more to page 2 fails, mPage returns to 1, so the
     * next load-more asks for page 2 again.
     */
    override fun getLessonErro(s: String?) {
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        if (mPage > 1) mPage--
    }

    /**
     * "0" shows a toast and checks password and auth state for the current user id. "1" opens
     * lesson creation with request code 100. Any other value does nothing.
     */
    override fun getIsTeacherSuccess(s: String) {
        when(s){
            "0" -> {
                ToastUtils.showShort(getString(R.string.not_teacher))
                val map = LinkedHashMap<String,String>()
                map["userId"] = AccountUtils.getUerId()
                mTeacherPresenter.isCipher(map)
            }
            "1" -> {
                startActivityForResult(Intent(this, CreateLessonsActivity::class.java),
                        100)
            }
        }
    }

    override fun getIsTeacherErro() {
    }

    override fun isCipherSuccess(result: IsCipherBean) {
        // The branches are tested in order, so the case where both flags are 0 is caught before
        // the single-flag checks. Flag combinations that match no branch show nothing.
        if (result.isCipher == 1 && result.isuserAuth == 1){//已设置密码且已认证
            ToastUtils.showShort("开发中")
        }else if (result.isCipher ==0 && result.isuserAuth == 0){//未设置密码，未认证
            PwdAndRenzhengDialog(this).apply {
                setClickSureListener(object : PwdAndRenzhengDialog.onClickSureListener{
                    override fun clickSure(type: Int) {
                        // Type 0 leads to the second-password screen, and any other type leads to
                        // the auth screen.
                        if (type == 0){
                            startActivity(Intent(this@HighLessonsActivity,SecondPasswordActivity::class.java)
                                    .putExtra(Constant.from, Constant.mine))
                        }else{
                            startActivity(Intent(this@HighLessonsActivity, PublisherExamineActivity::class.java).putExtra(Constant.START_TYPE, Constant.mine))
                        }
                    }

                })
            }.show()

        }else if (result.isCipher == 0){//未设置密码
            // Reached when only the password is missing. Confirming opens the second-password
            // screen with Constant.mine as its source.
            val dialog = PwdDialog(this,getString(R.string.str_tf_not_set_ej_psd),
                    APP.getContext().getString(R.string.str_tf_mine_set_ej_psd),
                    APP.getContext().getString(R.string.str_tf_go_set))
            dialog.setClickSureListener(object : PwdDialog.onClickSureListener{
                override fun clickSure() {
                    startActivity(Intent(this@HighLessonsActivity,SecondPasswordActivity::class.java)
                            .putExtra(Constant.from, Constant.mine))
                }
            })
            dialog.show()
        }else if (result.isuserAuth == 0){//未认证
            // Reached when the password is set but auth is 0. Confirming opens the auth screen.
            PwdDialog(this,getString(R.string.str_mpa_not_real_name_auth),
                    getString(R.string.str_mpa_mine_real_auth),
                    getString(R.string.str_mpa_go_real_auth)).apply {
                setClickSureListener(object : PwdDialog.onClickSureListener{
                    override fun clickSure() {
                        startActivity(Intent(this@HighLessonsActivity, PublisherExamineActivity::class.java).putExtra(Constant.START_TYPE, Constant.mine))
                    }
                })
            }.show()

        }
    }
}
