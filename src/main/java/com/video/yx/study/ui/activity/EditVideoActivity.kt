/*
 * Lets a user edit an existing course lesson: its name, its video source (a video picked on the
 * device or a code for a web page upload) and its access mode (free, password or paid). initView
 * builds the presenters, asks for the web upload address and loads the lesson's details, which
 * editVideoSuccess writes into the form. Text watchers and radio groups copy every edit into one
 * shared StudyAddVideoBean, and the save click checks that bean and sends it as a map through
 * EditVideoPresenter. A picked video is uploaded to OSS first, then a thumbnail is taken from the
 * uploaded URL on a worker thread and handed back through mHandler to be uploaded as the cover.
 */
package com.video.yx.study.ui.activity

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.tencent.liteav.demo.videoediter.TCVideoChooseActivity2
import com.tencent.qcloud.uikit.util.Utils
import com.v8090.dev.http.ProgressHelp
import com.video.yx.Constant
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.StudyAddVideoBean
import com.video.yx.im.cloud.customcapture.utils.MediaUtils
import com.video.yx.listener.UpLoadFailCallBack
import com.video.yx.listener.UpLoadSuccessCallBack
import com.video.yx.study.presenter.EditVideoPresenter
import com.video.yx.study.presenter.WebUploadUrlPresenter
import com.video.yx.study.view.EditVideoView
import com.video.yx.study.view.WebUploadUrlView
import com.video.yx.util.NoFastClickUtils
import com.video.yx.util.PhotoUploadUtils
import com.video.yx.util.SPUtils
import com.video.yx.util.ToastUtils
import com.video.yx.widget.DefaultTextWatcher
import com.yizhipin.base.ext.loadUrlRound
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible
import kotlinx.android.synthetic.main.activity_edit_video.*
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements both presenter view interfaces, so lesson details, save results and the web upload
 * address all come back through the overrides below.
 */
class EditVideoActivity : BaseKotlinActivity(), View.OnClickListener, EditVideoView, WebUploadUrlView {
    override fun getLayoutId(): Int {
        return R.layout.activity_edit_video
    }

    private lateinit var mPresenter: EditVideoPresenter
    /**
     * The single model behind the form: read from the intent, replaced by the fetched details,
     * changed by watchers and upload callbacks, and read when saving. As a lateinit, any access
     * before initData runs throws.
     */
    private lateinit var mStudyAddVideoBean: StudyAddVideoBean
    /**
     * Local path of the video picked in the chooser; it stays empty until onActivityResult sets
     * it.
     */
    private var mVideoOssPath = ""
    /**
     * Built with the no-argument Handler during activity construction, so it runs on the main
     * looper. It takes the thumbnail path from the worker thread in ossUploadVideo and also runs
     * the size check posted from onActivityResult.
     */
    val mHandler:Handler= object :Handler(){
        override fun handleMessage(msg: Message?) {
            // A null or empty obj means no thumbnail path came back, so the cover upload is
            // skipped and the progress dialog left open by the video upload is closed here.
            if(msg?.obj!=null && msg.obj.toString().isNotEmpty()){
                ossUploadVideoImage(msg.obj.toString())
            } else {
                ProgressHelp.get().dismissDialog()
            }
        }

    }
    override fun initView() {
        setTitle(getString(R.string.edit_video))
        setRightText(getString(R.string.str_ata_save))
        setRightTextColor(R.color.color_00E096)
        mPresenter = EditVideoPresenter(this, this)
        // This presenter is not kept in a field; its result comes back through
        // getWebUploadUrlSuccess or getWebUploadUrlErro.
        WebUploadUrlPresenter(this).getWebUploadUrl()

        initData()
    }

    private fun initData() {
        // Only the id of the bean passed in is used here; editVideoSuccess replaces the whole bean
        // with the fetched record.
        mStudyAddVideoBean = intent.getParcelableExtra(Extra.LESSONS_VIDEO)
        mPresenter.getVideoDetail(mStudyAddVideoBean.id)

    }


    /**
     * uploadType "1" shows the web page views (address, copy button, video code) and hides the
     * cover picker, and "0" does the reverse. Any other value leaves the views as the layout set
     * them.
     */
    override fun editVideoSuccess(result: StudyAddVideoBean) {
        this.mStudyAddVideoBean = result

        loadUrlRound(mAddIv,mStudyAddVideoBean.chapterPhoto)
        mNameEt.setText(mStudyAddVideoBean.chapterName)
        // Puts the cursor after the loaded name.
        mNameEt.setSelection(mStudyAddVideoBean.chapterName.length)

        when (mStudyAddVideoBean.uploadType) {
            "1" -> {
                mMobileRb.isChecked = false
                mWebPageRb.isChecked = true
                mZhuTUTv.setVisible(false)
                mAddIv.setVisible(false)
                mVideoHintTv.setVisible(false)
                mUrlTv.setVisible(true)
                mNetUrlTv.setVisible(true)
                mCopyTv.setVisible(true)
                mCodeTv.setVisible(true)
                mCodeV.setVisible(true)
                mCodeEt.setText(mStudyAddVideoBean.videoCode)
            }
            "0" -> {
                mMobileRb.isChecked = true
                mWebPageRb.isChecked = false
                mZhuTUTv.setVisible(true)
                mAddIv.setVisible(true)
                mVideoHintTv.setVisible(true)
                mUrlTv.setVisible(false)
                mNetUrlTv.setVisible(false)
                mCopyTv.setVisible(false)
                mCodeTv.setVisible(false)
                mCodeV.setVisible(false)
            }
        }
        // "0" checks the free button and hides the password panel, "1" checks the password button
        // and shows that panel, and "2" checks the expense button, shows the price panel and fills
        // in the stored price.
        when (mStudyAddVideoBean.chapterSet) {
            "0" -> {
                mFreeRb.isChecked = true
                mPwdRb.isChecked = false
                mExpenseRb.isChecked = false
                mPwdSetV.setVisible(false)
            }
            "1" -> {
                mFreeRb.isChecked = false
                mPwdRb.isChecked = true
                mExpenseRb.isChecked = false
                mPwdSetV.setVisible(true)
            }
            "2" -> {
                mFreeRb.isChecked = false
                mPwdRb.isChecked = false
                mExpenseRb.isChecked = true
                mPriceV.setVisible(true)
                mPriceEt.setText(mStudyAddVideoBean.chapterPrice)
            }
        }


    }

    override fun initListener() {
        iv_back?.onClick { finish() }
        mAddIv?.onClick(this)
        mCopyTv?.onClick(this)
        tv_income_details?.onClick(this)
        // The save path reads only the bean, so each field's watcher must copy its text there.
        mNameEt.addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                mStudyAddVideoBean.chapterName = s.toString()
            }
        })
        mCodeEt.addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                mStudyAddVideoBean.videoCode = s.toString()

            }
        })
        // Locals captured by the watcher below and refreshed on each change.
        var pwdSelectionStart: Int = 0
        var pwdSelectionEnd: Int = 0
        // Storing a password clears chapterPrice, so only one access field holds a value. Past 6
        // characters it deletes the character just before the cursor, which is the one just typed:
        // with "123456" and "7" typed at the end, the length is 7, selectionStart is 7 and
        // delete(6, 7) removes "7". That delete fires this watcher again, which stores the trimmed
        // 6-character text.
        mPwdSetEt.addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                pwdSelectionStart = mPwdSetEt.selectionStart
                pwdSelectionEnd = mPwdSetEt.selectionEnd
                mStudyAddVideoBean.chapterPassword = s.toString()
                mStudyAddVideoBean.chapterPrice = ""
                if (s.toString().length > 6 && s != null) {
                    //截取新字符串
                    s?.delete(pwdSelectionStart - 1, pwdSelectionEnd)
                }
            }
        })
        var priceSelectionStart: Int = 0
        var priceSelectionEnd: Int = 0
        // Same pattern as the password watcher, but with a limit of 7 characters, and it clears
        // chapterPassword instead.
        mPriceEt.addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                priceSelectionStart = mPriceEt.selectionStart
                priceSelectionEnd = mPriceEt.selectionEnd
                mStudyAddVideoBean.chapterPassword = ""
                mStudyAddVideoBean.chapterPrice = s.toString()
                if (s.toString().length > 7 && s != null) {
                    //截取新字符串
                    s?.delete(priceSelectionStart - 1, priceSelectionEnd)
                }
            }

        })
        // Records the chosen uploadType and swaps the same groups of views that editVideoSuccess
        // swaps.
        mUploadWayRg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.mMobileRb -> {
                    mStudyAddVideoBean.uploadType = "0"
                    mMobileRb.isChecked = true
                    mWebPageRb.isChecked = false
                    mZhuTUTv.setVisible(true)
                    mAddIv.setVisible(true)
                    mVideoHintTv.setVisible(true)
                    mUrlTv.setVisible(false)
                    mNetUrlTv.setVisible(false)
                    mCopyTv.setVisible(false)
                    mCodeTv.setVisible(false)
                    mCodeV.setVisible(false)
                }
                R.id.mWebPageRb -> {
                    mStudyAddVideoBean.uploadType = "1"
                    mMobileRb.isChecked = false
                    mWebPageRb.isChecked = true
                    mZhuTUTv.setVisible(false)
                    mAddIv.setVisible(false)
                    mVideoHintTv.setVisible(false)
                    mUrlTv.setVisible(true)
                    mNetUrlTv.setVisible(true)
                    mCopyTv.setVisible(true)
                    mCodeTv.setVisible(true)
                    mCodeV.setVisible(true)
                }
            }
        }
        // Records chapterSet; unlike editVideoSuccess, each branch sets both the password panel
        // and the price panel.
        mConcealSetRg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.mFreeRb -> {
                    mStudyAddVideoBean.chapterSet = "0"
                    mFreeRb.isChecked = true
                    mPwdRb.isChecked = false
                    mExpenseRb.isChecked = false
                    mPwdSetV.setVisible(false)
                    mPriceV.setVisible(false)
                }
                R.id.mPwdRb -> {
                    mStudyAddVideoBean.chapterSet = "1"
                    mFreeRb.isChecked = false
                    mPwdRb.isChecked = true
                    mExpenseRb.isChecked = false
                    mPwdSetV.setVisible(true)
                    mPriceV.setVisible(false)
                }
                R.id.mExpenseRb -> {
                    mStudyAddVideoBean.chapterSet = "2"
                    mFreeRb.isChecked = false
                    mPwdRb.isChecked = false
                    mExpenseRb.isChecked = true
                    mPwdSetV.setVisible(false)
                    mPriceV.setVisible(true)
                }
            }
        }


    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mAddIv -> {
                //选择本地视频
                val intent = Intent(this, TCVideoChooseActivity2::class.java)
                // The request code 100 is not checked later; onActivityResult only looks at
                // resultCode.
                intent.putExtra("CHOOSE_TYPE", 0)
                intent.putExtra(Extra.ADD_STUDY_VIDEO, 0)
                startActivityForResult(intent, 100)
            }
            R.id.mCopyTv -> {
                Utils.copyText(this, mNetUrlTv.text.toString())
            }
            R.id.tv_income_details -> {
                // Drops repeated taps on save made close together.
                if (NoFastClickUtils.isFastDoubleClick()) return

                // Checks run in order: name, then the source field that uploadType needs, then the
                // access field that chapterSet needs. The first empty one shows its toast and
                // stops the save.
                if (mStudyAddVideoBean.chapterName.isNullOrEmpty()) {
                    ToastUtils.showShort(getString(R.string.not_null_lessons_name))
                    return
                }
                // An uploadType other than "0" or "1" skips the source check.
                when (mStudyAddVideoBean.uploadType) {
                    "1" -> {
                        if (mStudyAddVideoBean.videoCode.isNullOrEmpty()) {
                            ToastUtils.showShort(getString(R.string.not_null_lessons_video_code))
                            return
                        }
                    }
                    "0" -> {
                        if (mStudyAddVideoBean.chapterAddress.isNullOrEmpty()) {
                            ToastUtils.showShort(getString(R.string.not_null_lessons_video))
                            return
                        }
                    }
                }
                when (mStudyAddVideoBean.chapterSet) {
                    "1" -> {
                        if (mStudyAddVideoBean.chapterPassword.isNullOrEmpty()) {
                            ToastUtils.showShort(getString(R.string.not_null_lessons_pwd))
                            return
                        }
                    }
                    "2" -> {
                        if (mStudyAddVideoBean.chapterPrice.isNullOrEmpty()) {
                            ToastUtils.showShort(getString(R.string.input_to_payment))
                            return
                        }
                    }
                }
                // For chapterSet "0", price and password are sent as empty strings whatever the
                // bean holds. The uploadType !! throws if the field is null.
                var map = HashMap<String, Any?>()
                map["id"] = mStudyAddVideoBean.id
                map["chapterName"] = mStudyAddVideoBean.chapterName
                map["chapterPrice"] = if (mStudyAddVideoBean.chapterSet == "0") "" else mStudyAddVideoBean.chapterPrice
                map["chapterSet"] = mStudyAddVideoBean.chapterSet
                map["uploadType"] = mStudyAddVideoBean.uploadType!!
                map["chapterPhoto"] = mStudyAddVideoBean.chapterPhoto
                map["chapterAddress"] = mStudyAddVideoBean.chapterAddress
                map["chapterPassword"] = if (mStudyAddVideoBean.chapterSet == "0") "" else mStudyAddVideoBean.chapterPassword
                map["duration"] = mStudyAddVideoBean.duration
                map["fileSize"] = mStudyAddVideoBean.fileSize
                map["videoCode"] = mStudyAddVideoBean.videoCode
                mPresenter.editVideo(map)
            }
        }
    }

    /**
     * Closes the screen when the presenter reports the save went through.
     */
    override fun addVideoSuccess() {
        finish()
    }

    /**
     * Shows the error message the presenter passes back.
     */
    override fun addVideoErro(msg: String?) {
        ToastUtils.showShort(msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1002 is the result code from the chooser. The !! throws if the result has no data or no
        // "path" extra.
        if (resultCode == 1002) {
            mVideoOssPath = data?.getStringExtra("path")!!
            // The size check is posted to mHandler, so it runs on the main thread after
            // onActivityResult returns. A value over 1024 from getFileOrFilesSize with argument 3
            // is rejected, and anything else goes on to upload.
            mHandler.post {
                val duration = MediaUtils.getFileOrFilesSize(mVideoOssPath, 3)
                if (duration > 1024) {
                    ToastUtils.showShort(getString(R.string.video_exceed))
                } else {
                    ossUploadVideo()
                }
            }
        }

    }

    /**
     * Uploads the picked video under the "educationCourse/" prefix. On success it stores the
     * returned relative path as chapterAddress, along with the local duration and size, and then
     * starts the thumbnail step, which chains into ossUploadVideoImage.
     */
    private fun ossUploadVideo() {
        if (TextUtils.isEmpty(mVideoOssPath)) {
            return
        }
        // The dialog stays up through both uploads. It is dismissed when the cover upload
        // succeeds or when any step fails.
        ProgressHelp.get().showDialog(this)
        val list = ArrayList<String>()
        list.add(mVideoOssPath)
        val mPhoneUploadUtils = PhotoUploadUtils()
        mPhoneUploadUtils.setSuccessCallBack(UpLoadSuccessCallBack {
                //上传成功回调
                val url = Constant.IMGURL + mPhoneUploadUtils.successPath[0]
                // Bean changes go through runOnUiThread, so they happen on the main thread
                // whichever thread the uploader calls back on.
                runOnUiThread {
                    mStudyAddVideoBean.chapterAddress = mPhoneUploadUtils.successPath[0]!!
                    mStudyAddVideoBean.duration = MediaUtils.getLocalVideoDuration(mVideoOssPath).toString()
                    mStudyAddVideoBean.fileSize = MediaUtils.getFileOrFilesSize(mVideoOssPath, 3).toString()
                }
                // The thumbnail is made on a new thread, and its image path comes back to the main
                // thread through mHandler.
                Thread {
                    val msg = Message.obtain()
                    msg.obj = MediaUtils.bitmapToImagePath(MediaUtils.getVideoThumb(url))
                    mHandler.sendMessage(msg)
                }.start()

            })
        mPhoneUploadUtils.setFailCallBack(UpLoadFailCallBack {
                //上传失败回调
                runOnUiThread {
                    ProgressHelp.get().dismissDialog()
                    ToastUtils.showShort("视频上传失败")
                }
            })
        mPhoneUploadUtils.ossUpload("educationCourse/", list)
    }

    /**
     * Uploads the thumbnail image under "educationCourseVideoCover/". On success it stores the
     * relative path as chapterPhoto, shows the full URL in mAddIv and closes the progress dialog
     * that has been open since the video upload began.
     */
    private fun ossUploadVideoImage(path: String) {
        if (TextUtils.isEmpty(path)) {
            return
        }
        ProgressHelp.get().showDialog(this)
        val list = ArrayList<String>()
        list.add(path)
        val mPhoneUploadUtils =  PhotoUploadUtils()
        mPhoneUploadUtils.setSuccessCallBack(UpLoadSuccessCallBack {
                    //上传成功回调
                    val url = Constant.IMGURL + mPhoneUploadUtils.successPath[0]
                    runOnUiThread {
                        mStudyAddVideoBean.chapterPhoto = mPhoneUploadUtils.successPath[0]!!
                        loadUrlRound(mAddIv,url)
                        ProgressHelp.get().dismissDialog()
                        ToastUtils.showShort("视频上传成功")
                    }
                })
        mPhoneUploadUtils.setFailCallBack(UpLoadFailCallBack {
                    //上传失败回调
                    runOnUiThread {
                        ProgressHelp.get().dismissDialog()
                        ToastUtils.showShort("视频上传失败")
                    }
                })
        mPhoneUploadUtils.ossUpload("educationCourseVideoCover/", list)
    }

    /**
     * Shows the address so mCopyTv can copy it, and saves it under "web_upload_url" in the
     * "account" preferences.
     */
    override fun getWebUploadUrlSuccess(s: String) {
        mNetUrlTv.text = s
        SPUtils.getInstance("account").put("web_upload_url",s)
    }

    /**
     * Errors are ignored, so mNetUrlTv keeps whatever text it already has.
     */
    override fun getWebUploadUrlErro(erro: String?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending size check or thumbnail message, so neither runs after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }
}
