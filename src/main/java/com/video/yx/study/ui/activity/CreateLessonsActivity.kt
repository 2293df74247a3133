/*
 * Runs one screen that creates a new lesson or, when a LessonsBean arrives in the intent, edits an
 * existing one. initView builds the presenters and the date dialog. In edit mode it requests the
 * lesson detail, and getLessonsDetailSuccess fills the form from that result. The radio-group
 * listeners keep three string flags in step with the visible options: mEnterGroup, mLessonsType
 * and mTfSet. A cover image goes from the album or camera, through cropping and upload, into
 * mOssImagePath. submit checks these flags and the fields, builds a parameter map, and sends it to
 * CreateLessonsPresenter, whose success callbacks close the screen.
 */
package com.video.yx.study.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.Editable
import android.view.View

import com.codbking.widget.DatePickDialog
import com.codbking.widget.bean.DateType
import com.tbruyelle.rxpermissions2.RxPermissions
import com.video.yx.APP
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.GroupListBean
import com.video.yx.bean.LessonsBean
import com.video.yx.bean.LessonsDetailBean
import com.video.yx.bean.LiveBackUrlBean
import com.video.yx.bean.StudyClassifyTwoBean
import com.video.yx.listener.UpLoadSuccessCallBack
import com.video.yx.mine.view.dialog.AppSettingsDialog
import com.video.yx.mine.view.dialog.ChooseImageDialog
import com.video.yx.study.presenter.CreateLessonsPresenter
import com.video.yx.study.presenter.LessonsDetailPresenter
import com.video.yx.study.presenter.WebUploadUrlPresenter
import com.video.yx.study.view.CreateLessonsView
import com.video.yx.study.view.LessonsDetailView
import com.video.yx.study.view.WebUploadUrlView
import com.video.yx.util.AccountUtils
import com.video.yx.util.DateUtil
import com.video.yx.util.NoFastClickUtils
import com.video.yx.util.PhotoUploadUtils
import com.video.yx.util.PhotoUtils
import com.video.yx.util.SPUtils
import com.video.yx.util.ToastUtils
import com.video.yx.video.view.LoadingDialog
import com.video.yx.widget.DefaultTextWatcher
import com.yizhipin.base.ext.disableRadioGroup
import com.yizhipin.base.ext.loadUrl
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible

import kotlinx.android.synthetic.main.activity_create_lessons.*

import java.util.ArrayList
import java.util.HashMap

class CreateLessonsActivity : BaseKotlinActivity(), View.OnClickListener, CreateLessonsView, LessonsDetailView, WebUploadUrlView {

    /**
     * Set from the classify picker's result; its id becomes mLessonKindId and its name fills
     * mClassifyTv.
     */
    private var mClassifyBean: StudyClassifyTwoBean? = null

    /**
     * Set from EnterGroupActivity's result; its id is copied into mGroupId.
     */
    private var mGroupBean: GroupListBean? = null

    private lateinit var mDatePickDialog: DatePickDialog

    private lateinit var mPresenter: CreateLessonsPresenter

    /**
     * Sent as imGroupId only while mEnterGroup is "1".
     */
    private var mGroupId: String = ""

    /**
     * Sent as lessonKindId; comes from the classify picker or, in edit mode, from the loaded
     * detail.
     */
    private var mLessonKindId: String = ""

    /**
     * "1" while mOpenRb is checked and "0" while mCloseRb is checked; when "1", submit requires a
     * group to be chosen.
     */
    private var mEnterGroup: String = "0"

    /**
     * "0" for a live lesson (mLiveRb), which needs a start time; "1" for a video lesson
     * (mVideoRb), which needs mPriceEt.
     */
    private var mLessonsType: String = "0"

    /**
     * "0" for mFreeRb, "1" for mPwdRb, "2" for mExpenseRb; decides whether mPwdSetEt's text is
     * sent as lessonPassword, as lessonPrice, or not at all.
     */
    private var mTfSet: String = "0"

    /**
     * Non-null only in edit mode; its id is added to the submitted map as "id".
     */
    private var mLessonsBean: LessonsBean? = null


    /**
     * Remote path of the uploaded cover, set by upLoadPic or by the loaded detail; while empty,
     * submit stops with a toast.
     */
    var mOssImagePath = ""

    var mPermissions: RxPermissions? = null

    /**
     * Gallery pick result; onActivityResult forwards the picked URI to cropping.
     */
    val PHOTO_REQUEST_CODE = 5001

    /**
     * Camera result; onActivityResult crops PhotoUtils.imageUriFromCamera.
     */
    val CAMERA_REQUEST_CODE = 5000

    /**
     * Crop result; onActivityResult uploads the file behind PhotoUtils.cropImageUri.
     */
    private val CROP_PIC_REQUEST_CODE = 5003

    /**
     * Shown while a cover upload runs and dismissed in the upload success callback.
     */
    var mLoadingDialog: LoadingDialog? = null

    /**
     * Builds the presenters and the date dialog before any click or callback can use them, since
     * mPresenter and mDatePickDialog are lateinit and onClick and submit touch them.
     */
    override fun initView() {
        setTitle(getString(R.string.create_curriculum))
        mPresenter = CreateLessonsPresenter(this, this)
        mPermissions = RxPermissions(this)
        mLoadingDialog = LoadingDialog(this)
        intiDateDialog()


        // The presence of the LESSONS extra is what makes this edit mode; the lesson type radio
        // group is disabled so an edited lesson keeps its type.
        if (intent.getParcelableExtra<LessonsBean>(Extra.LESSONS) != null) {
            mCurriculumTypeRg.disableRadioGroup()
            mLessonsBean = intent.getParcelableExtra(Extra.LESSONS)
            // The detail comes back through getLessonsDetailSuccess, which fills the form.
            LessonsDetailPresenter(this, this).getLessonsDetail(mLessonsBean?.id!!)
        }
//        获取上传地址
        WebUploadUrlPresenter(this).getWebUploadUrl()
    }

    /**
     * The picker allows five years either way and a year-month-day-hour-minute choice; the
     * sure-listener writes the chosen date into mPlayTimeTV using FORMAT_LONG_NEW, and submit
     * later sends that text as beginDatetime.
     */
    private fun intiDateDialog() {
        mDatePickDialog = DatePickDialog(this)
        //设置上下年分限制
        mDatePickDialog.setYearLimt(5)
        //设置标题
        mDatePickDialog.setTitle(getString(R.string.select_time))
        //设置类型
        mDatePickDialog.setType(DateType.TYPE_YMDHM)
        //设置消息体的显示格式，日期格式

        mDatePickDialog.setMessageFormat(DateUtil.FORMAT_LONG_NEW)
        //设置选择回调
        mDatePickDialog.setOnChangeLisener(null)
        //设置点击确定按钮回调
        mDatePickDialog.setOnSureLisener(null)
        // Replaces the null listener set just above, so only this one handles the confirm button.
        mDatePickDialog.setOnSureLisener { date -> mPlayTimeTV.text = DateUtil.dateToString(date, DateUtil.FORMAT_LONG_NEW) }
    }

    override fun initListener() {
        iv_back?.onClick {
            finish()
        }
        mUploadIv.setOnClickListener(this)
        mEnterGroupV.setOnClickListener(this)
        mCategoryV.setOnClickListener(this)
        mPlayTimeV.setOnClickListener(this)
        mSubmitBtn.setOnClickListener(this)

        // Switches between open and closed group entry; the group picker row is visible only while
        // entry is open.
        mEnterRg.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.mOpenRb -> {
                    mEnterGroup = "1"
                    mCloseRb.isChecked = false
                    mOpenRb.isChecked = true
                    mEnterGroupV.setVisible(true)
                }

                R.id.mCloseRb -> {
                    mEnterGroup = "0"
                    mCloseRb.isChecked = true
                    mOpenRb.isChecked = false
                    mEnterGroupV.setVisible(false)
                }

            }
        }
//        课程类型
        mCurriculumTypeRg.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.mLiveRb -> {
                    mLessonsType = "0"
                    mLiveRb.isChecked = true
                    mVideoRb.isChecked = false
                    mStartPlayTimeTv.setVisible(true)
                    mPlayTimeV.setVisible(true)
                    mPriceTv.setVisible(false)
                    mCurriculumPriceV.setVisible(false)
                    mConcealSetTv.setVisible(true)
                    mConcealSetRg.setVisible(true)
                }

                R.id.mVideoRb -> {
                    mLessonsType = "1"
                    mLiveRb.isChecked = false
                    mVideoRb.isChecked = true
                    mStartPlayTimeTv.setVisible(false)
                    mPlayTimeV.setVisible(false)
                    mPriceTv.setVisible(true)
                    mCurriculumPriceV.setVisible(true)
                    mConcealSetTv.setVisible(false)
                    mConcealSetRg.setVisible(false)
                }
            }
            // Resets the pricing option to free after every type change. Video hides
            // mConcealSetRg, so without this reset a password or paid setting chosen under live
            // would stay in mTfSet with no visible control. Checking mFreeRb also runs the
            // listener below, which hides mPwdSetV.
            mTfSet = "0"
            mFreeRb.isChecked = true
            mPwdRb.isChecked = false
            mExpenseRb.isChecked = false
        }
//        课程设置
        mConcealSetRg.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.mFreeRb -> {
                    mTfSet = "0"
                    mFreeRb.isChecked = true
                    mPwdRb.isChecked = false
                    mExpenseRb.isChecked = false
                    mPwdSetV.setVisible(false)
                }
                R.id.mPwdRb -> {
                    mTfSet = "1"
                    mFreeRb.isChecked = false
                    mPwdRb.isChecked = true
                    mExpenseRb.isChecked = false
                    mPwdSetV.setVisible(true)
                    mPwdSetTv.text = getString(R.string.set_password)
                    mPwdSetEt.hint = getString(R.string.ayd_qszmm)
                }

                R.id.mExpenseRb -> {
                    mTfSet = "2"
                    mFreeRb.isChecked = false
                    mPwdRb.isChecked = false
                    mExpenseRb.isChecked = true
                    mPwdSetV.setVisible(true)
                    mPwdSetTv.text = getString(R.string.price)
                    mPwdSetEt.hint = getString(R.string.input_to_payment)
                }
            }
        }
        // Shows the description length against 300. For example, 120 characters displays
        // "120/300"; past 300 the counter is no longer updated.
        mContentEt.addTextChangedListener(object : DefaultTextWatcher() {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.length > 300)
                    return
                mCountTv.text = "${s?.length}" + "/" + "300"

            }
        })
        // Kept outside the watcher so afterTextChanged can record the cursor range at the moment
        // of each edit.
        var selectionStart = 0
        var selectionEnd = 0
        mPwdSetEt.addTextChangedListener(object : DefaultTextWatcher() {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Trims input over the limit by deleting the character just before the cursor: at most
            // 6 characters for a password and 7 for a price. For example, typing a seventh digit
            // after "123456" puts the cursor at 7, and delete(6, 7) restores "123456". The
            // deletion triggers this method again, and the new length then passes.
            override fun afterTextChanged(s: Editable?) {
                selectionStart = mPwdSetEt.selectionStart
                selectionEnd = mPwdSetEt.selectionEnd

                if (mTfSet == "1") {
                    if (s.toString().length > 6) {
                        s!!.delete(selectionStart - 1, selectionEnd)
                        return
                    }

                }
                if (mTfSet == "2") {
                    if (s.toString().length > 7) {
                        s!!.delete(selectionStart - 1, selectionEnd)
                    }
                }

            }
        })

    }


    /**
     * The classify and group pickers use request codes 100 and 101, but onActivityResult tells
     * their results apart by the result codes CODE_CLASSIFY and CODE_GROUP.
     */
    override fun onClick(v: View) {
        when (v.id) { R.id.mCategoryV -> {
            val startIntent = Intent(this, StudyClassifyActivity::class.java)
            startActivityForResult(
                    startIntent.putExtra(Extra.CREATE_LESSONS_CLASSIFY, true), 100)
        }
            R.id.mEnterGroupV -> {
                val intent = Intent(this, EnterGroupActivity::class.java)
                startActivityForResult(intent, 101)
            }
            R.id.mUploadIv -> initChoosePhotoDialogView()
            R.id.mPlayTimeV -> {
                if (!mDatePickDialog.isShowing)
                    mDatePickDialog.show()
            }
            R.id.mSubmitBtn ->
                submit()
            else -> {
            }
        }
    }

    /**
     * Runs a fast-click guard, then checks the fields in a fixed order and stops at the first
     * failure with a toast. Only then does it build the map and send it.
     */
    private fun submit() {
        if (NoFastClickUtils.isFastDoubleClick()) {
            return
        }
        val name = mLessonsEt.text.toString()
        if (name.isEmpty()) {
            ToastUtils.showShort(getString(R.string.not_null_lessons_name))
            return
        }
        val classify = mClassifyTv.text.toString()
        if (classify.isEmpty()) {
            ToastUtils.showShort(getString(R.string.not_null_lessons_classify))
            return
        }
        if (mOssImagePath.isEmpty()) {
            ToastUtils.showShort(getString(R.string.not_null_lessons_img))
            return
        }
        val introduce = mContentEt.text.toString()
        if (introduce.isEmpty()) {
            ToastUtils.showShort(getString(R.string.not_null_lessons_introduce))
            return
        }
        // A group is required only when group entry is open.
        if (mEnterGroup == "1") {
            val group = mGroupTv.text.toString()
            if (group.isEmpty()) {
                ToastUtils.showShort(getString(R.string.not_null_lessons_group))
                return
            }
        }

        // Live lessons need a start time and video lessons need a total price; the other field is
        // ignored for each type.
        if (mLessonsType == "0") {

            val dateTime = mPlayTimeTV.text.toString()
            if (dateTime.isEmpty()) {
                ToastUtils.showShort(getString(R.string.not_null_lessons_time))
                return
            }
        }

        if (mLessonsType == "1") {

            var price = mPriceEt.text.toString()
            if (price.isEmpty()) {
                ToastUtils.showShort(getString(R.string.not_null_lessons_price))
                return
            }
        }

        // Both the password and the paid setting need mPwdSetEt filled; the hint set by the
        // pricing listener doubles as the error message.
        if ((mTfSet == "1" || mTfSet == "2") && mPwdSetEt.text.toString().isEmpty()) {
            ToastUtils.showShort(mPwdSetEt.hint.toString())
            return
        }

        // Every key except id and imGroupId is always present, and fields unused by the current
        // settings are sent as empty strings. For example, a live lesson with mTfSet "2" sends
        // lessonPrice from mPwdSetEt, beginDatetime from mPlayTimeTV, and empty lessonPassword and
        // totalMoney.
        val map: MutableMap<String, String> = HashMap()
        if (mLessonsBean != null) {
            map["id"] = mLessonsBean?.id!!

        }
        map["lessonName"] = mLessonsEt.text.toString()
        map["lessonKindId"] = mLessonKindId  //type
        map["lessonPhoto"] = mOssImagePath    //img
        map["lessonIntroduction"] = mContentEt.text.toString()
        map["tfGroup"] = mEnterGroup       //enter
        if (mEnterGroup == "1") {
            map["imGroupId"] = mGroupId
        }
        map["lessonType"] = mLessonsType          //type
        map["tfSet"] = mTfSet
        val password = if (mTfSet == "1") mPwdSetEt.text.toString() else ""
        map["lessonPassword"] = password
        val dateTime = if (mLessonsType == "0") mPlayTimeTV.text.toString() else ""
        map["beginDatetime"] = dateTime

        val lessonPrice = if (mTfSet == "2") mPwdSetEt.text.toString() else ""
        map["lessonPrice"] = lessonPrice
        val totalMoney = if (mLessonsType == "1") mPriceEt.text.toString() else ""
        map["totalMoney"] = totalMoney
        // Edit versus create is decided again from the intent extra, the same test initView used.
        if (intent.getParcelableExtra<LessonsBean>(Extra.LESSONS) != null) {
            mPresenter.editLessons(map)
        } else {
            mPresenter.createLessons(map)
        }


    }

    /**
     * A live lesson returns CODE_LIVE_LESSONS to the caller. A video lesson instead opens
     * AddVideoActivity with the new lesson id. The screen closes in both cases.
     */
    override fun createLessonsSuccess(id: String) {
        if (mLessonsType == "0") {
            setResult(Extra.CODE_LIVE_LESSONS)
        }
        if (mLessonsType == "1") {
            startActivity(Intent(this, AddVideoActivity::class.java)
                    .putExtra(Extra.LESSONS_ID, id))
        }
        finish()
    }

    override fun editLessonsSuccess(s: String) {
        finish()
    }

    /**
     * Create and edit failures show nothing here, and the form stays open as it is.
     */
    override fun createLessonsErro(msg: String?) {
    }


    /**
     * The album option asks for storage permission. The camera option asks for storage and camera
     * together as one combined result. If granted, the picker or camera opens with the matching
     * request code. If denied while a rationale may still be shown, a toast explains. Otherwise a
     * dialog points the user to app settings. Both subscriptions are added to the base activity's
     * mCompositeDisposable.
     */
    private fun initChoosePhotoDialogView() {
        val dialog = ChooseImageDialog(this, ChooseImageDialog.LayoutType.TITLE)
        //从相册资源
        dialog.fromFileView.setOnClickListener {
            dialog.cancel()
            val subscribe = mPermissions?.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ?.subscribe { permission ->
                        if (permission?.granted!!) {
                            PhotoUtils.openLocalImage(this, PHOTO_REQUEST_CODE)
                        } else {
                            if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_xc))
                            } else {
                                AppSettingsDialog.Builder(this)
                                        .setRationale(APP.getContext().getString(R.string.str_cga_all_dq_set))
                                        .setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get))
                                        .build().show()
                            }
                        }
                    }

            mCompositeDisposable.add(subscribe!!)

        }

        //从相机资源
        dialog.fromCameraView.setOnClickListener {
            dialog.cancel()
            val subscribe = mPermissions?.requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)
                    ?.subscribe { permission ->
                        if (permission?.granted!!) {
                            PhotoUtils.openCameraImage(this, CAMERA_REQUEST_CODE)
                        } else {
                            //权限被拒绝
                            if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_sxt))
                            } else {
                                AppSettingsDialog.Builder(this)
                                        .setRationale(APP.getContext().getString(R.string.str_pexa_qx_perpetual_jj))
                                        .setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get))
                                        .build().show()
                            }

                        }

                    }

            mCompositeDisposable.add(subscribe!!)
        }

        dialog.show()
    }

    /**
     * Two separate checks run. With RESULT_OK, the request code moves the image flow along: camera
     * or gallery goes to crop, and crop goes to upload. The picker screens instead report through
     * their own result codes, which fill the classification or the group.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                PhotoUtils.cropImage(this, PhotoUtils.imageUriFromCamera, CROP_PIC_REQUEST_CODE)
            } else if (requestCode == PHOTO_REQUEST_CODE) {
                PhotoUtils.cropImageNew(this, data!!.data, CROP_PIC_REQUEST_CODE)
            } else if (requestCode == CROP_PIC_REQUEST_CODE) {
                val path = PhotoUtils.getImageAbsolutePath(this, PhotoUtils.cropImageUri)
                upLoadPic(path)
            }

        }

        if (resultCode == Extra.CODE_CLASSIFY) {
            mClassifyBean = data?.getParcelableExtra(Extra.CLASSIFY)
            mClassifyTv.text = mClassifyBean?.name
            mLessonKindId = mClassifyBean?.id.toString()
        } else if (resultCode == Extra.CODE_GROUP) {
            mGroupBean = data?.getParcelableExtra(Extra.GROUP)
            mGroupTv.text = mGroupBean?.name
            mGroupId = mGroupBean!!.id
        }
    }

    /**
     * Uploads the single cropped file under "UserPhoto/" plus the user id. On success it stores
     * the first returned path as mOssImagePath and shows a preview decoded from the local file.
     * The preview is set through runOnUiThread because the callback is not assumed to run on the
     * main thread.
     */
    private fun upLoadPic(imageAbsolutePath: String) {
        if (mLoadingDialog != null) {
            if (!mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.show()
            }
        }
        val list = ArrayList<String>()
        list.add(imageAbsolutePath)
        val utils = PhotoUploadUtils()
        utils.setSuccessCallBack(object : UpLoadSuccessCallBack {
            override fun onSuccessCallBack() {
                if (mLoadingDialog != null) {
                    if (mLoadingDialog!!.isShowing) {
                        mLoadingDialog!!.dismiss()
                    }
                }
                //                回调生成后路径
                mOssImagePath = utils.successPath[0]
                runOnUiThread {
                    mUploadIv.setImageBitmap(BitmapFactory.decodeFile(imageAbsolutePath))
                }
            }
        })
        utils.uploadFiles("UserPhoto/" + AccountUtils.getUerId(), list)//图片存储路径 AccountUtils.getUerId()
    }

    /**
     * Copies the numeric flags into the string state, for example tfGroup 1 becomes "1". It then
     * fills the text fields and checks the matching radio buttons.
     */
    override fun getLessonsDetailSuccess(result: LessonsDetailBean) {
        mLessonKindId = result.lessonKindId!!
        mEnterGroup = result.tfGroup.toString()

        mLessonsType = result.lessonType.toString()
        mTfSet = result.tfSet.toString()

        mOssImagePath = result!!.lessonPhoto!!
        mGroupId = result.imGroupId!!
        mUploadIv.loadUrl(result!!.lessonPhoto!!)
        mLessonsEt.setText(result!!.lessonName)
        mClassifyTv.text = result!!.lessonKindcName
        mContentEt.setText(result!!.lessonIntroduction)
        // beginDatetime is passed through DateUtil.stringToDate with FORMAT_LONG_NEW before being
        // shown.
        mPlayTimeTV.text = DateUtil.stringToDate(result!!.beginDatetime, DateUtil.FORMAT_LONG_NEW)
        mPriceEt.setText(result!!.totalMoney)
        mLessonsEt.setSelection(mLessonsEt.text.toString().length)
        mGroupTv.text = result!!.imGroupName
        when (result!!.tfGroup) {
            0 -> {
                mCloseRb.isChecked = true
                mOpenRb.isChecked = false
            }
            1 -> {
                mCloseRb.isChecked = false
                mOpenRb.isChecked = true
            }
        }

        // Checking mLiveRb or mVideoRb runs the type listener, which resets the pricing option to
        // free. That is why the tfSet block below must come after this one, so that it re-checks
        // the saved option.
        when (result!!.lessonType) {
            0 -> {
                result!!.lessonPrice = result!!.lessonPrice
                mLiveRb.isChecked = true
                mVideoRb.isChecked = false
            }
            1 -> {
                // For a video lesson, lessonPrice is replaced with totalMoney, so if tfSet is 2,
                // mPwdSetEt is filled with the total price.
                result!!.lessonPrice = result!!.totalMoney
                mLiveRb.isChecked = false
                mVideoRb.isChecked = true
                // Sets the video layout directly as well, matching what the type listener shows
                // for mVideoRb.
                mConcealSetTv.setVisible(false)
                mConcealSetRg.setVisible(false)
                mStartPlayTimeTv.setVisible(false)
                mPlayTimeV.setVisible(false)
                mPriceTv.setVisible(true)
                mCurriculumPriceV.setVisible(true)
            }
        }

        when (result!!.tfSet) {
            0 -> {
                mFreeRb.isChecked = true
                mPwdRb.isChecked = false
                mExpenseRb.isChecked = false
            }
            1 -> {
                mFreeRb.isChecked = false
                mPwdRb.isChecked = true
                mExpenseRb.isChecked = false
                mPwdSetEt.setText(result!!.lessonPassword)
            }
            2 -> {
                mFreeRb.isChecked = false
                mPwdRb.isChecked = false
                mExpenseRb.isChecked = true
                mPwdSetEt.setText(result!!.lessonPrice)
            }
        }
    }

    override fun getLessonsDetailErro(msg: String?) {

    }

    /**
     * Saves the returned address in the "account" preferences under "web_upload_url" for use by
     * other screens.
     */
    override fun getWebUploadUrlSuccess(s: String) {
        SPUtils.getInstance("account").put("web_upload_url", s)
    }

    override fun getWebUploadUrlErro(s: String?) {
    }

    /**
     * Layout that supplies every synthetic view used above.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_create_lessons
    }

    /**
     * The callbacks from here to the end are required by the implemented view interfaces but do
     * nothing on this screen.
     */
    override fun getVideoUrlSuccess(result: LiveBackUrlBean) {

    }

    override fun getVideoUrlErro(errormsg: String?) {

    }

    override fun isBuyLessonsSuccess(result: String) {

    }

    override fun isBuyLessonsErro(errormsg: String?) {

    }

    override fun buyVideoErro(errormsg: String?) {

    }

    override fun buyVideoSuccess() {

    }
}
