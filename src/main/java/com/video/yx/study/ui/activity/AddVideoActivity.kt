/*
 * Provides a screen for adding video chapters to a lesson, shown as rows of StudyAddVideoBean
 * items in a RecyclerView and saved through AddVideoPresenter. A picked video comes back through
 * onActivityResult and is uploaded. On success, its row gets the address, duration and size, and a
 * thumbnail is built on a worker thread. The thumbnail path reaches onHandleMsg as a Message and
 * is uploaded as the cover. mPosition and mStudyAddVideoBean carry the target row between these
 * steps, so the video upload must finish before the cover upload runs.
 */
package com.video.yx.study.ui.activity

import android.content.Intent
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.v8090.dev.http.ProgressHelp
import com.video.yx.Constant
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.StudyAddVideoBean
import com.video.yx.im.cloud.customcapture.utils.MediaUtils
import com.video.yx.listener.UpLoadFailCallBack
import com.video.yx.listener.UpLoadSuccessCallBack
import com.video.yx.study.presenter.AddVideoPresenter
import com.video.yx.study.ui.adapter.AddVideoAdapter
import com.video.yx.study.view.EditVideoView
import com.video.yx.util.NoFastClickUtils
import com.video.yx.util.PhotoUploadUtils
import com.video.yx.util.ToastUtils
import com.yizhipin.base.ext.onClick
import kotlinx.android.synthetic.main.activity_add_video.*

import java.util.ArrayList

/**
 * 添加教材-视频
 */
class AddVideoActivity : BaseKotlinActivity(), View.OnClickListener, EditVideoView {
    /**
     * Local path of the video last returned by the picker; empty means there is nothing to upload.
     */
    private var mVideoOssPath = ""
    /**
     * Row index that the current upload writes into, taken from the picker result's "position"
     * extra and defaulting to 0.
     */
    private var mPosition = 0
    /**
     * Set from mList[mPosition] when the video upload succeeds and read again when the cover
     * upload succeeds, so it must be assigned before ossUploadVideoImage's callback runs.
     */
    private lateinit var mStudyAddVideoBean: StudyAddVideoBean
    private var mList = arrayListOf<StudyAddVideoBean>()
    private lateinit var mAdpter: AddVideoAdapter

    override fun initView() {
        setTitle(getString(R.string.add_video))
        setRightText(getString(R.string.str_ata_save))
        setRightTextColor(R.color.color_00E096)
        // Seeds the list with one blank row so the screen opens with an empty chapter; uploadType
        // "0" and chapterSet "0" select the video-upload and neither-password-nor-price branches
        // checked in onClick.
        mList.add(StudyAddVideoBean("", "", "", "", "0", "0", "", "", "", "", "", ""))
        mRv.layoutManager = LinearLayoutManager(this)
        mAdpter = AddVideoAdapter(this)
        mRv.adapter = mAdpter
        mAdpter.setData(mList)
    }

    override fun initListener() {
        iv_back?.onClick {
            finish()
        }
        tv_income_details?.onClick(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_video
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvRight -> {
                startActivity(Intent(this, EnterGroupActivity::class.java))
            }

            R.id.tv_income_details -> {
                // Drops repeated taps so the same save request is not sent twice in a row.
                if (NoFastClickUtils.isFastDoubleClick()) {
                    return
                }
                val count = mList.size
                // Only the last row is validated; earlier rows are sent as they stand.
                val studyAddVideoBean: StudyAddVideoBean = mList[count - 1]
                //章节名称
                if (studyAddVideoBean.chapterName.isNullOrEmpty()) {
                    ToastUtils.showShort(getString(R.string.not_null_lessons_name))
                    return
                }
                //视频 视频编码
                when (studyAddVideoBean.uploadType) {
                    "0" -> {
                        //视频
                        if (studyAddVideoBean.chapterAddress.isNullOrEmpty()) {
                            ToastUtils.showShort(getString(R.string.not_null_lessons_video))
                            return
                        }
                    }
                    "1" -> {
                        //视频编码
                        if (studyAddVideoBean.videoCode.isNullOrEmpty()) {
                            ToastUtils.showShort(getString(R.string.not_null_lessons_video_code))
                            return
                        }
                    }
                }

                //1 是输入密码 2 收费
                when (studyAddVideoBean.chapterSet) {
                    "1" -> {
                        //密码
                        if (studyAddVideoBean.chapterPassword.isNullOrEmpty()) {
                            ToastUtils.showShort(getString(R.string.not_null_lessons_pwd))
                            return
                        }
                    }
                    "2" -> {
                        //支付费用
                        if (studyAddVideoBean.chapterPrice.isNullOrEmpty()) {
                            ToastUtils.showShort(getString(R.string.input_to_payment))
                            return
                        }
                    }
                }
                // The request carries the lesson id passed in by the caller and the adapter's
                // current rows, so edits made in the list are what gets saved.
                var map = hashMapOf<String, Any>()
                map["lessonId"] = intent.getStringExtra(Extra.LESSONS_ID)
                map["eduLessonChapterDtoList"] = mAdpter.getDataList()
                AddVideoPresenter(this, this).addVideo(map)


            }
        }
    }

    /**
     * 保存成功
     */
    override fun addVideoSuccess() {
        finish()
    }

    /**
     * 保存出现异常
     */
    override fun addVideoErro(error: String?) {
        ToastUtils.showShort(error)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1002 is handled; the request code is ignored, so any screen returning
        // 1002 with a "path" extra starts an upload.
        when (resultCode) {
            1002 -> {
                handler.post {
                    // The non-null assertion makes a 1002 result without data or without a "path"
                    // extra throw.
                    mVideoOssPath = data?.getStringExtra("path")!!
                    mPosition = data?.getIntExtra("position", 0) ?: 0
                    //判断视频大小
                    if (MediaUtils.getFileOrFilesSize(mVideoOssPath, 3) > 1024) {
                        ToastUtils.showShort(getString(R.string.video_exceed))
                        return@post
                    }
                    //去上传视频
                    ossUploadVideo()
                }
            }
        }
    }

    /**
     * 上传视频
     */
    private fun ossUploadVideo() {
        // Leaves early without showing the progress dialog when no video path is set.
        if (TextUtils.isEmpty(mVideoOssPath)) {
            return
        }
        // This dialog is dismissed once the cover upload succeeds or either upload fails.
        ProgressHelp.get().showDialog(this)
        val mImgUrlList: MutableList<String> = ArrayList()
        mImgUrlList.add(mVideoOssPath)
        var photoUploadUtils = PhotoUploadUtils()
        photoUploadUtils.setSuccessCallBack(object : UpLoadSuccessCallBack {
            override fun onSuccessCallBack() {
                // Full URL of the uploaded video, used only to pull a thumbnail frame; the row
                // itself keeps the unprefixed path.
                val strPath = Constant.IMGURL + photoUploadUtils.getSuccessPath().get(0)
                handler.post {
                    // The target row is captured here, and the cover upload later writes
                    // chapterPhoto into this same object.
                    mStudyAddVideoBean = mList[mPosition]
                    mStudyAddVideoBean.chapterAddress = photoUploadUtils.getSuccessPath().get(0)!!
                    mStudyAddVideoBean.duration =
                        MediaUtils.getLocalVideoDuration(mVideoOssPath).toString()
                    mStudyAddVideoBean.fileSize =
                        MediaUtils.getFileOrFilesSize(mVideoOssPath, 3).toString()
                    // Thumbnail extraction runs off the handler thread, and its local image path
                    // comes back as message.obj so that onHandleMsg starts the cover upload.
                    Thread {
                        var message = Message.obtain()
                        var bitmap = MediaUtils.getVideoThumb(strPath)
                        Log.d("Tomas", "MediaUtils.bitmapToImagePath(bitmap)---add===" + MediaUtils.bitmapToImagePath(bitmap))
                        message.obj = MediaUtils.bitmapToImagePath(bitmap)
                        handler.sendMessage(message)
                    }.start()
                }

            }
        })
        photoUploadUtils.setFailCallBack(object : UpLoadFailCallBack {
            override fun onFailCallBack() {
                runOnUiThread {
                    ProgressHelp.get().dismissDialog()
                    ToastUtils.showShort("视频上传失败")
                }
            }
        })
        // The video upload runs on a new thread, so both callbacks may arrive off the UI thread,
        // which is why each posts back through handler or runOnUiThread.
        Thread {
            photoUploadUtils.ossUpload("educationCourse/", mImgUrlList)
        }.start()
    }


    /**
     * Every message delivered here is treated as a cover image path, so any other message sent to
     * this handler would also trigger a cover upload.
     */
    override fun onHandleMsg(msg: Message) {
        super.onHandleMsg(msg)
        //去上传图片
        ossUploadVideoImage(msg.obj.toString())
    }

    private fun ossUploadVideoImage(imagePath: String) {
        // An empty thumbnail path ends the flow: the dialog opened for the video upload is closed,
        // and the row keeps its video data without a cover.
        if (TextUtils.isEmpty(imagePath)) {
            ProgressHelp.get().dismissDialog()
            return
        }
        ProgressHelp.get().showDialog(this)
        val mImgUrlList: MutableList<String> = ArrayList()
        mImgUrlList.add(imagePath)
        var photoUploadUtils = PhotoUploadUtils()
        photoUploadUtils.setSuccessCallBack(object : UpLoadSuccessCallBack {
            override fun onSuccessCallBack() {
                val strPath = Constant.IMGURL + photoUploadUtils.getSuccessPath().get(0)
                Log.d("Tomas", "strPath=====" + strPath)
                runOnUiThread {
                    // Stores the cover's relative path on the row captured at video success, and
                    // then redraws only that row.
                    mStudyAddVideoBean.chapterPhoto = photoUploadUtils.getSuccessPath().get(0)!!
                    mAdpter.notifyItemChanged(mPosition)
                    ProgressHelp.get().dismissDialog()
                    ToastUtils.showShort("视频上传成功")
                }
            }
        })
        photoUploadUtils.setFailCallBack(object : UpLoadFailCallBack {
            override fun onFailCallBack() {
                runOnUiThread {
                    ProgressHelp.get().dismissDialog()
                    ToastUtils.showShort("视频上传失败")
                }
            }
        })
        // The upload directory differs from the video's, and this call runs on whatever thread
        // delivered the message rather than on a new one.
        photoUploadUtils.ossUpload("educationCourseVideoCover/", mImgUrlList)
    }

    override fun editVideoSuccess(result: StudyAddVideoBean) {
    }

}
