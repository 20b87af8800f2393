/*
 * Checks the common library helpers under Robolectric: AppUtils package lookups, URL building and
 * browser launch, ad code id choice, PermissionHintDialog, AndroidAppViewModel.checkAppState, the
 * ActivityUtils stack and ClickUtil throttling. setUp empties the activity stack, and both setUp
 * and tearDown clear the ad config bean, because these singletons keep their state between tests.
 * The main looper is idled wherever a result is posted (toasts, live data). In the ClickUtil test,
 * idling also moves the clock forward by exact amounts.
 */
package com.garrilix.common

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.ad.AdCodeIdUtils
import com.garrilix.common.ad.AdCodeIds
import com.garrilix.common.app.ActivityUtils
import com.garrilix.common.bean.AdIdConfigBean
import com.garrilix.common.model.AndroidAppViewModel
import com.garrilix.common.model.AppConfigModel
import com.garrilix.common.permission.dialog.PermissionHintDialog
import com.garrilix.common.utils.AppUtils
import com.garrilix.common.utils.ClickUtil
import com.garrilix.mvvm.utils.data.MMKVUtils
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The common library calls, plus ClickUtil's throttling. */
@RunWith(RobolectricTestRunner::class)
class LibraryCallsTest {

    @Before
    fun setUp() {
        ActivityUtils.getInstance().activityStack.clear()
        AdCodeIdUtils.setAdConfigBean(null)
    }

    @After
    fun tearDown() = AdCodeIdUtils.setAdConfigBean(null)

    /**
     * Built and resumed, so ActivityUtils records it, as the stack test relies on.
     */
    private fun activity(cls: Class<out Activity> = FragmentActivity::class.java) =
        Robolectric.buildActivity(cls).setup().get()

    @Test
    fun appUtilsFindsPackagesBuildsUrlsAndOpensBrowser() {
        val app = RuntimeEnvironment.getApplication()
        // The test app's own package is found; an unknown name and "" are not.
        assertTrue(AppUtils.isPackageExist(app.packageName))
        assertFalse(AppUtils.isPackageExist("no.such.pkg") || AppUtils.isPackageExist(""))
        // appId and channelId are appended with ? when the URL has no query, and with & after an
        // existing one.
        assertEquals("p?appId=80945&channelId=official", AppUtils.createUrlOfApp("p"))
        assertEquals("p?x=1&appId=80945&channelId=official", AppUtils.createUrlOfApp("p?x=1"))
        // An empty link only shows a toast. A real link finds no browser in the test environment,
        // which shows a second toast.
        AppUtils.openBrowser(app, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("下载链接为空！", ShadowToast.getTextOfLatestToast())
        AppUtils.openBrowser(app, "https://a.test/x.apk")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("本机没有安装浏览器", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun adCodeIdsComeFromConfigElseFallBackByUserAge() {
        // With no config bean, the id depends on KEY_IS_OLD_USER: NEW_SPLASH until the flag is
        // true, then OLD_SPLASH.
        assertEquals(AdCodeIds.NEW_SPLASH, AdCodeIdUtils.getMSDKSplashId())
        MMKVUtils.put("KEY_IS_OLD_USER", true)
        assertEquals(AdCodeIds.OLD_SPLASH, AdCodeIdUtils.getMSDKSplashId())
        val bean = Gson().fromJson("""{"aid_list":{"splash_id":"s1","feed_id":"f1"}}""", AdIdConfigBean::class.java)
        // A bean overrides only the ids it names, and setting it also saves it in MMKV under
        // AD_CACHE_CONFIG. The reward id, which the bean does not name, still falls back by user
        // age.
        AdCodeIdUtils.setAdConfigBean(bean)
        assertEquals("s1", AdCodeIdUtils.getMSDKSplashId())
        // The DD splash id ignores the bean's splash_id.
        assertEquals(AdCodeIds.OLD_SPLASH, AdCodeIdUtils.getDDSplashId())
        assertEquals("f1", AdCodeIdUtils.getMSDKFeedAdId())
        assertEquals(AdCodeIds.OLD_REWARD, AdCodeIdUtils.getMSDKRewardVideoId())
        val saved = MMKVUtils.getParcelable(AdCodeIdUtils.AD_CACHE_CONFIG, AdIdConfigBean::class.java, null)
        assertEquals("s1", saved!!.aid_list.splash_id)
        AppConfigModel.mAppConfigBean = Gson().fromJson("""{"use_test_ad":true}""", AppConfigModel.mAppConfigBean.javaClass)
        // With use_test_ad true in the app config, the feed native id is empty.
        assertEquals("", AdCodeIdUtils.getMSDKFeedNativeAdId())
    }

    @Test
    fun permissionHintDialogShowsTextsAndAnswersBothButtons() {
        val answers = mutableListOf<Boolean>()
        val host = activity()
        // The three strings fill the title, content and open button; tapping tvOpen answers true
        // and dismisses the dialog.
        PermissionHintDialog.show(host, "T", "C", "Open") { answers += it }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf("T", "C", "Open"), listOf(R.id.titleTv, R.id.contentTv, R.id.tvOpen).map {
            dialog.findViewById<TextView>(it).text.toString()
        })
        dialog.findViewById<View>(R.id.tvOpen).performClick()
        assertFalse(dialog.isShowing)
        PermissionHintDialog.show(host) { answers += it }
        // Closing with ivClose answers false, so the answers read true, then false.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivClose).performClick()
        assertEquals(listOf(true, false), answers)
    }

    @Test
    fun checkAppStateSetsBothFlagsFalse() {
        // Cleared first, so the false read below can only come from checkAppState.
        AndroidAppViewModel.isPassTrialLiveData.value = null
        AndroidAppViewModel.checkAppState()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, AndroidAppViewModel.isTTLiveData.value)
        assertEquals(false, AndroidAppViewModel.isPassTrialLiveData.value)
    }

    @Test
    fun activityUtilsTracksAndFinishesActivities() {
        val first = activity(Activity::class.java)
        val second = activity()
        val utils = ActivityUtils.getInstance()
        // Activities are kept in creation order: the first one built is the bottom, the last one
        // the top.
        assertSame(first, utils.bottomActivity)
        assertSame(second, utils.topActivity)
        // Only the plain Activity finishes; the FragmentActivity, though a subclass, stays open.
        utils.killActivity(Activity::class.java)
        assertTrue(first.isFinishing && !second.isFinishing)
        // finishAllActivity finishes the rest and empties the stack, after which topActivity is
        // null.
        utils.finishAllActivity()
        assertTrue(second.isFinishing && utils.isActivityStackEmpty)
        assertNull(utils.topActivity)
    }

    @Test
    fun clickUtilThrottlesEachKeyForItsInterval() {
        // The key is unique to this run, because ClickUtil keeps each key's last time across
        // calls.
        val key = "k${SystemClock.elapsedRealtime()}"
        assertTrue(ClickUtil.enableClick(key, 500))
        // The same key within 500 ms is refused, while a different key has its own timer.
        assertFalse(ClickUtil.enableClick(key, 500))
        assertTrue(ClickUtil.enableClick("$key-other", 500))
        // At 499 ms the key is still blocked; one more millisecond reaches the 500 ms interval and
        // the click is allowed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        assertFalse(ClickUtil.enableClick(key, 500))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertTrue(ClickUtil.enableClick(key, 500))
    }
}
