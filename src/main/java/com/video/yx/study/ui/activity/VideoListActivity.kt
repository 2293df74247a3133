/*
 * Lists the videos of one lesson, whose id arrives in the intent extra Extra.LESSONS_ID, and lets
 * the user play, add, edit or delete them. The list is fetched in onResume, so it is reloaded on
 * every return to this screen, for example after AddVideoActivity or EditVideoActivity. Delete and
 * edit requests reach the activity as DeleteLessonsVideoEvent on the EventBus, which it registers
 * with in initView and leaves in onDestroy. A successful delete reloads the list. initView also
 * fetches a web upload URL and saves it through SPUtils.
 */
package com.video.yx.study.ui.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager

import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.StudyAddVideoBean
import com.video.yx.edu.user.tsg.activity.EduVideoActivity
import com.video.yx.newlive.module.VideoIntentBean
import com.video.yx.study.event.DeleteLessonsVideoEvent
import com.video.yx.study.presenter.VideoListPresenter
import com.video.yx.study.presenter.WebUploadUrlPresenter
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.ui.adapter.VideoListAdapter
import com.video.yx.study.view.VideoListView
import com.video.yx.study.view.WebUploadUrlView
import com.video.yx.util.SPUtils
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible
import kotlinx.android.synthetic.main.activity_video_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoListActivity : BaseKotlinActivity(), VideoListView, WebUploadUrlView {
    override fun getVideoUrlSuccess(s: String) {
    }

    override fun getVideoUrlErro(erromsg: String?) {
    }

    override fun getWebUploadUrlErro(erromsg: String?) {
    }


    /**
     * Built in initView. onResume uses it, so initView must run first, or the lateinit access
     * throws.
     */
    private lateinit var mPresenter: VideoListPresenter

    private lateinit var mAdpter: VideoListAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_video_list
    }

    override fun initView() {
        // Registration is needed for deleteLessons to receive events. It is paired with unregister
        // in onDestroy.
        EventBus.getDefault().register(this)

        setTitle(getString(R.string.edit_video))
        setRightText(getString(R.string.add_video))
        setRightTextColor(R.color.color_00E096)
        mRv.layoutManager = LinearLayoutManager(this)
        mAdpter = VideoListAdapter(this)
        mRv.adapter = mAdpter
        mPresenter = VideoListPresenter(this, this)

        mAdpter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<StudyAddVideoBean> {
            override fun onItemClick(item: StudyAddVideoBean, position: Int) {
                var intent = Intent()
                intent.setClass(this@VideoListActivity, EduVideoActivity::class.java)
                val vib = VideoIntentBean()
                // The item's chapterAddress is handed to EduVideoActivity as the video URL, inside
                // the "videoInfo" extra.
                vib.setVideoUrl(item.chapterAddress)
                intent.putExtra("videoInfo", vib)
                startActivity(intent)
            }
        })
        var webUploadUrlPresenter = WebUploadUrlPresenter(this)
        // The result arrives in getWebUploadUrlSuccess or getWebUploadUrlErro.
        webUploadUrlPresenter.getWebUploadUrl()
    }

    override fun initListener() {
        tv_income_details?.onClick {
            // Passes on this activity's own lesson id, so the new video is added to the same
            // lesson.
            startActivity(Intent(this, AddVideoActivity::class.java).putExtra(Extra.LESSONS_ID, intent.getStringExtra(Extra.LESSONS_ID)))
        }
    }

    override fun onResume() {
        super.onResume()
        val lessonsId = intent.getStringExtra(Extra.LESSONS_ID)
        // Runs on every resume, including the first, so this is also the initial load.
        mPresenter.getVideoList(lessonsId)
    }

    override fun getLessonSuccess(result: MutableList<StudyAddVideoBean>?) {
        // A null or empty result hides the list and shows the no-data message. Otherwise the
        // adapter's data is replaced as a whole.
        if (result == null || result.size <= 0) {
            mRv.setVisible(false)
            mNoDataV.setVisible(true)
            mNoDataTV.text = getString(R.string.no_data_video)
            return
        }
        mRv.setVisible(true)
        mNoDataV.setVisible(false)
        mAdpter.setData(result)
    }

    override fun getLessonErro(erromsg: String?) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteLessons(event: DeleteLessonsVideoEvent) {
        // deleteOrUp is matched by exact string. Any value other than "delete" or "edit" is
        // ignored.
        if (event.deleteOrUp == "delete") {
            // A null lesson id throws here, before the presenter is called.
            var id = event.lessons.id!!
            mPresenter.detelteVideo(id)
        } else if (event.deleteOrUp == "edit") {
            startActivity(Intent(this, EditVideoActivity::class.java).putExtra(Extra.LESSONS_VIDEO, event.lessons))
        }
    }

    override fun deleteVideoSuccess() {
        // Reloads the same lesson's videos, so the deleted row disappears.
        val lessonsId = intent.getStringExtra(Extra.LESSONS_ID)
        mPresenter.getVideoList(lessonsId)
    }

    override fun getWebUploadUrlSuccess(s: String) {
        // Saved in the "account" store under "web_upload_url" for other screens to read.
        SPUtils.getInstance("account").put("web_upload_url", s)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun joinGroupSuccess() {
    }

    override fun joinGroupErro(erromsg: String?) {
    }

    override fun buyLessonsSuccess() {
    }

    override fun buyLessonsErro(erromsg: String?) {
    }

    override fun isBuyLessonsSuccess(s: String) {
    }


    override fun isBuyLessonsErro(erromsg: String?) {
    }

}
