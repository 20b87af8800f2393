/*
 * Drives FeedWebViewActivity under Robolectric. Each test calls a FeedWebViewActivity.start
 * variant on the application context, picks up the intent it started, builds the activity from
 * that intent and idles the main looper. Assertions then read the title bar views, the
 * ExbWebView's shadow (last loaded URL, chrome client, the JS interface named "android", download
 * listener, history) and the intents the page starts in turn. The home test also shows the order
 * the page needs: a tab selection is only passed to the page as a javascript: URL once progress
 * reaches 100.
 */
package com.gallalor.splash

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gallalor.splash.activity.FeedWebViewActivity
import com.gallalor.splash.web.ExbJsInteraction
import com.gallalor.splash.web.ExbWebView
import com.garrilix.common.app.appViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web page activity and the web home fragment it hosts. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    /** Runs [start] (a FeedWebViewActivity.start call) and opens the page it asks for. */
    private fun open(start: (Context) -> Unit): FeedWebViewActivity {
        val app = RuntimeEnvironment.getApplication()
        // start only records an intent on the application's shadow, and nextStartedActivity takes
        // that intent off the queue, so each open call uses up the intent it caused.
        start(app)
        // setup() runs create, start and resume with that intent, so the page reads its extras as
        // it would on a real launch.
        val page = Robolectric.buildActivity(FeedWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Runs what the page posted to the main looper during setup, so the assertions see its
        // settled state.
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    /**
     * The ExbWebView is expected as child 0 of web_view_layout, and the cast throws if another
     * view comes first.
     */
    private fun FeedWebViewActivity.web() = findViewById<LinearLayout>(R.id.web_view_layout).getChildAt(0) as ExbWebView

    @Test
    fun pageActivityShowsTitleBarColoursAndLoadsThePage() {
        // Arguments go by position: URL, title, two booleans, then two colours. The assertions
        // below map "#112233" to the bar background and "#445566" to the title text.
        val page = open { FeedWebViewActivity.start(it, "file:///a.html", "标题", false, true, "#112233", "#445566") }
        val bar = page.findViewById<View>(R.id.title_bar)
        val title = page.findViewById<TextView>(R.id.tv_title)
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals("标题", title.text.toString())
        assertEquals(Color.parseColor("#445566"), title.currentTextColor)
        assertEquals(Color.parseColor("#112233"), (bar.background as ColorDrawable).color)
        assertEquals("file:///a.html", shadowOf(page.web()).lastLoadedUrl)

        // Compared with the first call, the last boolean is false and no colours are given, and
        // the title bar ends up GONE.
        val bare = open { FeedWebViewActivity.start(it, "file:///b.html", null, false, false) }
        assertEquals(View.GONE, bare.findViewById<View>(R.id.title_bar).visibility)
        assertEquals("file:///b.html", shadowOf(bare.web()).lastLoadedUrl)
    }

    @Test
    fun webHomeForwardsTabsAndBridgeCallsAndWalksHistoryOnBack() {
        // The fourth argument is true here, and the home checks below depend on it; the other
        // tests pass false.
        val page = open { FeedWebViewActivity.start(it, "file:///home.html", null, true, false) }
        val web = page.web()
        val shadow = shadowOf(web)
        assertEquals("file:///home.html", shadow.lastLoadedUrl)

        // the page is still loading: the selection waits for progress 100
        appViewModel.tabSelectedEvent.value = R.id.navigation_my
        // Progress has not reached 100, so the tab event must not load anything yet.
        assertEquals("file:///home.html", shadow.lastLoadedUrl)
        shadow.webChromeClient.onProgressChanged(web, 100)
        // Once progress reaches 100, the pending navigation_my selection is sent as tab index 2.
        assertEquals("javascript:selectTab(2)", shadow.lastLoadedUrl)

        // Calls go straight to the bridge object, as page script would make them.
        val android = shadow.getJavascriptInterface("android") as ExbJsInteraction
        // A JSON argument starts a new FeedWebViewActivity with its URL, title and colours as
        // extras, and urlBarShow set to true.
        android.gotoNewPager("""{"title":"新页","url":"file:///n.html","bgColor":"#000000","titleColor":"#FFFFFF"}""")
        var next = shadowOf(page).nextStartedActivity
        assertEquals(FeedWebViewActivity::class.java.name, next.component!!.className)
        assertEquals("file:///n.html", next.getStringExtra("url"))
        assertEquals("新页", next.getStringExtra("title"))
        assertTrue(next.getBooleanExtra("urlBarShow", false))
        assertEquals("#000000", next.getStringExtra("bgColor"))
        // A bare URL instead of JSON starts the same activity with urlBarShow false.
        android.gotoNewPager("https://example.com/m.html")
        next = shadowOf(page).nextStartedActivity
        assertEquals("https://example.com/m.html", next.getStringExtra("url"))
        assertFalse(next.getBooleanExtra("urlBarShow", true))

        // A download start hands the URL to an ACTION_VIEW intent and does not load it in the web
        // view.
        shadow.downloadListener.onDownloadStart("https://example.com/a.apk", "", "", "", 1)
        next = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("https://example.com/a.apk", next.dataString)

        // Two history entries give the first back press an earlier page to go to.
        shadow.pushEntryToHistory("file:///home.html")
        shadow.pushEntryToHistory("file:///p2.html")
        // With history behind it, the first back press calls goBack once and the page stays open.
        page.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadow.goBackInvocations)
        assertFalse(page.isFinishing)
        // After that goBack there is no earlier entry, so this back press finishes the page.
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun bridgeCloseFinishesThePage() {
        // close on the bridge finishes the activity that hosts the web view.
        val page = open { FeedWebViewActivity.start(it, "file:///c.html", null, false, false) }
        (shadowOf(page.web()).getJavascriptInterface("android") as ExbJsInteraction).close()
        assertTrue(page.isFinishing)
    }
}
