/*
 * Lists groups so the user can pick one, then hands the chosen group back to the calling activity
 * as a result. EnterGroupPresenter loads the list once in initView, and getGroupListSuccess fills
 * the adapter or, when nothing comes back, hides the list behind the no-data view. Picking a row
 * ends the activity with that row as the result.
 */
package com.video.yx.study.ui.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.GroupListBean
import com.video.yx.study.presenter.EnterGroupPresenter
import com.video.yx.study.ui.adapter.BaseRecyclerViewAdapter
import com.video.yx.study.ui.adapter.EnterGroupAdapter
import com.video.yx.study.view.GroupListView
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible

class EnterGroupActivity : BaseKotlinActivity(), GroupListView {

    private lateinit var mAdpter: EnterGroupAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_enter_group
    }

    override fun initView() {
        setTitle(getString(R.string.enter_group_set))
        findViewById<RecyclerView>(R.id.mRv).layoutManager = LinearLayoutManager(this)
        mAdpter = EnterGroupAdapter(this)
        findViewById<RecyclerView>(R.id.mRv).adapter = mAdpter
        // Kept only as a local because the list is fetched once and never reloaded.
        val presenter = EnterGroupPresenter(this)
        presenter.getGroupList("")
        mAdpter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<GroupListBean> {
            override fun onItemClick(item: GroupListBean, position: Int) {
                val intent = Intent()
                intent.putExtra(Extra.GROUP, item)
                // Extra.CODE_GROUP is passed as the result code, so the caller must check for that
                // code, not RESULT_OK, before reading the GROUP extra.
                setResult(Extra.CODE_GROUP, intent)
                finish()
            }
        })
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back)?.onClick {
            finish()
        }
    }

    override fun getGroupListSuccess(result: List<GroupListBean>) {
        // With no groups the list is hidden and the placeholder text is shown; a non-empty result
        // replaces the adapter contents.
        if (result.size <= 0) {
            findViewById<RecyclerView>(R.id.mRv).setVisible(false)
            findViewById<View>(R.id.mNoDataV).setVisible(true)
            findViewById<TextView>(R.id.mNoDataTV).text = getString(R.string.ayd_zanwusj)
        } else {
            mAdpter.setData(result)
        }

    }

    override fun getGroupListErro(error: String?) {

    }

}
