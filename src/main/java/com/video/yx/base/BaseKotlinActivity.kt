/*
 * Provides the shared lifecycle setup for activities built on RxAppCompatActivity. onCreate
 * registers the activity with AppManager, inflates the layout from getLayoutId, then calls the
 * subclass hooks initView and initListener in that order, then styles the status bar, prepares the
 * loading view and creates the CompositeDisposable. onDestroy disposes that container before super
 * and then unregisters from AppManager. The title-bar helpers look up fixed view ids and do
 * nothing when the layout lacks them. A main-looper WeakHandler passes messages to onHandleMsg
 * only while the activity can still be reached.
 */
package com.video.yx.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.video.yx.AppManager
import com.video.yx.R
import com.video.yx.loading.InterLoading
import com.video.yx.loading.LKBaseLoading
import com.yizhipin.base.ext.onClick
import com.yizhipin.base.ext.setVisible
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

abstract class BaseKotlinActivity : RxAppCompatActivity(){

    /**
     * Assigned only at the end of onCreate, so reading it earlier, for example inside initView or
     * initListener, throws UninitializedPropertyAccessException.
     */
    lateinit var mCompositeDisposable: CompositeDisposable
        protected set
    private var mLoadingView: InterLoading? = null

    fun initLoading() {
        loading?.initLoadingView(this)
    }

     /**
      * Builds an LKBaseLoading on the first read and returns that same instance afterwards, so
      * after the getter runs it is never null despite its nullable type.
      */
     val loading: InterLoading?
        get() {
            if (mLoadingView == null) {
                mLoadingView = LKBaseLoading(R.layout.view_base_loading)
            }
            return mLoadingView
        }

    abstract fun getLayoutId(): Int


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.getAppManager().addActivity(this)
        setContentView(getLayoutId())
        initView()
        initListener()
        initImmersionBar()
        initLoading()
        // Created after the subclass hooks have run, so initView and initListener must not add
        // subscriptions to it.
        mCompositeDisposable = CompositeDisposable()
    }

    /**
     * 状态栏的颜色设置
     */
    private fun initImmersionBar() { //设置共同沉浸式样式
        // Uses toolbar_v as the title bar that ImmersionBar lays out under the status bar, and
        // requests dark status-bar icons.
        ImmersionBar.with(this).titleBar(findViewById<View>(R.id.toolbar_v), true).statusBarDarkFont(true)
                .init()

        // The back arrow is wired to finish only when the layout contains iv_back; the view is
        // looked up twice.
        if (findViewById<ImageView>(R.id.iv_back) != null) {
            findViewById<ImageView>(R.id.iv_back).run {
                onClick { finish() }
            }
        }
    }

    abstract fun initView()
    abstract fun initListener()

    /**
     * 设置中间标题
     *
     * @param title
     */
    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_title_name)?.run { setText(title)  }
    }


    /**
     * 设置中间Title的线
     */
    fun setTitleBarLineVisible(visible: Boolean) {
        findViewById<View>(R.id.title_bar_line)?.run { setVisible(visible) }
    }

    /**
     * 设置右边的图片
     *
     * @param visible
     */
    fun setTitleBarRightImgVisible(visible: Boolean) {
        findViewById<ImageView>(R.id.right_img)?.run { setVisible(visible) }
    }


    fun setRightText(text: String) {
        // Shows the right-hand text view before setting its text; both calls do nothing when the
        // layout has no tv_income_details.
        findViewById<TextView>(R.id.tv_income_details)?.run { visibility = View.VISIBLE }
        findViewById<TextView>(R.id.tv_income_details)?.run { setText(text) }
    }


    fun setRightTextColor(color: Int) {
        // color must be a color resource id, because it is resolved through ContextCompat.getColor
        // and is not used as an ARGB value.
        findViewById<TextView>(R.id.tv_income_details)?.run { setTextColor(ContextCompat.getColor(this@BaseKotlinActivity, color)) }
    }

    override fun onDestroy() {
        // Ends all subscriptions before the superclass tears the activity down.
        mCompositeDisposable.dispose()
        super.onDestroy()
        AppManager.getAppManager().finishActivity(this)
    }


    private var mWeakHandler: WeakHandler? = null

     /**
      * Keeps only a weak reference, so queued messages do not hold a finished activity in memory;
      * it always runs on the main looper.
      */
     class WeakHandler(activity: BaseKotlinActivity) : Handler(Looper.getMainLooper()) {

        private val mRef: WeakReference<BaseKotlinActivity> = WeakReference(activity)

        fun get(): BaseKotlinActivity? {
            return mRef.get()
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val baseActivity = get()
            // If the activity has already been collected, the message is dropped silently.
            baseActivity?.onHandleMsg(msg)
        }
    }

    /**
     * Ignores messages by default; subclasses override it to react to messages sent through
     * handler.
     */
    protected open fun onHandleMsg(msg: Message) {}


    /**
     * The synchronized getter makes sure only one WeakHandler is created, even if several threads
     * read it at the same time.
     */
    @get:Synchronized
    val handler: WeakHandler
        get() {
            if (mWeakHandler == null) {
                mWeakHandler = WeakHandler(this)
            }
            return mWeakHandler!!
        }
}
