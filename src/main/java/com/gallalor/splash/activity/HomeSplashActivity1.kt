/*
 * Runs the launch splash screen, deciding between the guide flow and a splash ad before opening
 * the main screen. On a first run it goes straight to the agreement screen; otherwise it shows a
 * progress fragment, waits for an app-config result, then waits for the ad SDK to report
 * initialisation before loading a splash ad. Ad callbacks and the progress timer both end in
 * startHomeActivity. That method opens the main route, polling plugin loading for up to about 16 s
 * first. isLoadSplash ties these paths together, isCancelAccount blocks navigation, and mCount
 * counts config failures across repeated requestAppConfig calls.
 */
package com.gallalor.splash.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.gallalor.pluginhost.impl.PluginManager
import com.gallalor.splash.R
import com.gallalor.splash.fragment.NewFeedSplashFragment
import com.gallalor.splash.fragment.ToolErrorFragment
import com.gallalor.splash.utils.ProgressHandler
import com.gallalor.splash.utils.WaitAdHandler
import com.gallalor.splash.viewmodel.HomeSplashViewModel
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.ad.ExbAdControl
import com.garrilix.ad.msdk.MSdkModule
import com.garrilix.ad.msdk.presenter.IBestAdCallback
import com.garrilix.ad.msdk.presenter.SplashAdPresenter
import com.garrilix.ad.msdk.presenter.mix.ExbMixAdPresenter
import com.garrilix.common.ad.base.BaseSplashPresenter
import com.garrilix.common.app.ActivityUtils
import com.garrilix.common.app.AppInitModel
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.listener.HomeSplashListener
import com.garrilix.common.model.AppConfigModel
import com.garrilix.common.thread.NExecutor
import com.garrilix.common.thread.NTask
import com.garrilix.common.tool.base.ISplashFragment
import com.garrilix.common.uid.UidUtil
import com.garrilix.common.umeng.UmengUtil
import com.garrilix.common.utils.ApkUtils
import com.garrilix.common.utils.AppConfigCacheManager
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseNoDbActivity
import com.garrilix.mvvm.utils.data.MMKVUtils
import com.garrilix.mvvm.utils.router.RouterUtils
import com.fenmevan.httplibrary.utils.LogUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.visible
import kotlin.math.max

/**
 * Implements HomeSplashListener so the ad callback can report a shown ad through onSplashSuccess
 * and a closed or failed one through onAdDismiss.
 */
open class HomeSplashActivity1 :BaseNoDbActivity<HomeSplashViewModel>() , HomeSplashListener {
    /**
     * Set only when the created fragment implements ISplashFragment; while it is null every
     * progress and text update below is skipped by the safe calls.
     */
    private var splashFragment: ISplashFragment? = null

    var mSplashContainer: FrameLayout? = null
    var mSplashMask: Group? = null
    private var mSkipTv: TextView? = null
    /**
     * Set on result code 11005 and cleared on a config success; while true, startHomeActivity and
     * the delayed navigation in toNextActivity do nothing.
     */
    var isCancelAccount = false
    private var showGuide = false

    var mUidTv: TextView? = null

    private val TAG = "JLHomeSplashPresenter"

    /**
     * Reset only in initView and raised on every onFail, so failures across repeated requests add
     * up toward the limit of 3.
     */
    private var mCount = 0//失败重试次数

    private var mSplashPresenter: BaseSplashPresenter? = null

    private val progressHandler by lazy { ProgressHandler(this) }

    /**
     * Becomes true once loadSplashAd gets past its disable check. The progress over-callback
     * navigates only when it is true, and onSuccess and onFail start the ad only while it is
     * false.
     */
    private var isLoadSplash = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features are requested before super.onCreate, because requestWindowFeature throws
        // once content has been added to the window.
        setTheme(R.style.Theme_StartApp)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        // Any exception from WaitAdHandler.cancel is swallowed so that it cannot stop the splash
        // from starting.
        runCatching {
            WaitAdHandler.cancel()
        }
    }

    override fun layoutId(): Int =R.layout.home_splash_activity

    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        mSplashContainer = findViewById(R.id.ad_splash_content)
        mSplashMask = findViewById(R.id.group_splash_mask)
        mSkipTv = findViewById(R.id.skip_tv)
        mUidTv = findViewById(R.id.uid_tv)
        // 显示引导页
        showGuide = MMKVUtils.getBool("KEY_SHOW_GUIDE", true)
        mCount = 0

        // The key defaults to true, so with no stored value the screen skips the fragment,
        // progress and config request. startHomeActivity reads the same key and opens the
        // agreement screen.
        if (showGuide) {
            // 显示引导页
            startHomeActivity()
            return
        }

        // Fragment setup is wrapped so that a failure here still lets the config request and
        // progress timer run, just without UI updates.
        runCatching {
            val newFragment = NewFeedSplashFragment()
            if (newFragment is ISplashFragment) {
                splashFragment = newFragment
            }
            replaceFragment(newFragment, R.id.splash_content)

            runCatching {
                // Nested so that a failure reading the app name or icon does not undo the fragment
                // that was already placed.
                splashFragment?.setAppName(ApkUtils.obtainAppName(JlApp.mApp))
                val appIcon = ApkUtils.obtainAppIcon(JlApp.mApp)
                if (appIcon != null) {
                    splashFragment?.setAppIcon(appIcon)
                }
            }
        }
        UmengUtil.getInstance().reportToUmengByType(JlApp.mApp.applicationContext, "count_splash")
        // 初始化当前进度条
        initProgressHandler()
        // 加载广告配置信息
        requestAppConfig()
    }

    /**
     * 请求配置信息
     */
    private fun requestAppConfig() {
        // The LiveData holds a Triple of config bean, result code and message. The reference is
        // kept so the observer below can tell a stale value from a new one.
        val appConfigBean = AppInitModel.appConfigLiveData.value

        // An already fresh config skips the request and goes straight to the ad; otherwise the
        // result is awaited through the observer.
        if (appConfigBean?.first != null && appConfigBean.first.isNewConfig) {
            loadSplashAd()
        } else {
            val appConfigObserver = object : Observer<Triple<AppConfigBean, Int, String>> {
                override fun onChanged(bean: Triple<AppConfigBean, Int, String>?) {
                    // LiveData hands over the value it already held when this observer joined: that
                    // is an earlier result, so this call waits for the answer to its own request.
                    if (bean === appConfigBean) {
                        return
                    }
                    // 移除监听，防止多次回调
                    runCatching {
                        // The observer removes itself on the first new value, so each
                        // requestAppConfig call handles exactly one delivery.
                        AppInitModel.appConfigLiveData.removeObserver(this)
                    }

                    if (isDestroy()) {
                        return
                    }
                    runCatching {
                        if (bean?.first != null) {
                            onSuccess(bean.second, bean.third)
                        } else {
                            // When the Triple itself is null, the not-null assertion throws. The
                            // onFailure branch then reports code -1, and it does the same if
                            // onSuccess or onFail throws.
                            onFail(bean!!.second, bean.third)
                        }
                    }.onFailure {
                        onFail(-1, "appConfigBean is null")
                    }

                }
            }
            // The observer is registered before afterAgreePolicyInit is called, so any value that
            // call posts reaches it. Tying it to this activity's lifecycle drops it if the screen
            // is destroyed first.
            AppInitModel.appConfigLiveData.observe(this, appConfigObserver)
            JlApp.mApp.afterAgreePolicyInit()
        }
    }

    /**
     * 初始化进度条
     */
    private fun initProgressHandler() {
        progressHandler.apply {
            // The timer's values stop at 99; 100% is shown only by hideProgressView and
            // toNextActivity, when the splash is really ending.
            setRange(0..99)
            delayTime = 5000
            intervalTime = 100

            setUpdateCallback {
                LogUtil.e(TAG, "progress update $it%")
                splashFragment?.setDescText("正在加载精彩内容…$it%")
                splashFragment?.setProgress(it)
            }

            // If ad loading has not started when the timer ends, for example while config is still
            // pending, nothing happens and navigation is left to the config and ad paths.
            setOverCallback {
                LogUtil.e(TAG, "progress over $isLoadSplash")
                // 如果已开始加载开屏广告
                if (isLoadSplash) {
                    hideProgressView()
                    startHomeActivity()
                }
            }
        }
        progressHandler.start()
    }

    /**
     * 重置进度条时间
     */
    private fun resetProgressHandlerTime() {
        // A wait time that is missing or not a number falls back to 3 seconds. For example "5"
        // gives 5000 ms, "abc" gives 3000 ms and "-2" is clamped to 0 ms.
        val waitSeconds = AppConfigModel.mAppConfigBean.appConf.kp_wait_time?.toIntOrNull() ?: 3
       val waitMillis =  max(waitSeconds, 0) * 1000L;
        LogUtil.e(TAG, "progress reset ${AppConfigModel.mAppConfigBean.appConf.kp_wait_time?.toIntOrNull()} ${progressHandler.delayTime}|${progressHandler.intervalTime}")
        progressHandler.resetDelayTime(
           waitMillis
        )
    }

    /**
     * 开启开屏广告
     */
    private fun loadSplashAd() {
        // With the key at 0 and splash already disabled in this process, no ad is shown. A root
        // splash opens the next screen, while one stacked on other activities just finishes to
        // reveal them.
        val toMainAction = MMKVUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1)
        if (toMainAction == 0 && JlApp.mApp.isDisableSplash) {
            if (isTaskRoot) {
                startHomeActivity()
            } else {
                finish()
            }
            return
        }
        isLoadSplash = true
        // Setting isDisableSplash inside the action means a later splash in the same process, with
        // the key at 0, skips the ad.
        val loadSplashAction: () -> Unit = {
            JlApp.mApp.isDisableSplash=true

                val iBestAdCallback = object : IBestAdCallback{
                    // The two flags make onSplashSuccess run at most once per callback object.
                    // success, skip and failed share isCallClose, so only the first of them calls
                    // onAdDismiss.
                    private var isCallClose = false
                    private var isCallShow = false

                    override fun timeout(type: Int) {
                        super.timeout(type)

                    }

                    override fun show(type: Int, code: String) {
                        if (isDestroy()) {
                            return
                        }
                        mSplashMask?.visible()
                        if (!isCallShow) {
                            isCallShow = true

                            onSplashSuccess()
                        }
                    }

                    override fun success(type: Int, code: String) {
                        if (!isCallClose) {
                            isCallClose = true
                            onAdDismiss()
                        }
                    }

                    override fun skip(type: Int) {
                        if(!isCallClose){
                            isCallClose=true
                            onAdDismiss()
                        }
                    }

                    override fun failed(type: Int) {
                        if (!isCallClose) {
                            isCallClose = true
                            onAdDismiss()
                        }
                    }


                }
                SplashAdPresenter.cacheAd(this)
                when {
                    // The cache is requested first and then checked. A cached ad or an already
                    // shown first ad is displayed at once; otherwise display waits for
                    // WaitAdHandler to signal readiness.
                    SplashAdPresenter.hasCache(this) -> {
                        // 判断是否有广告缓存
                        ExbAdControl.showAd("is_kp_2_ad", this, iBestAdCallback, mSplashContainer)
                    }
                    WaitAdHandler.isShowedFirstAd() -> {
                        // 首个广告已展示过
                        ExbAdControl.showAd("is_kp_2_ad", this, iBestAdCallback, mSplashContainer)
                    }
                    else -> {
                        WaitAdHandler.watchAd(object : BaseSplashPresenter() {
                            override fun loadAndShowSplash() {
                                // If this splash is already destroyed when the awaited ad is
                                // ready, the ad is shown on whatever activity is on top instead,
                                // without this splash's detached container.
                                if (this@HomeSplashActivity1.isDestroy()) {
                                    // 处理销毁之后的逻辑
                                    ExbAdControl.showAd("is_kp_2_ad",ActivityUtils.getInstance().topActivity, iBestAdCallback)
                                } else {
                                    ExbAdControl.showAd("is_kp_2_ad",this@HomeSplashActivity1 ,iBestAdCallback, mSplashContainer)
                                }
                            }

                            // The cache check result is discarded here; this override triggers no
                            // load of its own.
                            override fun loadSplash(activity: Activity?) {
                                activity?.let { SplashAdPresenter.hasCache(it) }
                            }

                            // Reports no cached ad while the app is in the background; otherwise
                            // the cache is checked against the current top activity, not this
                            // splash.
                            override fun hasCacheAd(activity: Activity?): Boolean {
                                if (!ActivityUtils.isFrontApp) {
                                    return false
                                }
                                val topActivity: Activity? = ActivityUtils.getInstance().getTopActivity()
                                return SplashAdPresenter.hasCache(topActivity)
                            }
                        })
                    }
                }
            UmengUtil.getInstance().reportToUmengByType(JlApp.mApp.applicationContext, "count_splash_load")

        }

        // If SDK initialisation has already reported true, the ad loads immediately; otherwise it
        // waits for the next emitted value.
        if (MSdkModule.isInitMSdkResult().value == true) {
            loadSplashAction.invoke()

        } else {
            // This runs the splash load on the first value emitted, whether it is true or false,
            // and then stops observing. Bound to this activity, the observer goes when it is
            // destroyed.
            MSdkModule.isInitMSdkResult().observe(this, object : Observer<Boolean> {
                override fun onChanged(ts: Boolean?) {
                    loadSplashAction.invoke()

                    MSdkModule.isInitMSdkResult().removeObserver(this)
                }

            })
        }
    }





    private fun initImmersionBar() {
        // A transparent status bar without system-window fitting lets the splash draw under it,
        // with a fixed dark navigation bar.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .navigationBarDarkIcon(false, 1F)
            .navigationBarColor("#090C15")
            .navigationBarColorTransform("#090C15")
            .init()
    }

    /**
     * The bar styling is reapplied on every resume, and the uid is briefly shown again each time.
     */
    override fun onResume() {
        super.onResume()
        // 沉浸式显示
        initImmersionBar()
        mSplashPresenter?.onResume()
        showUid()
    }

    override fun onPause() {
        super.onPause()
        mSplashPresenter?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mSplashPresenter?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mSplashPresenter?.onDestroy()
    }

    /**
     * HOME and BACK presses are consumed by returning true, so back cannot leave the splash; other
     * keys get default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode != KeyEvent.KEYCODE_HOME && keyCode != KeyEvent.KEYCODE_BACK) {
            super.onKeyDown(keyCode, event)
        } else true
    }
    //跳转引导页图
    private fun startHomeActivity() {
        // Guards against navigating twice or after the account was cancelled, since several timers
        // and callbacks can reach this method.
        if (isFinishing || isDestroyed || isCancelAccount) {
            return
        }
        // The flag is read again rather than taken from the field, so a value written since
        // initView is honoured.
        val showGuide = MMKVUtils.getBool("KEY_SHOW_GUIDE", true)
        if (showGuide) {
            // 跳转引导页
            val intent = Intent(this, AgreementActivity::class.java)
            val bundle = Bundle()
            intent.putExtras(bundle)
            startActivity(intent)
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
            this@HomeSplashActivity1.finish()
        } else {
            // With collapse_switch at 1 the splash stops its timer, hides the ad area and stays
            // open with no navigation.
            if (AppConfigModel.mAppConfigBean?.user_data?.collapse_switch==1) {
                progressHandler.stop()
                mSplashContainer?.visibility = View.INVISIBLE
                return
            }
            // 跳转主界面
            val action = MMKVUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1)
            if (action == 1) {
                // 跳转主界面
                toNextActivity()
            } else {
                toNextActivity()
            }


        }
    }

    private  fun toNextActivity() {
            // With no plugins still loading, the main route opens at once.
            if (PluginManager.loadingPlugins.isEmpty()) {
                splashFragment?.setProgress(100)
                splashFragment?.setDescText("正在加载精彩内容…100%")
                RouterUtils.intent("/library_mvvm/MainActivity")
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
                this@HomeSplashActivity1.finish()
            } else {
                // 通过延迟监听插件加载状态，并在插件加载完成后续初始化执行
                lifecycleScope.launch {
                    // This polls once a second, up to 16 times, for about 16 s in all. The loop
                    // keeps going after the plugins are done; later passes do nothing because
                    // isFinishing is checked before navigating. If plugins are still loading at
                    // the last poll, the main screen opens without them.
                    repeat(16) {
                        delay(1000)
                        // On the last pass, index 15, navigation is forced even if plugins are
                        // still loading.
                        if (PluginManager.loadingPlugins.isEmpty() || it == 15) {
                            // Deferred until the activity is resumed, so the main screen is not
                            // opened while the splash is in the background.
                            lifecycleScope.launchWhenResumed {
                                if (isFinishing || isDestroyed || isCancelAccount) {
                                    return@launchWhenResumed
                                }
                                splashFragment?.setProgress(100)
                                splashFragment?.setDescText("正在加载精彩内容…100%")
                                RouterUtils.intent("/library_mvvm/MainActivity")
                                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
                                this@HomeSplashActivity1.finish()
                            }
                        }
                    }
                }
            }
    }
    private fun onSuccess(code: Int, msg: String?) {
        if (isDestroy()) {
            return
        }

        // 重置进度条
        resetProgressHandlerTime()

        // A success clears an earlier cancelled-account state, so navigation is allowed again.
        isCancelAccount = false
        if (!isLoadSplash) {
            // 还没加载广告，这里继续广告加载
            loadSplashAd()
        }
        showUid()
    }

    /**
     * 配置请求失败回调
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    private fun onFail(code: Int, msg: String?) {
        if (isDestroy()) {
            return
        }

        mCount++
        when (code) {
            // Clears the uid and all MMKV data, then restarts the app. The steps run inside
            // runCatching, so a throwing step skips the rest, and the return skips the ad.
            11003 -> {
                runCatching {
                    UidUtil.getInstance().cleanUid()
                    MMKVUtils.clear()
                    triggerRebirth(this)
                    finish()
                }
                return
            }

            // Shows the cancellation message, or a default text when the message is empty, then
            // closes every activity after 1000 ms.
            11005 -> {
                isCancelAccount = true
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showLongSafe("您已成功注销账号，感谢您的使用！")
                } else {
                    ToastUtils.showLongSafe(msg)
                }
                NExecutor.postUIDelay(object : NTask(){
                    override fun run() {
                        if (isDestroy()) {
                            return
                        }
                        ActivityUtils.getInstance().finishAllActivity()
                    }
                },1000)
                return
            }

            // The message is stored on ToolErrorFragment before ToolErrorActivity starts, so the
            // error screen can display it.
            11060 -> {
                ToolErrorFragment.setErrorMsg(msg)
                val intent = Intent(this, ToolErrorActivity::class.java)
                startActivity(intent)
                finish()
                return
            }
            // Codes 11006 and 11007 are handled the same way: an optional message, then all
            // activities are closed without loading the ad.
            11006 -> {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showLongSafe(msg)
                }
                ActivityUtils.getInstance().finishAllActivity()
                return
            }
            11007 -> {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showLongSafe(msg)
                }
                ActivityUtils.getInstance().finishAllActivity()
                return
            }
            else -> {
                // Other codes retry while fewer than 3 failures have been counted. With mCount at
                // 1 or 2 a new request is made; at 3 the cached config is used instead.
                if (mCount < 3) {
                    requestAppConfig()
                } else {
                    //缓存配置为 new
                    if (!AppConfigModel.mAppConfigBean.isNewConfig) {
                        val bean = AppConfigCacheManager.obtainAppConfigCache()
                        if (bean != null) {
                            AppConfigModel.mAppConfigBean = bean
                            AppConfigModel.mAppConfigBean.isNewConfig = true
                        }
                    }
                }
            }
        }

        // Reached only by the generic branch, so the ad starts even while a retry is pending
        // rather than waiting on it.
        if (!isLoadSplash) {
            loadSplashAd()
        }
    }

    private fun cacheAd() {

      // Returning false removes the idle handler after one run, so caching starts at the main
      // thread's next idle moment. It is called from both onSplashSuccess and onAdDismiss, so one
      // ad session can queue it twice.
      Looper.myQueue().addIdleHandler {
            //开屏广告加载后才加载常规广告
            ExbMixAdPresenter.cacheAllAd(this)
            false
        }

    }

    /**
     * 隐藏进度条
     */
    private fun hideProgressView() {
        // The destroy check keeps the fragment and timer from being touched once the activity is
        // gone.
        if (isDestroy()) {
            return
        }

        splashFragment?.setDescText("正在加载精彩内容…100%")
        splashFragment?.setProgress(100)

        progressHandler.stop()
    }

    /**
     * 开屏广告加载成功回调
     */
    override fun onSplashSuccess() {
        // The timer is stopped before the view update, so no late tick can overwrite the 100% that
        // hideProgressView writes.
        progressHandler.stop()
        hideProgressView()
        cacheAd()
    }

    /**
     * 开屏广告消失
     */
    override fun onAdDismiss() {
        // The timer is stopped first so its over-callback cannot also call startHomeActivity after
        // the dismissal navigates.
        progressHandler.stop()
        cacheAd()
        startHomeActivity()

    }

    /**
     * The uid appears about 1000 ms after the call and hides 450 ms later, so a resume at time 0
     * shows it from about 1000 ms to about 1450 ms.
     */
    private fun showUid() {
        NExecutor.postUIDelay(object : NTask() {
            override fun run() {
                mUidTv?.visibility = View.VISIBLE
                mUidTv?.text = UidUtil.getInstance().readUid()
                NExecutor.postUIDelay(object : NTask() {
                    override fun run() {
                        if (isDestroy()) {
                            return
                        }
                        mUidTv?.visibility = View.GONE
                    }
                },450)
            }
        }, 1000)
    }

    /**
     * Builds a task-clearing restart intent for the launcher component and starts it, then exits
     * the process with status 0 so the app relaunches in a new process.
     */
    private fun triggerRebirth(context : Context) {
        val intent: Intent? = context.getPackageManager()
            .getLaunchIntentForPackage(context.getPackageName())
        val restartIntent: Intent = Intent.makeRestartActivityTask(intent!!.getComponent())
        context.startActivity(restartIntent)
        Runtime.getRuntime().exit(0)
    }
}
