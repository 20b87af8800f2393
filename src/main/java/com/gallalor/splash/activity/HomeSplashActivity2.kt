/*
 * Runs the app's start screen: it shows a progress fragment, waits for the app config that
 * AppInitModel publishes through LiveData, then waits for the ad SDK to initialise before it shows
 * a splash ad in mSplashContainer. Config results reach onSuccess or onFail. These either start
 * the ad load, which isLoadSplash limits to once, or act on an error code by clearing data,
 * closing activities or retrying. Ad callbacks lead to onSplashSuccess and onAdDismiss, which stop
 * the ProgressHandler and continue to startHomeActivity. The progress handler can also end the
 * splash by itself once an ad load has started. The flags isCancelAccount, isLoadSplash and mCount
 * are shared by all these callbacks and decide whether navigation happens.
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

/**
 * Implements HomeSplashListener; its onSplashSuccess and onAdDismiss are called by the ad callback
 * built in loadSplashAd.
 */
class HomeSplashActivity2 : BaseNoDbActivity<HomeSplashViewModel>(), HomeSplashListener {
    var mSplashContainer: FrameLayout? = null
    var mSplashMask: Group? = null
    private var mSkipTv: TextView? = null
    var mUidTv: TextView? = null

    /**
     * Counts failed config results in onFail and is reset to 0 in initView; the generic error
     * branch stops re-requesting once it reaches 3.
     */
    private var mCount = 0
    /**
     * Set by error code 11005 and cleared by onSuccess; while true, startHomeActivity and the
     * delayed navigation in toNextActivity do nothing.
     */
    var isCancelAccount = false
    /**
     * Becomes true only after loadSplashAd gets past its early exit; it blocks a second ad load
     * and gates the progress-over callback.
     */
    private var isLoadSplash = false
    private var showGuide = false

    /**
     * Lifecycle events are forwarded to this presenter only when it is non-null.
     */
    private var mSplashPresenter: BaseSplashPresenter? = null

    private val TAG = "JLHomeSplashPresenter"
    var splashFragment: ISplashFragment? = null

    /**
     * Lazy, so the handler is built on first use in initProgressHandler, bound to this activity.
     */
    private val progressHandler by lazy { ProgressHandler(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme, the title feature and the fullscreen flags are applied before super.onCreate,
        // because the window features must be set before content is added.
        setTheme(R.style.Theme_StartApp)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        runCatching {
            // Any pending wait in WaitAdHandler is cancelled; runCatching keeps a failure here
            // from stopping startup.
            WaitAdHandler.cancel()
        }
    }

    override fun layoutId(): Int {
        return R.layout.home_splash_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        mSplashContainer = findViewById(R.id.ad_splash_content)
        mSplashMask = findViewById(R.id.group_splash_mask)
        mSkipTv = findViewById(R.id.skip_tv)
        mUidTv = findViewById(R.id.uid_tv)
        // The default is true, so a fresh install with nothing stored goes straight to
        // startHomeActivity, which opens AgreementActivity, and skips the fragment, progress and
        // config steps.
        showGuide = MMKVUtils.getBool("KEY_SHOW_GUIDE", true)
        mCount = 0
        if (showGuide) {
            startHomeActivity()
            return
        }
        // If fragment setup throws, splashFragment can stay null and every later ?. call on it
        // does nothing.
        runCatching {
            val fragment = NewFeedSplashFragment()
            if (fragment is ISplashFragment) splashFragment = fragment
            replaceFragment(fragment, R.id.splash_content)
            splashFragment?.setAppName(ApkUtils.obtainAppName(JlApp.mApp))
            ApkUtils.obtainAppIcon(JlApp.mApp)?.let { splashFragment?.setAppIcon(it) }
        }
        UmengUtil.getInstance().reportToUmengByType(JlApp.mApp.applicationContext,"count_splash")

        // Progress starts before the config request, so the bar moves while the config is awaited.
        initProgressHandler()
        requestAppConfig()

    }

    private fun requestAppConfig() {
        // When the held config is already marked new, loadSplashAd runs directly and onSuccess is
        // skipped, so the wait time from kp_wait_time is not applied.
        val held = AppInitModel.appConfigLiveData.value
        if (held?.first?.isNewConfig == true) {
            loadSplashAd()
        } else {
            AppInitModel.appConfigLiveData.observe(this, object : Observer<Triple<AppConfigBean?, Int, String?>> {
                override fun onChanged(triple: Triple<AppConfigBean?, Int, String?>?) {
                    // The value held when this observer joined is an earlier result that LiveData
                    // hands over at once; this call waits for the answer to its own request.
                    if (triple === held) {
                        return
                    }
                    runCatching {
                        // The observer removes itself on its first new value, so each call here
                        // reacts to exactly one config result.
                        AppInitModel.appConfigLiveData.removeObserver(this)
                    }
                    if (isDestroy()) {
                        return
                    }
                    // Any exception from onSuccess or onFail, including a null triple hitting !!,
                    // ends up as onFail(-1, ...), which takes the generic retry branch.
                    val result = runCatching {
                        if (triple?.first != null) {
                            this@HomeSplashActivity2.onSuccess(triple.second, triple.third)
                        } else {
                            this@HomeSplashActivity2.onFail(triple!!.second, triple.third)
                        }
                    }
                    if (result.isFailure) {
                        this@HomeSplashActivity2.onFail(-1, "appConfigBean is null")
                    }
                }
            })
            JlApp.mApp.afterAgreePolicyInit()
        }
    }

    private fun initProgressHandler() {
        // The range stops at 99, so the bar never reads 100 by itself; only hideProgressView and
        // toNextActivity set 100.
        progressHandler.setRange(0..99)
        progressHandler.delayTime = 5 * 1000L
        progressHandler.intervalTime = 100L
        // 更新进度回调
        progressHandler.setUpdateCallback { newProgress: Int ->
            LogUtil.e(TAG, "progress update $newProgress%")
            splashFragment?.setDescText("正在加载精彩内容…${newProgress}%")
            splashFragment?.setProgress(newProgress)
        }
        // 进度结束回调
        progressHandler.setOverCallback {
            LogUtil.e(TAG, "progress over $isLoadSplash")
            if (isLoadSplash) {
                hideProgressView()
                startHomeActivity()
            }
        }
        // 启动进度条
        progressHandler.start()
    }

    private fun resetProgressHandlerTime() {
        val configBean = AppConfigModel.mAppConfigBean
        val appConf = configBean.appConf
        // kp_wait_time counts whole seconds: "7" gives 7000 ms, a missing or non-numeric value
        // gives 3000 ms, and "-2" is clamped to 0 ms.
        val newTime = (appConf.kp_wait_time?.toIntOrNull() ?: 3).coerceAtLeast(0) * 1000L
        LogUtil.e(
            TAG,
            "progress reset ${appConf.kp_wait_time?.toIntOrNull()} ${progressHandler.delayTime}|${progressHandler.intervalTime}"
        )
        progressHandler.resetDelayTime(newTime)
    }

    private fun loadSplashAd() {
        // The early exit needs both a stored KEY_TO_MAIN_ACTIVITY of 0 and isDisableSplash set; as
        // task root it continues to the next screen, otherwise finish() returns to the activity
        // below.
        if (MMKVUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1) == 0 && JlApp.mApp.isDisableSplash) {
            if (isTaskRoot) {
                startHomeActivity()
            } else {
                finish()
            }
            return
        }
        isLoadSplash = true
        // nextAction sets isDisableSplash, so a later loadSplashAd call in the same process takes
        // the early exit above when the stored flag is 0.
        val nextAction: () -> Unit = {
            JlApp.mApp.isDisableSplash = true
            val iBestAdCallback: IBestAdCallback = object : IBestAdCallback {
                // isCallClose makes onAdDismiss run at most once across failed, skip and success;
                // isCallShow does the same for onSplashSuccess, while the mask is shown on every
                // show call.
                private var isCallClose = false
                private var isCallShow = false

                override fun failed(type: Int) {
                    if (!isCallClose) {
                        isCallClose = true
                        this@HomeSplashActivity2.onAdDismiss()
                    }
                }

                override fun show(type: Int, ecpm: String?) {
                    if (isDestroy()) {
                        return
                    }
                    mSplashMask?.visible()
                    if (!isCallShow) {
                        isCallShow = true
                        this@HomeSplashActivity2.onSplashSuccess()
                    }
                }
                override fun skip(type: Int) {
                    if (!isCallClose) {
                        isCallClose = true
                        this@HomeSplashActivity2.onAdDismiss()
                    }
                }

                override fun success(type: Int, ecpm: String?) {
                    if (!isCallClose) {
                        isCallClose = true
                        this@HomeSplashActivity2.onAdDismiss()
                    }
                }

                override fun timeout(type: Int) {
                    super.timeout(type)

                }
            }

            SplashAdPresenter.cacheAd(this)
            if (SplashAdPresenter.hasCache(this)) {
                ExbAdControl.showAd("is_kp_2_ad", this, iBestAdCallback, mSplashContainer)
            } else if (WaitAdHandler.isShowedFirstAd()) {
                ExbAdControl.showAd("is_kp_2_ad", this, iBestAdCallback, mSplashContainer)
            } else {
                WaitAdHandler.watchAd(object : BaseSplashPresenter() {
                    override fun hasCacheAd(activity: Activity?): Boolean {
                        // The activity argument is ignored; the cache is checked for the top
                        // activity, and only while the app is in the foreground.
                        if (ActivityUtils.isFrontApp) {
                            return SplashAdPresenter.hasCache(ActivityUtils.getInstance().topActivity)
                        }
                        return false
                    }

                    override fun loadAndShowSplash() {
                        // WaitAdHandler may call back after this activity is gone, so the ad is
                        // then shown on whatever activity is on top, without this activity's
                        // detached container.
                        if (this@HomeSplashActivity2.isDestroy()) {
                            val topActivity = ActivityUtils.getInstance().topActivity
                            ExbAdControl.showAd("is_kp_2_ad", topActivity, iBestAdCallback)
                        } else {
                            ExbAdControl.showAd("is_kp_2_ad", this@HomeSplashActivity2, iBestAdCallback, mSplashContainer)
                        }
                    }

                    override fun loadSplash(activity: Activity?) {
                        val hasCache = activity != null && SplashAdPresenter.hasCache(activity)
                    }
                })
            }
            UmengUtil.getInstance().reportToUmengByType(JlApp.mApp.applicationContext,"count_splash_load")
        }
        // Bound to this activity, so the observer goes when it is destroyed. It removes itself after
        // the first value and runs nextAction even if that value is false.
        if (MSdkModule.isInitMSdkResult().value != true) {
            val sdkInitObserver: Observer<Boolean> = object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    nextAction()
                    MSdkModule.isInitMSdkResult().removeObserver(this)
                }
            }
            MSdkModule.isInitMSdkResult().observe(this, sdkInitObserver)
        } else {
            // The SDK has already initialised, so the ad path runs right away.
            nextAction()
        }
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    private fun initImmersionBar() {
        // Content is drawn under a transparent status bar, and the navigation bar gets a fixed
        // dark colour; this is applied again in onResume.
        ImmersionBar.with(this).transparentStatusBar()
            .fitsSystemWindows(false)
            .navigationBarDarkIcon(false, 1.0f)
            .navigationBarColor("#090C15")
            .navigationBarColorTransform("#090C15")
            .init()
    }

    override fun onResume() {
        super.onResume()
        initImmersionBar()
        mSplashPresenter?.onResume()
        // The uid is flashed again on every resume.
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


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Both keys are consumed, so the back key cannot leave the splash screen.
        return if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }


    private fun startHomeActivity() {
        // The guards stop navigation after finish() or while an account cancellation is shown.
        if (isFinishing || isDestroyed) {
            return
        }
        if (isCancelAccount) {
            return
        }
        // The guide flag is read again rather than taken from showGuide, so the stored value at
        // the time of navigation decides.
        val show_guide = MMKVUtils.getBool("KEY_SHOW_GUIDE", true)
        if (show_guide) {
            val intent = Intent(this, AgreementActivity::class.java)
            intent.putExtras(Bundle())
            startActivity(intent)
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
            finish()
        } else {
            // A null config or user_data counts as the switch being off; when it is on, the
            // progress stops, the ad container is hidden and the activity stays open.
            val collapse_switch = AppConfigModel.mAppConfigBean?.user_data?.collapse_switch == 1
            if (collapse_switch) {
                progressHandler.stop()
                mSplashContainer?.visibility = View.INVISIBLE
            } else {
                val toMainActivity = MMKVUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1)
                if (toMainActivity == 1)
                    toNextActivity()
                else
                    toNextActivity()
            }
        }
    }

    private fun toNextActivity() {
        // While plugins are loading, the list is polled once a second for up to 16 checks (about
        // 16 s); at the last check the main screen opens even if some are still loading.
        if (PluginManager.loadingPlugins.isNotEmpty()) {
            // 插件加载中时每秒检查一次，最多等待 16 秒
            lifecycleScope.launch {
                for (i in 0 .. 15) {
                    delay(1000)
                    if (PluginManager.loadingPlugins.isEmpty() || i == 15) {
                        // launchWhenResumed holds the navigation until the activity is resumed, so
                        // a backgrounded app opens the main screen when it comes back. Example: if
                        // the list empties before the third check (i = 2), this runs after about 3
                        // s.
                        lifecycleScope.launchWhenResumed {
                            if (isFinishing || isDestroyed) {
                                return@launchWhenResumed
                            }
                            if (isCancelAccount) {
                                return@launchWhenResumed
                            }
                            splashFragment?.setProgress(100)
                            splashFragment?.setDescText("正在加载精彩内容…100%")
                            // The main screen is opened by router path, and finish() removes the
                            // splash from the back stack.
                            RouterUtils.intent("/library_mvvm/MainActivity")
                            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
                            finish()
                        }

                    }
                }
            }
        } else {
            splashFragment?.setProgress(100)
            splashFragment?.setDescText("正在加载精彩内容…100%")
            RouterUtils.intent("/library_mvvm/MainActivity")
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
            finish()
        }

    }

    private fun onSuccess(code: Int, msg: String?) {
        if (isDestroy()) {
            return
        }
        // The progress delay is switched to the config's wait time before the ad load starts.
        resetProgressHandlerTime()
        isCancelAccount = false
        if (!isLoadSplash) {
            loadSplashAd()
        }
        showUid()
    }

    private fun onFail(errorCode: Int, toast: String?) {
        if (isDestroy()) {
            return
        }
        // Every failure counts, including the special codes, but only the generic branch reads
        // mCount.
        mCount++
        when (errorCode) {
            11003 -> {
                // 要清除
                runCatching {
                    UidUtil.getInstance().cleanUid()
                    MMKVUtils.clear()
                    triggerRebirth(this)
                    finish()
                }
            }

            11006 -> {
                if (!TextUtils.isEmpty(toast)) {
                    ToastUtils.showLongSafe(toast)
                }
                ActivityUtils.getInstance().finishAllActivity()
            }

            11005 -> {
                // Setting the flag first blocks navigation, and all activities close after 1000 ms
                // unless this one is already destroyed.
                isCancelAccount = true
                if (TextUtils.isEmpty(toast)) {
                    ToastUtils.showLongSafe("您已成功注销账号，感谢您的使用！")
                } else {
                    ToastUtils.showLongSafe(toast)
                }
                NExecutor.postUIDelay(object : NTask() {
                    override fun run() {
                        if (isDestroy()) {
                            return
                        }
                        ActivityUtils.getInstance().finishAllActivity()
                    }
                }, 1000)
            }

            11007 -> {
                if (!TextUtils.isEmpty(toast)) {
                    ToastUtils.showLongSafe(toast)
                }
                ActivityUtils.getInstance().finishAllActivity()
            }

            11060 -> {
                // The message is passed through a static setter on ToolErrorFragment before
                // ToolErrorActivity starts.
                ToolErrorFragment.setErrorMsg(toast)
                startActivity(Intent(this, ToolErrorActivity::class.java))
                finish()
            }

            else -> {
                // Example: failures 1 and 2 make a new request; on the third (mCount = 3), a
                // config that is not new is replaced by the cached one, if there is one, and
                // marked new.
                if (mCount < 3) {
                    requestAppConfig()
                } else {
                    val configBean = AppConfigModel.mAppConfigBean
                    if (!configBean.isNewConfig) {
                        AppConfigCacheManager.obtainAppConfigCache()?.run {
                            AppConfigModel.mAppConfigBean = this
                            AppConfigModel.mAppConfigBean.isNewConfig = true
                        }
                    }
                }
                // The ad load starts even while a retry is pending; isLoadSplash keeps it to one
                // load.
                if (!isLoadSplash) {
                    loadSplashAd()
                }
            }
        }
    }

    private fun cacheAd() {
        // The idle handler runs once when the main queue is idle; returning false removes it.
        Looper.myQueue().addIdleHandler {
            ExbMixAdPresenter.cacheAllAd(this)
            return@addIdleHandler false
        }
    }

    private fun hideProgressView() {
        if (isDestroy()) {
            return
        }
        splashFragment?.setDescText("正在加载精彩内容…100%")
        splashFragment?.setProgress(100)
        progressHandler.stop()
    }

    /**
     * This only finishes the progress and caches ads; navigation waits for onAdDismiss.
     */
    override fun onSplashSuccess() {
        progressHandler.stop()
        hideProgressView()
        cacheAd()
    }

    /**
     * Called at most once per ad callback object, and it leads into the navigation checks in
     * startHomeActivity.
     */
    override fun onAdDismiss() {
        progressHandler.stop()
        cacheAd()
        startHomeActivity()
    }

    private fun showUid() {
        // The uid appears after 1000 ms and is hidden 450 ms later, unless the activity has been
        // destroyed by then.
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
                }, 450)
            }
        }, 1000)
    }

    private fun triggerRebirth(context: Context) {
        val packageManager = context.packageManager
        // The launch intent's component is restarted as the new root of a cleared task, and then
        // the process exits, so the app starts again from a fresh process.
        val intent = packageManager.getLaunchIntentForPackage(context.packageName)
        val restartIntent = Intent.makeRestartActivityTask(intent!!.component)
        context.startActivity(restartIntent)
        Runtime.getRuntime().exit(0)
    }

}
