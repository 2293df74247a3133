/*
 * Binds an editable list of study-video chapter rows, each backed by a StudyAddVideoBean in the
 * base class's dataList. Each bind clears the row's old text watchers and radio listeners,
 * restores field text and radio state from the bean, then attaches new watchers and listeners that
 * write user edits back into that bean. The last row's add-more control checks the current bean
 * and appends a blank one. Delete and add-more both change dataList directly. Tapping the image
 * starts a chooser activity for result (request code 100), so the hosting Activity must apply the
 * picked video to the row whose position is passed as an extra.
 */
package com.video.yx.study.ui.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import com.tencent.liteav.demo.videoediter.TCVideoChooseActivity2
import com.video.yx.Constant
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.bean.StudyAddVideoBean
import com.video.yx.util.SPUtils
import com.video.yx.util.ToastUtils
import com.video.yx.util.Utils
import com.video.yx.widget.DefaultTextWatcher
import com.yizhipin.base.ext.loadUrlRound
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible
import kotlinx.android.synthetic.main.item_edit_video.view.*

class AddVideoAdapter(val context: Context) :
    BaseRecyclerViewAdapter<StudyAddVideoBean, AddVideoAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView; the inflated
        // layout supplies every synthetic view used in onBindViewHolder.
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_edit_video, parent, false))
    }

    // Views are recycled, so every piece of state set here must be set on every path, or a row can
    // show another bean's leftovers.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val model = dataList[position]
        // Only the final row shows the add-more control: with 3 beans, position 2 shows it and
        // positions 0 and 1 hide it.
        if (position == dataList.size - 1) {
            holder.itemView.mAddMoreV.setVisible(true)
        } else {
            holder.itemView.mAddMoreV.setVisible(false)
        }

        // Read from the "account" preferences on every bind; it is only visible when the upload
        // type is "1".
        holder.itemView.mNetUrlTv.text = SPUtils.getInstance("account").getString("web_upload_url")

        // A null or empty chapterPhoto shows the add placeholder. A value containing the marker
        // substring is loaded as a full URL; any other value is treated as a relative path and
        // prefixed with Constant.IMGURL.
        if (model.chapterPhoto.isNullOrEmpty()) {
            holder.itemView.mAddIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_video_add))
        } else {
            holder.itemView.mAddIv.loadUrlRound(if (model.chapterPhoto!!.contains("oss.8090vv")) model.chapterPhoto else "${Constant.IMGURL}${model.chapterPhoto}")
        }

        // The previous watcher is kept in the view's tag and removed before setText. Otherwise
        // setText on a recycled row would fire a watcher still bound to the row's previous bean
        // and copy this bean's name into it.
        if (holder.itemView.mNameEt.tag is TextWatcher) {
            holder.itemView.mNameEt.removeTextChangedListener(holder.itemView.mNameEt.tag as TextWatcher)
        }
        holder.itemView.mNameEt.setText(model.chapterName)
        // Moves the cursor to the end; this reads chapterName.length, so chapterName must be
        // non-null.
        holder.itemView.mNameEt.setSelection(model.chapterName.length)
        val nameTextWatcher = NameTextWatcher(model)
        holder.itemView.mNameEt.addTextChangedListener(nameTextWatcher)
        holder.itemView.mNameEt.tag = nameTextWatcher

        // Same tag-based removal as the name field, so pre-filling the password/price text cannot
        // write into a stale bean.
        if (holder.itemView.mPwdSetEt.tag is TextWatcher) {
            holder.itemView.mPwdSetEt.removeTextChangedListener(holder.itemView.mPwdSetEt.tag as TextWatcher)
        }
        // chapterSet "0" is free, "1" uses chapterPassword and "2" uses chapterPrice; any other
        // value leaves whatever text the recycled view held.
        when (model.chapterSet) {
            "0" -> {
                holder.itemView.mPwdSetEt.setText("")
            }
            "1" -> {
                holder.itemView.mPwdSetEt.setText(model.chapterPassword)
                holder.itemView.mPwdSetEt.setSelection(holder.itemView.mPwdSetEt.text.length)
            }
            "2" -> {
                holder.itemView.mPwdSetEt.setText(model.chapterPrice)
                holder.itemView.mPwdSetEt.setSelection(holder.itemView.mPwdSetEt.text.length)
            }
        }

        // The watcher receives the holder because its length cap reads the cursor selection from
        // mPwdSetEt.
        val pwdTextWatcher = PwdTextWatcher(holder, model)
        holder.itemView.mPwdSetEt.addTextChangedListener(pwdTextWatcher)
        holder.itemView.mPwdSetEt.tag = pwdTextWatcher

        if (holder.itemView.mCodeEt.tag is TextWatcher) {
            holder.itemView.mCodeEt.removeTextChangedListener(holder.itemView.mCodeEt.tag as TextWatcher)
        }
        // Set before the new watcher is attached, so this restore does not write back into the
        // bean.
        holder.itemView.mCodeEt.setText(model.videoCode)
        val codeTextWatcher = CodeTextWatcher(model)
        holder.itemView.mCodeEt.addTextChangedListener(codeTextWatcher)
        holder.itemView.mCodeEt.tag = codeTextWatcher

        // The listener is detached before clearCheck and the programmatic checks. Otherwise
        // restoring state would trigger the previous bean's listener and overwrite its uploadType.
        holder.itemView.mUploadWayRg.setOnCheckedChangeListener(null)
        holder.itemView.mUploadWayRg.clearCheck()
        // An uploadType other than "0" or "1" leaves both radios unchecked and keeps the recycled
        // view's visibility.
        when (model.uploadType) {
            "0" -> {
                holder.itemView.mMobileRb.isChecked = true
                holder.itemView.mWebPageRb.isChecked = false

                holder.itemView.mZhuTUTv.setVisible(true)
                holder.itemView.mAddIv.setVisible(true)
                holder.itemView.mVideoHintTv.setVisible(true)

                holder.itemView.mUrlTv.setVisible(false)
                holder.itemView.mNetUrlTv.setVisible(false)
                holder.itemView.mCopyTv.setVisible(false)
                holder.itemView.mCodeTv.setVisible(false)
                holder.itemView.mCodeV.setVisible(false)
                // The code watcher is already attached here, so this clears model.videoCode as
                // well as the field.
                holder.itemView.mCodeEt.setText("")
            }
            "1" -> {
                holder.itemView.mMobileRb.isChecked = false
                holder.itemView.mWebPageRb.isChecked = true

                holder.itemView.mZhuTUTv.setVisible(false)
                holder.itemView.mAddIv.setVisible(false)
                holder.itemView.mVideoHintTv.setVisible(false)

                holder.itemView.mUrlTv.setVisible(true)
                holder.itemView.mNetUrlTv.setVisible(true)
                holder.itemView.mCopyTv.setVisible(true)
                holder.itemView.mCodeTv.setVisible(true)
                holder.itemView.mCodeV.setVisible(true)
                holder.itemView.mCodeEt.setText(model.videoCode)
            }
        }

        // Mirrors the bind branches but only hides the code field; unlike binding, it does not
        // clear the text or videoCode.
        holder.itemView.mUploadWayRg.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.mMobileRb -> {
                        model.uploadType = "0"

                        holder.itemView.mMobileRb.isChecked = true
                        holder.itemView.mWebPageRb.isChecked = false

                        holder.itemView.mZhuTUTv.setVisible(true)
                        holder.itemView.mAddIv.setVisible(true)
                        holder.itemView.mVideoHintTv.setVisible(true)

                        holder.itemView.mUrlTv.setVisible(false)
                        holder.itemView.mNetUrlTv.setVisible(false)
                        holder.itemView.mCopyTv.setVisible(false)
                        holder.itemView.mCodeTv.setVisible(false)
                        holder.itemView.mCodeV.setVisible(false)
                    }
                    R.id.mWebPageRb -> {
                        model.uploadType = "1"

                        holder.itemView.mMobileRb.isChecked = false
                        holder.itemView.mWebPageRb.isChecked = true

                        holder.itemView.mZhuTUTv.setVisible(false)
                        holder.itemView.mAddIv.setVisible(false)
                        holder.itemView.mVideoHintTv.setVisible(false)

                        holder.itemView.mUrlTv.setVisible(true)
                        holder.itemView.mNetUrlTv.setVisible(true)
                        holder.itemView.mCopyTv.setVisible(true)
                        holder.itemView.mCodeTv.setVisible(true)
                        holder.itemView.mCodeV.setVisible(true)
                    }
                }
            }
        })

        // Detached for the same reason as the upload-way group, so restoring chapterSet does not
        // fire a stale listener.
        holder.itemView.mConcealSetRg.setOnCheckedChangeListener(null)
        holder.itemView.mConcealSetRg.clearCheck()
        when (model.chapterSet) {
            "0" -> {
                holder.itemView.mFreeRb.isChecked = true
                holder.itemView.mPwdRb.isChecked = false
                holder.itemView.mExpenseRb.isChecked = false

                holder.itemView.mPwdSetV.setVisible(false)
            }
            "1" -> {
                holder.itemView.mFreeRb.isChecked = false
                holder.itemView.mPwdRb.isChecked = true
                holder.itemView.mExpenseRb.isChecked = false

                holder.itemView.mPwdSetV.setVisible(true)
                holder.itemView.mPwdSetTv.text = context.getString(R.string.set_password)
                holder.itemView.mPwdSetEt.hint = context.getString(R.string.ayd_qszmm)
                // The password watcher is attached at this point, so this setText runs it. It
                // writes the same password back, clears chapterPrice, and applies the 6-character
                // cap.
                holder.itemView.mPwdSetEt.setText(model.chapterPassword)
                holder.itemView.mPwdSetEt.setSelection(holder.itemView.mPwdSetEt.text.length)
            }
            "2" -> {
                holder.itemView.mFreeRb.isChecked = false
                holder.itemView.mPwdRb.isChecked = false
                holder.itemView.mExpenseRb.isChecked = true

                holder.itemView.mPwdSetV.setVisible(true)
                holder.itemView.mPwdSetTv.text = context.getString(R.string.price)
                holder.itemView.mPwdSetEt.hint = context.getString(R.string.input_to_payment)
                // Likewise runs the watcher, which rewrites chapterPrice, clears chapterPassword
                // and applies the 7-character cap.
                holder.itemView.mPwdSetEt.setText(model.chapterPrice)
                holder.itemView.mPwdSetEt.setSelection(holder.itemView.mPwdSetEt.text.length)
            }
        }

        holder.itemView.mConcealSetRg.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.mFreeRb -> {
                        // Choosing free only hides the field. The bean's password and price keep
                        // their values until the field's text next changes.
                        model.chapterSet = "0"

                        holder.itemView.mFreeRb.isChecked = true
                        holder.itemView.mPwdRb.isChecked = false
                        holder.itemView.mExpenseRb.isChecked = false

                        holder.itemView.mPwdSetV.setVisible(false)
                    }
                    R.id.mPwdRb -> {
                        model.chapterSet = "1"

                        holder.itemView.mFreeRb.isChecked = false
                        holder.itemView.mPwdRb.isChecked = true
                        holder.itemView.mExpenseRb.isChecked = false

                        holder.itemView.mPwdSetV.setVisible(true)
                        holder.itemView.mPwdSetTv.text = context.getString(R.string.set_password)
                        holder.itemView.mPwdSetEt.hint = context.getString(R.string.ayd_qszmm)
                        // The attached watcher sees chapterSet already set to "1", so clearing the
                        // text also sets chapterPassword and chapterPrice to "".
                        holder.itemView.mPwdSetEt.setText("")
                    }
                    R.id.mExpenseRb -> {
                        model.chapterSet = "2"

                        holder.itemView.mFreeRb.isChecked = false
                        holder.itemView.mPwdRb.isChecked = false
                        holder.itemView.mExpenseRb.isChecked = true

                        holder.itemView.mPwdSetV.setVisible(true)
                        holder.itemView.mPwdSetTv.text = context.getString(R.string.price)
                        holder.itemView.mPwdSetEt.hint = context.getString(R.string.input_to_payment)
                        // The watcher sees chapterSet "2" here, so both chapterPassword and
                        // chapterPrice become "".
                        holder.itemView.mPwdSetEt.setText("")
                    }
                }
            }
        })


        holder.itemView.mDeleteIv.onClick {
            // The last remaining row cannot be deleted, so the list never becomes empty.
            if (dataList.size == 1) {
                return@onClick
            }
            dataList.remove(model)

            // A full refresh rebinds every row, which moves the add-more control onto the new last
            // row and refreshes the positions captured by click lambdas.
            notifyDataSetChanged()
        }
        holder.itemView.mCopyTv.onClick {
            // Copies the displayed web upload address, which is the preference value set at bind
            // time.
            Utils.copyText(context, holder.itemView.mNetUrlTv.text.toString())
        }
        holder.itemView.mAddIv.onClick {
            val intent = Intent(context, TCVideoChooseActivity2::class.java)
            intent.putExtra("CHOOSE_TYPE", 0)
            // This position was captured at bind time, and the result arrives in the Activity's
            // onActivityResult with request code 100. The cast throws if the adapter was built
            // with a non-Activity context.
            intent.putExtra(Extra.ADD_STUDY_VIDEO, position)
            (context as Activity).startActivityForResult(intent, 100)
        }
        holder.itemView.mAddMoreV.onClick {
            // Checks run in order (name, then video by upload type, then password or price by
            // chapterSet), and the first failure shows a toast and stops. Example: uploadType "1"
            // with an empty videoCode fails here even if the name is filled. The name is read from
            // the field, not the bean.
            if (holder.itemView.mNameEt.text.isNullOrEmpty()) {
                ToastUtils.showShort(context.getString(R.string.not_null_lessons_name))
                return@onClick
            }
            when (model.uploadType) {
                "0" -> {
                    if (model.chapterAddress.isNullOrEmpty()) {
                        ToastUtils.showShort(context.getString(R.string.not_null_lessons_video))
                        return@onClick
                    }
                }
                "1" -> {
                    if (model.videoCode.isNullOrEmpty()) {
                        ToastUtils.showShort(context.getString(R.string.not_null_lessons_video_code))
                        return@onClick
                    }
                }
            }
            when (model.chapterSet) {
                "1" -> {
                    if (model.chapterPassword.isNullOrEmpty()) {
                        ToastUtils.showShort(context.getString(R.string.not_null_lessons_pwd))
                        return@onClick
                    }
                }
                "2" -> {
                    if (model.chapterPrice.isNullOrEmpty()) {
                        ToastUtils.showShort(context.getString(R.string.input_to_payment))
                        return@onClick
                    }
                }
            }

            // Appends a blank bean whose two "0" fields sit in the fifth and sixth constructor
            // positions; all other fields are empty strings.
            dataList.add(StudyAddVideoBean("", "", "", "", "0", "0", "", "", "", "", "", ""))
            setData(dataList)
        }
    }

    // A bare holder; rows reach their views through the synthetic properties on itemView.
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // The same watcher instance is also stored in the field's tag so the next bind can remove it.
    inner class NameTextWatcher(var model: StudyAddVideoBean) : DefaultTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable turns into the text "null" through toString, so only an actually
            // empty field maps to "".
            if (TextUtils.isEmpty(s.toString())) {
                model.chapterName = ""
            } else {
                model.chapterName = s.toString()
            }
        }
    }

    // Writes the field into whichever of chapterPassword or chapterPrice matches chapterSet and
    // clears the other, so the bean holds at most one of them.
    inner class PwdTextWatcher(var holder: ViewHolder, var model: StudyAddVideoBean) : DefaultTextWatcher() {
        /**
         * Hold the cursor captured on the most recent call; they are overwritten on each text
         * change.
         */
        var selectionStart = 0
        var selectionEnd = 0
        override fun afterTextChanged(s: Editable?) {
            when (model.chapterSet) {
                "0" -> {
                    model.chapterPassword = ""
                    model.chapterPrice = ""
                }
                "1" -> {
                    model.chapterPassword = s.toString()
                    model.chapterPrice = ""
                }
                "2" -> {
                    model.chapterPassword = ""
                    model.chapterPrice = s.toString()
                }
            }

            selectionStart = holder.itemView.mPwdSetEt.selectionStart
            selectionEnd = holder.itemView.mPwdSetEt.selectionEnd
            // Cap passwords at 6 characters and prices at 7 by dropping the last typed character
            if (model.chapterSet == "1" && s.toString().length > 6) {
                // Deleting the character just before the cursor fires afterTextChanged again, and
                // that call stores the shortened text. Example: typing "7" after "123456" gives
                // length 7 and selectionStart 7, so delete(6, 7) restores "123456", and the nested
                // call writes it back to chapterPassword.
                s?.delete(selectionStart - 1, selectionEnd)
                return
            }
            if (model.chapterSet == "2" && s.toString().length > 7) {
                // Same pattern for prices: an 8th character is removed, and the nested call stores
                // the 7-character value in chapterPrice.
                s?.delete(selectionStart - 1, selectionEnd)
            }
        }
    }

    inner class CodeTextWatcher(var model: StudyAddVideoBean) : DefaultTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            // Stores the text as-is, with no trimming or empty check, so add-more validation sees
            // exactly what was typed.
            model.videoCode = s.toString()
        }
    }
}
