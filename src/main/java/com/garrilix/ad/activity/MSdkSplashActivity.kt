/*
 * Shows a splash ad in its own full-screen activity. startActivity stores the caller's
 * SplashAdShower and module type in static maps under a random int code, and passes only that code
 * in the intent. onCreate removes both entries by that code, wraps the shower's listener so that a
 * show, close or fail also finishes the page, and starts the ad in the layout's container. A
 * 20-second coroutine closes the page with a timeout failure unless the activity is destroyed
 * first. closeAd does nothing once finishing has begun, so the several close paths can safely
 * overlap.
 */
package com.garrilix.ad.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.ad.msdk.R
import com.garrilix.ad.msdk.presenter.shower.BaseAdShower
import com.garrilix.ad.msdk.presenter.shower.SplashAdShower
import com.garrilix.common.app.JlApp
import com.garrilix.common.base.BaseFragmentActivity
import java.lang.ref.WeakReference
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  独立的splash广告展示页面
 */
class MSdkSplashActivity : BaseFragmentActivity() {

    /**
     * These maps are shared by every instance. An entry stays until an onCreate with the same code
     * removes it.
     */
    companion object {
        private const val CALLBACK_CODE = "CALLBACK_CODE"

        /**
         * If a code repeats, the newer call overwrites the earlier call's pending shower and
         * module type.
         */
        private val random = Random(System.currentTimeMillis())
        private val splashAdShowerMap = HashMap<Int, SplashAdShower>()
        private val adModuleTypeMap = HashMap<Int, String>()

        /**
         * The shower object never goes into the intent; only the int key does. Both maps are
         * filled before the launch, so they hold the entry by the time onCreate reads it.
         */
        fun startActivity(context: Context, shower: SplashAdShower, moduleType: String) {
            val intent = Intent(context, MSdkSplashActivity::class.java)
            val code = random.nextInt()
            intent.putExtra(CALLBACK_CODE, code)
            splashAdShowerMap[code] = shower
            adModuleTypeMap[code] = moduleType

            if (context is Activity) {
                context.startActivity(intent)
            } else {
                // Android requires NEW_TASK when an activity is started from a context that is not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    private var mSkipTv: TextView? = null
    private var mSplashContainer: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // A zero transition means no entry animation is shown.
        overridePendingTransition(0, 0)
        var shower: SplashAdShower? = null
        var moduleType: String? = null
        try {
            // A missing extra yields -1, which matches no entry and leaves shower null.
            val code = intent.getIntExtra(CALLBACK_CODE, -1)
            // Removing the entry means each code delivers its shower only once. If the activity is
            // recreated with the same intent, it finds nothing, shower stays null, and it takes
            // the close path.
            shower = splashAdShowerMap.remove(code)
            moduleType = adModuleTypeMap.remove(code)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        super.onCreate(savedInstanceState)
        // This must run before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.msdk_splash_activity)
        mSplashContainer = findViewById(R.id.ad_splash_content)
        mSkipTv = findViewById(R.id.skip_tv)

        //如果没有开启广告则直接关闭当前页面
        if (JlApp.mApp.isCloseAllAd()) {
            closeAd()
            // The listener is not wrapped yet here, so the caller's own listener gets -4 directly.
            shower?.showerListener?.onAdShowFail(-4, "广告展示失败")
            return
        }

        // A null shower also fails this check, because null == true is false.
        if (shower?.isReady() == true) {
            // The weak reference keeps the shower from holding the container alive after this page
            // is gone.
            shower.splashContainer = WeakReference(mSplashContainer)

            // The original listener is kept so the wrapper can pass every event on to it before
            // closing.
            val callback = shower.showerListener
            shower.showerListener = object : BaseAdShower.AdShowListener {
                override fun onAdShow() {
                    // Once the ad shows, a tap anywhere on the content root closes the page.
                    findViewById<View>(android.R.id.content)?.setOnClickListener {
                        closeAd()
                    }

                    callback?.onAdShow()
                }

                override fun onAdClose(isComplete: Boolean) {
                    callback?.onAdClose(isComplete)
                    closeAd()
                }

                override fun onAdShowFail(code: Int, msg: String) {
                    callback?.onAdShowFail(code, msg)
                    closeAd()
                }
            }

            shower.showAd(this, moduleType ?: "")

            // lifecycleScope cancels this delay when the activity is destroyed. It only fires if
            // the page is still alive after 20 seconds.
            lifecycleScope.launch {
                delay(20 * 1000)
                try {
                    closeAd()
                    // By now showerListener is the wrapper, so the caller gets -3 and the
                    // wrapper's second closeAd does nothing.
                    shower?.showerListener?.onAdShowFail(-3, "广告超时")
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        } else {
            closeAd()
            shower?.showerListener?.onAdShowFail(-4, "广告展示失败")
        }
    }

    private fun closeAd() {
        // Several paths (tap, wrapper events, timeout) can call this. The guard stops finish and
        // the exit animation from running more than once.
        if (isFinishing || isDestroyed) {
            return
        }

        finish()
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarDarkIcon(false, 1.0f)
            .navigationBarColor("#090C15")
            .navigationBarColorTransform("#090C15")
            .init()
    }

}
