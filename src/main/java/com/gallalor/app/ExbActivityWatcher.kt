/*
 * Tracks every activity through one lifecycle callback registered on the App and counts started
 * activities to detect switches between foreground and background. On each return to the
 * foreground it either shows a calculator fragment when a password is set or, after a long enough
 * absence, launches the splash activity. The timestamps recorded on those switches feed
 * showSplash. Each created activity is pushed onto the ActivityUtils stack and popped on destroy.
 * Base activities that are not reward-ad screens get a gesture detector whose single taps may
 * start a reward or mixed ad, depending on remote config.
 */
package com.gallalor.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import com.baidu.mobads.sdk.api.MobRewardVideoActivity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.gallalor.smbfds.ui.CalculatorFragment
import com.gallalor.smbfds.utils.setPrivacyScreen
import com.gallalor.smbfds.utils.SmbfdsMMKVUtils
import com.gallalor.splash.activity.currentSplashActivity
import com.garrilix.ad.msdk.presenter.IBestAdCallback
import com.garrilix.ad.msdk.presenter.mix.ExbMixAdPresenter
import com.garrilix.common.app.ActivityUtils
import com.garrilix.common.model.AppConfigModel
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.base.BaseNoDbActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity1 as BaseReplaceFragmentActivity
import com.garrilix.mvvm.utils.data.MMKVUtils
import com.kwad.sdk.api.proxy.app.FeedDownloadActivity
import com.kwad.sdk.api.proxy.app.KsRewardVideoActivity
import com.qq.e.ads.PortraitADActivity
import com.qq.e.ads.RewardvideoPortraitADActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Holds the timing and counter state shared by the lifecycle callback and showSplash. The app
 * object supplies callback registration and the one-shot isDisableSplash flag. registerActivity is
 * meant to run once, because a second registration would add a second callback and double every
 * count change.
 */
class ExbActivityWatcher(private val app: App) {

    private val TAG = "ExbActivityWatcher"
    /**
     * Runs on the main dispatcher and is used only to run the ad block chosen in the tap handler;
     * it is never cancelled here.
     */
    private val mainScope = MainScope()

    /**
     * 上次启动应用的时间
     */
    private var mStartAppTime = 0L

    /**
     * 上次离开应用的时间
     */
    private var mLeaveAppTime = 0L

    /**
     * Number of activities started but not yet stopped. A change from 0 to 1 means foreground and
     * from 1 to 0 means background. Moving between two screens starts the new one before stopping
     * the old, so the count goes 1, 2, 1 and no switch is reported.
     */
    private var mActivityCount = 0

    /*判断前后台切换*/
    fun registerActivity() {
        // Only used to log how long callback registration takes.
        val startTime = System.currentTimeMillis()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                //当前Activity创建了
                Log.d(TAG, "onActivityCreated  activity = $activity")
                ActivityUtils.getInstance().pushActivity(activity)
                // Ad activities from the listed SDK classes are left without a tap hook, so taps
                // inside an ad never trigger another ad.
                if (!isRewardAdActivity(activity)) {//不是激励广告页面，才拦截点击事件
                    hookActivityTap(activity)//Activity拦截页面点击事件
                }
                // Applied at creation to every activity, ad screens included.
                activity.setPrivacyScreen()
            }

            override fun onActivityStarted(activity: Activity) {
                //当前Activity可见的时候执行
                Log.d(TAG, "onActivityStarted  activity = $activity")
                mActivityCount++
                if (mActivityCount == 1) {//应用回到前台
                    //判断是否启动开屏
                    ActivityUtils.isFrontApp = true
                    // Read by showSplash together with mLeaveAppTime to measure how long the app
                    // was away.
                    mStartAppTime = System.currentTimeMillis()
                    if (SmbfdsMMKVUtils.password.isNotBlank()) {//如果设置了密码
                        // Returns from the whole callback, skipping the splash check and the final
                        // log. The count has already been raised, so the matching stop still
                        // balances it.
                        if (!SmbfdsMMKVUtils.canShowCalculator) return
                        // Avoids stacking a second calculator when the started activity already
                        // shows one.
                        if (activity !is BaseReplaceFragmentActivity || activity.fragment !is CalculatorFragment) {
                            BaseReplaceFragmentActivity.replaceFragment(CalculatorFragment(), activity)
                        }
                    } else if (showSplash()) {
                        Log.d(TAG, " 从后台到前台  HomeSplashActivity ")
                        activity.startActivity(Intent(activity, currentSplashActivity()))
                    }
                    Log.d(TAG, " 从后台到前台  ")
                }
                Log.d(TAG, " onActivityStarted  mActivityCount = $mActivityCount")
            }

            override fun onActivityResumed(activity: Activity) {
                //当前Activity出现在可输入内容的最顶层
                Log.d(TAG, " onActivityResumed  activity = $activity")
                if (isRewardAdActivity(activity)) {
                    // Ad type 3 from the mix presenter is the only case that gets the content view
                    // handling.
                    if (ExbMixAdPresenter.getCurrentAdType() == 3) {
                        addViewToContent(activity)
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {
                Log.d(TAG, "onActivityPaused  activity = $activity")
            }

            override fun onActivityStopped(activity: Activity) {
                Log.d(TAG, "onActivityStopped  activity = $activity")

                // Paired with the increment in onActivityStarted, so each start/stop pair leaves
                // the count unchanged.
                mActivityCount--
                if (mActivityCount == 0) {//表示应用进入后台
                    mLeaveAppTime = System.currentTimeMillis()
                    Log.d(TAG, " 前台回到了后台 ")
                    ActivityUtils.isFrontApp = false
                }
                Log.d(TAG, " onActivityStopped  mActivityCount = $mActivityCount")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                Log.d(TAG, " onActivitySaveInstanceState  mActivityCount = $mActivityCount  $activity")
            }

            override fun onActivityDestroyed(activity: Activity) {
                //当前Activity销毁了
                Log.d(TAG, "onActivityDestroyed  activity = $activity")
                ActivityUtils.getInstance().removeActivity(activity)
                // Once no activity is left on the stack, the config flag newConfig is reset to
                // false.
                if (ActivityUtils.getInstance().isActivityStackEmpty) { //当前已没有界面
                    AppConfigModel.mAppConfigBean.newConfig = false
                }
            }
        })
        val endTime = System.currentTimeMillis()
        Log.e(TAG, "registerActivity init time  = ${endTime - startTime}")
    }

    private fun isRewardAdActivity(activity: Activity): Boolean {
        return activity is Stub_Standard_Portrait_Activity || activity is PortraitADActivity ||
                activity is KsRewardVideoActivity || activity is RewardvideoPortraitADActivity ||
                activity is FeedDownloadActivity || activity is MobRewardVideoActivity
    }

    /*判断是否需要展示开屏*/
    private fun showSplash(): Boolean {
        // Example: left at 1,000,000 ms and back at 2,900,000 ms gives 1,900,000, which is above
        // 1,800,000, so the splash shows. A leave time of 0 means the app was never backgrounded,
        // so no splash.
        var time = mStartAppTime - mLeaveAppTime
        if (mLeaveAppTime == 0L) {//如果是第一次进入跳转的时间是0 不用
            time = 0L
        }
        // Consumes the flag so only one return to the foreground skips the splash.
        if (app.isDisableSplash) {//开屏被禁用一次，本次不展示
            app.isDisableSplash = false
            time = 0L
        }
        // onActivityStopped overwrites mLeaveAppTime again on the next background switch, so this
        // value only matters until then.
        mLeaveAppTime = mStartAppTime
        Log.d(TAG, "showSplash time = $time")
        // 离开超过30分钟才展示开屏
        return time > 1800000L
    }

    private fun addViewToContent(activity: Activity?) {
        if (activity == null) return
        val window = activity.window ?: return
        val decorView = window.decorView
        if (decorView == null) return
        // Posting defers the lookup to a later message on the main thread instead of running it
        // inside the lifecycle callback.
        decorView.post {
            try {
                val content: FrameLayout = activity.findViewById(android.R.id.content)
                Log.d("RewardVideoPresenter", "Add View ")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun hookActivityTap(activity: Activity?) {
        if (activity == null) return
        // Only these two base classes offer setTouchEventListener, so all other activities get no
        // tap hook.
        if (activity is BaseDbActivity<*, *> || activity is BaseNoDbActivity<*>) {
            val gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent?): Boolean {
                    val clickAd = AppConfigModel.mAppConfigBean.appConf?.universe_click_ad
                    // The count comes from a config string. A missing, null or non-numeric value
                    // becomes 0, which turns the feature off.
                    val num = AppConfigModel.mAppConfigBean.appConf?.universe_click_ad_num?.toIntOrNull() ?: 0
                    var block: () -> Unit = {}
                    // The guide flag defaults to true, so no tap ads run until it has been stored
                    // as false.
                    if (!MMKVUtils.getBool("KEY_SHOW_GUIDE", true) && num > 0) {
                        // With use_mix_ad "0", clickAd picks one network ("1", "2" or "3"), and
                        // any other value gives an empty block. Each branch preloads and shows
                        // only if the loaded type matches that network. On the show result it
                        // either saves times or calls setNullId, both under key "1".
                        if (AppConfigModel.mAppConfigBean.appConf?.use_mix_ad == "0") {
                            block = when (clickAd) {
                                "1" -> {
                                    {
                                        Exb5xManager.preLoadBoolRV("1") { _, type ->
                                            if (type == ADTYPE.TYPE_CSJ_REWARD_VIDEO_AD) {
                                                Check50ADUtilsK.checkShowSuc("1", "APP内全域点击_穿山甲") {
                                                    TouTiaoRewardVideoAdPresenter.showJLRewardVideoAd("APP内全域点击", activity, { success ->
                                                        if (success) {
                                                            Check50ADUtilsK.saveTimes("1", "APP内全域点击_穿山甲")
                                                        } else {
                                                            Check50ADUtilsK.setNullId("1", "APP内全域点击_穿山甲")
                                                        }
                                                    }, tid = "")
                                                }
                                            }
                                        }
                                    }
                                }

                                "2" -> {
                                    {
                                        Exb5xManager.preLoadBoolRV("1") { _, type ->
                                            if (type == ADTYPE.TYPE_BD_REWARD_VIDEO_AD) {
                                                Check50ADUtilsK.checkShowSuc("1", "APP内全域点击_百度广告") {
                                                    BDRewardVideoPresenter.showJLRewardVideoAd("APP内全域点击", activity, { success ->
                                                        if (success) {
                                                            Check50ADUtilsK.saveTimes("1", "APP内全域点击_百度广告")
                                                        } else {
                                                            Check50ADUtilsK.setNullId("1", "APP内全域点击_百度广告")
                                                        }
                                                    }, tid = "")
                                                }
                                            }
                                        }
                                    }
                                }

                                "3" -> {
                                    {
                                        Exb5xManager.preLoadBoolRV("1") { _, type ->
                                            if (type == ADTYPE.TYPE_GDT_REWARD_VIDEO_AD) {
                                                Check50ADUtilsK.checkShowSuc("1", "APP内全域点击_广点通") {
                                                    GdtRewardVideoPresenter.showLeaveJLRewardVideoAd("1", activity, { success ->
                                                        if (success) {
                                                            Check50ADUtilsK.saveTimes("1", "APP内全域点击_广点通")
                                                        } else {
                                                            Check50ADUtilsK.setNullId("1", "APP内全域点击_广点通")
                                                        }
                                                    }, tid = "")
                                                }
                                            }
                                        }
                                    }
                                }

                                else -> {{}}
                            }
                        } else {
                            // Any other use_mix_ad value, including a null appConf, uses the mixed
                            // presenter with num passed through. Its callbacks ignore both
                            // results.
                            block = {
                                ExbMixAdPresenter.showMixAd("1", "APP内全域点击", num, activity, object : IBestAdCallback {
                                    override fun showsuc(success: Boolean) {
                                    }

                                    override fun loadsuc(success: Boolean) {
                                    }
                                })
                            }
                        }
                        // The tap itself is not held up while the chosen block runs in the
                        // main-thread coroutine.
                        mainScope.launch(Dispatchers.Main) { block() }
                    }
                    // Returns the superclass result, so the detector does not claim the tap.
                    return super.onSingleTapUp(e)
                }
            })
            // Every touch event is passed to the detector, and its result is returned to the
            // activity's dispatch.
            val listener: (MotionEvent) -> Boolean = { event ->
                //将事件交给点击监听处理
                gestureDetector.onTouchEvent(event)
            }
            // The two base types are checked separately because each smart cast exposes its own
            // setTouchEventListener.
            if (activity is BaseDbActivity<*, *>) {
                activity.setTouchEventListener(listener)
            } else if (activity is BaseNoDbActivity<*>) {
                activity.setTouchEventListener(listener)
            }
        }
    }
}
