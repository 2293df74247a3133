/*
 * Collects a teacher application (avatar, name, sign, introduction, sex and up to five skill
 * categories) and submits it through ClassifySecondPresenter, which reports back via the
 * ClassifySecondView callbacks. An existing TeacherInfoBean in the intent prefills the form. The
 * avatar path runs from a chooser dialog through runtime permission checks, gallery or camera, a
 * crop step and an upload whose returned path is stored in mOssImagePath. Categories come from the
 * presenter into mDataList and the upper grid. Tapping a category adds it to mSelectList and the
 * lower grid, and tapping a selected one removes it and clears its flag in mDataList.
 */
package com.video.yx.study.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.video.yx.APP
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.StudyClassifyTwoBean
import com.video.yx.bean.TeacherInfoBean
import com.video.yx.listener.UpLoadSuccessCallBack
import com.video.yx.mine.view.dialog.AppSettingsDialog
import com.video.yx.mine.view.dialog.ChooseImageDialog
import com.video.yx.study.presenter.ClassifySecondPresenter
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.ui.adapter.ClassifySecondAdapter
import com.video.yx.study.ui.adapter.ClassifySecondSelectAdapter
import com.video.yx.study.view.ClassifySecondView
import com.video.yx.util.AccountUtils
import com.video.yx.util.NoFastClickUtils
import com.video.yx.util.PhotoUploadUtils
import com.video.yx.util.PhotoUtils
import com.video.yx.util.ToastUtils
import com.video.yx.video.view.LoadingDialog
import com.video.yx.widget.DefaultTextWatcher
import com.yizhipin.base.ext.loadUrl
import com.yizhipin.base.ext.onClick
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Acts as the view for ClassifySecondPresenter and as the click listener for the avatar,
 * change-batch and submit views.
 */
class CreateTeacherActivity : BaseKotlinActivity(), ClassifySecondView, View.OnClickListener {


    private lateinit var mPresenter: ClassifySecondPresenter
    var mPermissions: RxPermissions? = null
    var mLoadingDialog: LoadingDialog? = null
    private var mSex: Int = 0  //0男，1女
    /**
     * Every category list the presenter has returned, appended on each load and never cleared; its
     * isSelect flags are kept in step with mSelectList by id.
     */
    private var mDataList: MutableList<StudyClassifyTwoBean> = mutableListOf()
    private lateinit var mClassifySecondAdapter: ClassifySecondAdapter
    private lateinit var mSelectAdapter: ClassifySecondSelectAdapter
    /**
     * Categories the user has picked, capped at five by the grid click handler; its ids become the
     * "labels" value on submit.
     */
    private var mSelectList: MutableList<StudyClassifyTwoBean> = mutableListOf()
    private var mCount = 1
    /**
     * Remote avatar path, filled either from the prefilled teacher data or from a finished upload;
     * submit refuses to proceed while it is empty.
     */
    var mOssImagePath: String = ""
    /**
     * Request codes that route onActivityResult: gallery and camera results are sent to cropping,
     * and the crop result is uploaded.
     */
    val PHOTO_REQUEST_CODE = 5001//相册
    val CAMERA_REQUEST_CODE = 5000//相机
    private val CROP_PIC_REQUEST_CODE = 5003


    override fun getLayoutId(): Int = R.layout.activity_create_teacher

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back)?.onClick { finish() }
        setTitle(getString(R.string.become_teacher))

        // The presenter, permissions helper and loading dialog must exist before any listener or
        // callback uses them.
        mPresenter = ClassifySecondPresenter(this, this)
        mPermissions = RxPermissions(this)
        mLoadingDialog = LoadingDialog(this)

        mPresenter.getClassify()
        // The selected-category adapter is created here, before setTeacherInfo, because prefilling
        // writes the stored kinds into it.
        initSelectClassify()

        if (intent.getParcelableExtra<TeacherInfoBean>(Extra.TEACHER_INFO) != null) {
            setTeacherInfo()
        }
    }

    private fun setTeacherInfo() {
        val bean = intent.getParcelableExtra<TeacherInfoBean>(Extra.TEACHER_INFO)
        // Requires both the bean and its eduTeacherDTO to be non-null, otherwise the !! throws.
        val teacherBean = bean?.eduTeacherDTO!!
        mOssImagePath = teacherBean.photo
        if (null != teacherBean.photo && teacherBean.photo.isNotEmpty()) {
            findViewById<CircleImageView>(R.id.mUploadIv).loadUrl(teacherBean.photo, R.mipmap.ic_add_header)
        }
        findViewById<EditText>(R.id.mNameEt).setText(teacherBean.name)
        // Moves the cursor to the end of the prefilled name.
        findViewById<EditText>(R.id.mNameEt).setSelection(findViewById<EditText>(R.id.mNameEt).text.length)
        findViewById<EditText>(R.id.mSignEt).setText(teacherBean.mineSign)
        findViewById<EditText>(R.id.mContentEt).setText(teacherBean.introduction)
        // Shows the prefilled introduction's length against the 100-character limit, e.g. 42
        // characters gives "42/100".
        findViewById<TextView>(R.id.mCountTv).text = findViewById<EditText>(R.id.mContentEt).text.length.toString() + "/100"
        // The stored kinds replace the selection, so getClassifySuccess marks matching categories
        // as selected when a list arrives.
        mSelectList = bean?.kinds!!
        mSelectAdapter.setData(bean?.kinds!!)

        // Any sex value other than the string "0" is treated as female (1).
        if (teacherBean.sex == "0") {
            mSex = 0
            findViewById<RadioButton>(R.id.mManRb).isChecked = true
            findViewById<RadioButton>(R.id.mWomanRb).isChecked = false

        } else {
            findViewById<RadioButton>(R.id.mManRb).isChecked = false
            findViewById<RadioButton>(R.id.mWomanRb).isChecked = true
            mSex = 1
        }
    }

    override fun initListener() {
        findViewById<CircleImageView>(R.id.mUploadIv).onClick(this)
        findViewById<RelativeLayout>(R.id.mChangeBatchV).onClick(this)
        findViewById<Button>(R.id.mSubmitBtn).onClick(this)
        // Keeps mSex in step with the radio group: the man button gives 0, the woman button 1, and
        // any other id changes nothing.
        findViewById<RadioGroup>(R.id.mSexRg).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.mManRb) {
                mSex = 0
                findViewById<RadioButton>(R.id.mManRb).isChecked = true
                findViewById<RadioButton>(R.id.mWomanRb).isChecked = false
            } else if (checkedId == R.id.mWomanRb) {
                mSex = 1
                findViewById<RadioButton>(R.id.mManRb).isChecked = false
                findViewById<RadioButton>(R.id.mWomanRb).isChecked = true
            }
        }
        findViewById<EditText>(R.id.mContentEt).addTextChangedListener(object : DefaultTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // When the text exceeds 100 characters the counter keeps its previous value rather
                // than showing more than 100.
                if (s!!.length > 100) {
                    return
                }
                findViewById<TextView>(R.id.mCountTv).text = s.length.toString() + "/100"
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mUploadIv -> {          //上传头像
                initChoosePhotoDialogView()
            }
            R.id.mChangeBatchV -> {  //换一批

                changeBatch()
            }
            R.id.mSubmitBtn -> {  //提交申请
                submit()
            }
        }
    }

    private fun submit() {
        // Returns early on a rapid repeat tap so one press cannot send two create requests.
        if (NoFastClickUtils.isFastDoubleClick()) {
            return
        }
        if (mOssImagePath.isNullOrEmpty()) {
            ToastUtils.showShort(getString(R.string.please_upload_head_img))
            return
        }
        if (findViewById<EditText>(R.id.mNameEt).text.toString().trim().isEmpty()) {
            ToastUtils.showShort(getString(R.string.l_noxingming))
            return
        }
        if (findViewById<EditText>(R.id.mSignEt).text.toString().trim().isEmpty()) {
            ToastUtils.showShort(getString(R.string.not_null_sign))
            return
        }
        if (findViewById<EditText>(R.id.mContentEt).text.toString().trim().isEmpty()) {
            ToastUtils.showShort(getString(R.string.not_null_summary))
            return
        }
        if (mSelectList.size <= 0) {
            ToastUtils.showShort(getString(R.string.not_null_skilled_domain))
            return
        }
        // Joins the selected ids with a trailing comma, e.g. ids 3 and 7 give "3,7,", which the
        // substring below trims to "3,7"; the earlier size check guarantees the string is never
        // empty here.
        var str = ""
        for (temp in mSelectList) {
            str += "${temp.id},"
        }
        // Text fields are trimmed before sending, and sex goes as "0" or "1".
        val tempMap = HashMap<String, String>()
        tempMap["name"] = findViewById<EditText>(R.id.mNameEt).text.toString().trim()
        tempMap["photo"] = mOssImagePath
        tempMap["sex"] = mSex.toString()
        tempMap["mineSign"] = findViewById<EditText>(R.id.mSignEt).text.toString().trim()
        tempMap["introduction"] = findViewById<EditText>(R.id.mContentEt).text.toString().trim()
        tempMap["labels"] = str.substring(0, str.length - 1)

        mPresenter.createTeacher(tempMap)
    }

    /**
     * On success a toast is shown and the screen closes.
     */
    override fun createTeacherSuccess() {
        ToastUtils.showShort(getString(R.string.error2009))
        finish()
    }

    override fun createTeacherErro(erro: String?) {
        ToastUtils.showShort(erro)
    }

    /**
     * Requests the category list again; each result is appended to mDataList and the grid is
     * rebuilt from that latest result.
     */
    private fun changeBatch() {
        mPresenter.getClassify()

    }

    private fun initChoosePhotoDialogView() {
        val dialog = ChooseImageDialog(this, ChooseImageDialog.LayoutType.TITLE)
        dialog.fromFileView.setOnClickListener {
            dialog.cancel()
            // Gallery needs storage permission. If granted, the picker opens. A denial that can
            // still be asked again only shows a toast. A permanent denial offers the app settings
            // dialog.
            val request = mPermissions?.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)?.subscribe {
                if (it.granted) {
                    PhotoUtils.openLocalImage(this, PHOTO_REQUEST_CODE)
                } else if (it.shouldShowRequestPermissionRationale) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_xc))
                } else {
                    //进入设置权限
                    AppSettingsDialog
                            .Builder(this)
                            .setRationale(APP.getContext().getString(R.string.str_cga_all_dq_set))
                            .setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get))
                            .build()
                            .show()
                }
            }
            // The subscription is kept in the base class's disposable container; the !! throws if
            // mPermissions is null.
            mCompositeDisposable.add(request!!)
        }
        dialog.fromCameraView.setOnClickListener {
            dialog.cancel()//消失
            // Camera needs storage and camera permissions together; the combined result counts as
            // granted only when both are granted.
            val request = mPermissions?.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)?.subscribe {
                if (it.granted) {
                    PhotoUtils.openCameraImage(this, CAMERA_REQUEST_CODE)
                } else if (it.shouldShowRequestPermissionRationale) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_sxt))
                } else {
                    //进入设置权限
                    AppSettingsDialog
                            .Builder(this)
                            .setRationale(APP.getContext().getString(R.string.str_pexa_qx_perpetual_jj))
                            .setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get))
                            .build()
                            .show()
                }
            }
            mCompositeDisposable.add(request!!)

        }
        dialog.show()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled picker or crop, is ignored.
        if (resultCode == Activity.RESULT_OK) {  //是否选择，没选择就不会继续
            if (requestCode == CAMERA_REQUEST_CODE) {  // 如果是直接从相机获取
                // Camera output is read from the URI PhotoUtils recorded when it opened the
                // camera, not from the returned intent.
                PhotoUtils.cropImage(this, PhotoUtils.imageUriFromCamera, CROP_PIC_REQUEST_CODE)
            } else if (requestCode == PHOTO_REQUEST_CODE) {// 从相册中选择
                PhotoUtils.cropImage(this, data!!.data, CROP_PIC_REQUEST_CODE)
            } else if (requestCode == CROP_PIC_REQUEST_CODE) {
                // The cropped file is located through the URI PhotoUtils stored when cropping
                // began.
                val imgPath: String = PhotoUtils.getImageAbsolutePath(this, PhotoUtils.cropImageUri)
                upLoadPic(imgPath)
            }
        }

    }

    private fun upLoadPic(imgPath: String) {
        // Shows the loading dialog once; a second upload does not show it twice.
        mLoadingDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
        val list = ArrayList<String>()
        list.add(imgPath)
        val utils = PhotoUploadUtils()
        utils.setSuccessCallBack(object : UpLoadSuccessCallBack {
            override fun onSuccessCallBack() {
                mLoadingDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                // Only the first uploaded path is used, since exactly one file is uploaded.
                mOssImagePath = utils.successPath[0]
                // The preview is decoded from the local cropped file on the UI thread rather than
                // reloaded from the remote path.
                runOnUiThread {
                    findViewById<CircleImageView>(R.id.mUploadIv).setImageBitmap(BitmapFactory.decodeFile(imgPath))
                }
            }
        })
        // Files go under a "UserPhoto/" folder keyed by the current user id.
        utils.uploadFiles("UserPhoto/" + AccountUtils.getUerId(), list)

    }


    override fun getClassifySuccess(result: MutableList<StudyClassifyTwoBean>?) {
        mDataList.addAll(result!!)
        // Marks every category whose id is already selected, so prefilled or earlier picks show as
        // selected in the new batch.
        for (temp in mDataList) {
            for (temp2 in mSelectList) {
                if (temp.id.equals(temp2.id)) {
                    temp.isSelect = true
                }
            }
        }
        initClassifyData(result)
    }

    fun initClassifyData(list: List<StudyClassifyTwoBean>) {
        // Each load builds a new wrapping row layout manager and a new adapter for the category
        // grid.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        // flexDirection 可以决定布局的主轴
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        // flexWrap 决定flex容器是单行/单列还是多行/多列
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        // justifyContent 决定item在主轴上的对齐方式
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        findViewById<RecyclerView>(R.id.mRv).layoutManager = flexboxLayoutManager
        mClassifySecondAdapter = ClassifySecondAdapter(this)
        findViewById<RecyclerView>(R.id.mRv).adapter = mClassifySecondAdapter

        // Shows at most 15 categories, e.g. a 20-item result displays items 0 to 14.
        if (list.size <= 15) {
            mClassifySecondAdapter.setData(list)
        } else {
            mClassifySecondAdapter.setData(list.subList(0, 15))
        }

        mClassifySecondAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<StudyClassifyTwoBean> {
            override fun onItemClick(item: StudyClassifyTwoBean, position: Int) {

                // With five selected, every tap only shows a toast, including a tap on an
                // already-selected item.
                if (mSelectList.size >= 5) {
                    ToastUtils.showShort(getString(R.string.select_five_more))
                    return
                }
                // Selecting an already-selected item does not add a duplicate.
                if (!item.isSelect) {
                    item.isSelect = true
                    mSelectList.add(item)
                }
                mSelectAdapter.setData(mSelectList)
            }
        })

    }

    fun initSelectClassify() {
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        // flexDirection 可以决定布局的主轴
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        // flexWrap 决定flex容器是单行/单列还是多行/多列
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        // justifyContent 决定item在主轴上的对齐方式
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        findViewById<RecyclerView>(R.id.mSelectRv).layoutManager = flexboxLayoutManager
        mSelectAdapter = ClassifySecondSelectAdapter(this)
        findViewById<RecyclerView>(R.id.mSelectRv).adapter = mSelectAdapter


        mSelectAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<StudyClassifyTwoBean> {
            override fun onItemClick(item: StudyClassifyTwoBean, position: Int) {
                //删除已选
                mSelectList.remove(item)
                mSelectAdapter.setData(mSelectList)
                //同步取消分类列表中的选中状态
                for (temp in mDataList) {
                    if (temp.id.equals(item.id)) {
                        temp.isSelect = false
                    }
                }
                // The category adapter may not exist yet if no list has loaded, so it is refreshed
                // only once it has been created.
                if (::mClassifySecondAdapter.isInitialized) {
                    mClassifySecondAdapter.notifyDataSetChanged()
                }
            }
        })

    }


    /**
     * A failed category load leaves the screen unchanged, with no message.
     */
    override fun getClassifyErro(erro: String?) {

    }


}
