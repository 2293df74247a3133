/*
 * Shows the user's courses in two tabs and gates the "create course" action behind account checks.
 * initView fills mFragments and binds them to the ViewPager and TabLayout, and mTabsTitle supplies
 * the tab labels by the same index. Clicking tv_income_details sends the user id to the presenter,
 * and isCipherSuccess reads two flags from the answer. When both flags are 1, a teacher check
 * follows, and if that returns "1" CreateLessonsActivity opens with request code 100. Otherwise a
 * dialog sends the user to set a secondary password or to pass real-name review. When a result
 * comes back with Extra.CODE_LIVE_LESSONS, the pager moves to the second tab.
 */
package com.video.yx.study.ui.activity

import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.View

import com.video.yx.APP
import com.video.yx.Constant
import com.video.yx.Extra
import com.video.yx.R
import com.video.yx.base.BaseKotlinActivity
import com.video.yx.bean.IsCipherBean
import com.video.yx.help.activity.PublisherExamineActivity
import com.video.yx.mine.activity.SecondPasswordActivity
import com.video.yx.mine.view.dialog.PwdAndRenzhengDialog
import com.video.yx.mine.view.dialog.PwdDialog
import com.video.yx.study.presenter.IsTeacherPresenter
import com.video.yx.study.ui.fragment.AlreadyGroundFragment
import com.video.yx.study.ui.fragment.UndercarriageFragment
import com.video.yx.study.view.IsTeacherView
import com.video.yx.util.AccountUtils
import com.video.yx.util.ToastUtils
import com.yizhipin.base.ext.onClick
import kotlinx.android.synthetic.main.activity_mine_lessons.*

class MineLessonsActivity : BaseKotlinActivity(), View.OnClickListener ,IsTeacherView{

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_lessons
    }

    override fun initView() {
        setTitle(getString(R.string.mine_curriculum))
        setRightText(getString(R.string.create_curriculum))
        setRightTextColor(R.color.color_00E096)
        mPresenter = IsTeacherPresenter(this,this)
        mFragments.add(AlreadyGroundFragment())
        mFragments.add(UndercarriageFragment())
        val adapter = MyPagerAdapter(supportFragmentManager)
        mViewPager.adapter = adapter
        // The TabLayout takes its tab labels from getPageTitle, so the titles come from
        // mTabsTitle.
        mTabLayout.setupWithViewPager(mViewPager)
    }

    override fun initListener() {
        iv_back?.onClick {
            finish()
        }
        tv_income_details?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_income_details -> {
                isCipher()
            }
        }
    }

    private fun isCipher(){
        // The request carries only the userId key.
        val  map :MutableMap<String,String> = mutableMapOf()
        map.put("userId", AccountUtils.getUerId())
        mPresenter.isCipher(map)
    }

    private lateinit var mPresenter:IsTeacherPresenter
    // This array is read from the app context when the activity is built. Its entries must line up
    // with mFragments, and it must hold at least two, or getPageTitle fails for the second tab.
    private var mTabsTitle = APP.getContext().resources.getStringArray(R.array.str_jia)
    private var mFragments = arrayListOf<Fragment>()

    // Each call hands back the same fragment instances kept in mFragments, and the count follows
    // that list.
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTabsTitle[position]
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code, so any returning activity that
        // sets CODE_LIVE_LESSONS switches to the second tab.
        if (resultCode == Extra.CODE_LIVE_LESSONS) {
            mViewPager.currentItem = 1
        }
    }

    override fun isCipherSuccess(result: IsCipherBean) {
        // Only when both flags are 1 does the flow go on to the teacher check.
        if (result.isCipher == 1 && result.isuserAuth == 1){
            mPresenter.isTeacher()
        }else if (result.isCipher == 0 &&result.isuserAuth == 0){
            val dialog = PwdAndRenzhengDialog(this)
            dialog.setClickSureListener(object :PwdAndRenzhengDialog.onClickSureListener{
                override fun clickSure(i: Int) {
                    if (i == 0){
                        startActivity(Intent(this@MineLessonsActivity, SecondPasswordActivity::class.java).putExtra(Constant.from,Constant.mine))
                    }else{
                        startActivity(Intent(this@MineLessonsActivity, PublisherExamineActivity::class.java).putExtra(Constant.START_TYPE, Constant.mine))
                    }
                }
            })
            dialog.show()
            return
        }else if (result.isCipher == 0){
            val dialog = PwdDialog(this,getString(R.string.str_tf_not_set_ej_psd),APP.getContext().getString(R.string.str_tf_mine_set_ej_psd),APP.getContext().getString(R.string.str_tf_go_set))
            dialog.setClickSureListener(object :PwdDialog.onClickSureListener{
                override fun clickSure() {
                    startActivity(Intent(this@MineLessonsActivity,SecondPasswordActivity::class.java).putExtra(Constant.from,Constant.mine))
                }
            })
            dialog.show()
        }else if (result.isuserAuth == 0){
            val dialog = PwdDialog(this,getString(R.string.str_mpa_not_real_name_auth),getString(R.string.str_mpa_mine_real_auth),getString(R.string.str_mpa_go_real_auth))
            dialog.setClickSureListener(object :PwdDialog.onClickSureListener{
                override fun clickSure() {
                    startActivity(Intent(this@MineLessonsActivity,PublisherExamineActivity::class.java).putExtra(Constant.START_TYPE, Constant.mine))

                }
            })
            dialog.show()

        }

    }

    override fun getIsTeacherSuccess(s: String) {
        // "1" opens course creation and "0" shows a short toast, while any other string does
        // nothing.
        when(s){
            "1"->{
                startActivityForResult(Intent(this, CreateLessonsActivity::class.java), 100)
            }
            "0"->{
                ToastUtils.showShort("开发中")
            }
        }
    }

    // When the teacher check fails nothing happens, so the click gives no feedback.
    override fun getIsTeacherErro() {

    }
}
