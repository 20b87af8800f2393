/*
 * Robolectric tests of the calculator lock screen. A FeedWebViewActivity host is built, sent to
 * the background and brought back. Whatever activity the host starts is then built as the
 * BaseReplaceFragmentActivity1 under test. Keys are found by their visible labels inside the
 * keypad and clicked, and the display is read through the CalculatorFragment's mDatabind. setUp
 * resets only canShowCalculator, so each test sets its own password and must call host.setup(),
 * directly or through locked(), before back() or opened().
 */
package com.gallalor.smbfds

import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gallalor.smbfds.ui.CalculatorFragment
import com.gallalor.smbfds.ui.VaultSteps
import com.gallalor.smbfds.ui.adapter.CalculatorHistoryAdapter
import com.gallalor.smbfds.utils.SmbfdsMMKVUtils
import com.gallalor.splash.activity.FeedWebViewActivity
import com.garrilix.common.app.ActivityUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast

/** The calculator lock ExbActivityWatcher puts over the app, driven through its keys. */
@RunWith(RobolectricTestRunner::class)
class CalculatorTest {

    /**
     * Rebuilt in every setUp but left uncreated, so each test decides when the host's lifecycle
     * starts.
     */
    private lateinit var host: ActivityController<FeedWebViewActivity>
    private lateinit var calc: BaseReplaceFragmentActivity1
    /**
     * Casts again on every read, so it follows whichever calculator opened() stored last; it
     * throws if that screen holds another fragment.
     */
    private val b get() = (calc.fragment as CalculatorFragment).mDatabind
    private val shown get() = b.resultTv.text.toString()
    /**
     * Null until opened() builds a calculator; back() pauses and stops it so the host and
     * calculator both leave the front together.
     */
    private var screen: ActivityController<BaseReplaceFragmentActivity1>? = null

    @Before
    fun setUp() {
        // Finishes every activity ActivityUtils still tracks from earlier tests, so each test
        // starts with none open.
        ActivityUtils.getInstance().finishAllActivity()
        SmbfdsMMKVUtils.canShowCalculator = true
        host = Robolectric.buildActivity(FeedWebViewActivity::class.java)
    }

    /** The app (host and calculator) leaves and comes back to the front; the calculator it gets, or null. */
    private fun back(): BaseReplaceFragmentActivity1? {
        screen?.pause()?.stop()
        // Restarting and resuming the host is the return to the front that may start the lock; any
        // such start is recorded on the host.
        host.pause().stop().restart().resume()
        return opened()
    }

    private fun opened(): BaseReplaceFragmentActivity1? {
        VaultSteps.idle()
        // Null means nothing was started, so no lock appeared; reading nextStartedActivity removes
        // it, so the next call sees only newer starts.
        val intent = shadowOf(host.get()).nextStartedActivity ?: return null
        screen = Robolectric.buildActivity(BaseReplaceFragmentActivity1::class.java, intent).setup()
        VaultSteps.idle()
        // Stored in calc so b, shown and press all act on this screen.
        return screen!!.get().also { calc = it }
    }

    private fun locked() {
        // The password is set before the first setup, and opened() expects that setup to start the
        // lock already; otherwise calc stays unset and b throws.
        SmbfdsMMKVUtils.password = "2580"
        host.setup()
        opened()
    }

    /** Presses the keys: C is AC, < is delete, * is ×. */
    private fun press(keys: String) = keys.forEach { k ->
        val label = when (k) { 'C' -> "AC"; '<' -> "⌫"; '*' -> "×"; else -> "$k" }
        // The !! fails the step when no view in the keypad shows that label; "<2=" clicks ⌫, then
        // 2, then =.
        key(calc.findViewById(R.id.keypad), label)!!.performClick()
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the label exactly; a
     * view that matches nothing and has no children gives null.
     */
    private fun key(v: View, label: String): View? = if (v is TextView && v.text == label) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { key(g.getChildAt(it), label) } }

    @Test
    fun calculatorLocksTheAppUntilThePasswordIsTyped() {
        host.setup()
        // No password set yet, so returning to the front starts nothing.
        assertNull(back())
        SmbfdsMMKVUtils.password = "2580"
        SmbfdsMMKVUtils.canShowCalculator = false
        // A password alone is not enough while canShowCalculator is false.
        assertNull(back())
        SmbfdsMMKVUtils.canShowCalculator = true
        assertTrue(back()!!.fragment is CalculatorFragment)
        assertEquals("您的密码为：2580，关闭后不在显示", b.tipsTv.text.toString())
        press("258")
        assertFalse(calc.isFinishing)
        // The lock finishes as soon as the fourth digit completes the password, without pressing
        // =.
        press("0")
        assertTrue(calc.isFinishing)

        // Back from the re-shown lock finishes both activities and kills the process.
        back()!!.onBackPressedDispatcher.onBackPressed()
        assertTrue(calc.isFinishing && host.get().isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun operationsAndResultFormat() {
        locked()
        // Steps share one display, so each continues from the previous result. Expected values fit
        // in nine characters, such as 0.3333333 and 14.285714. 99999×99999 = 9999800001 has ten
        // digits and shows as 1e10. "20%5" turns 20 into 0.2 and then appends 5.
        listOf(
            "12+3=" to "15", "10÷4=" to "2.5", "1÷3=" to "0.3333333", "9-12=" to "-3",
            "99999*99999=" to "1e10", "100÷7=" to "14.285714", "8÷0=" to "不能除于0", "<2=" to "4",
            "50%" to "0.5", "+1=" to "1.5", ".5.*3=" to "1.5", "+7+2+1=" to "28", "7=" to "7",
            "20%5" to "0.25"
        ).forEach { (keys, result) ->
            press(keys)
            // The keys are the assertion message, so a failure names the step.
            assertEquals(keys, result, shown)
        }
        // The history keeps results in the order they were produced, and the division-by-zero text
        // is never added.
        assertEquals(
            listOf("15", "2.5", "0.3333333", "-3", "1e10", "14.285714", "4", "1.5", "28", "7"),
            (b.recyclerView.adapter as CalculatorHistoryAdapter).data
        )
    }

    @Test
    fun deleteClearLimitAndTip() {
        locked()
        // ⌫ drops one character at a time. "5+2=" then continues from the remaining "1" to give
        // 17. Typing 9 after a result starts new input, and AC empties the display.
        listOf("12+34<" to "12+3", "<" to "12+", "<" to "12", "<" to "1", "5+2=" to "17", "9" to "9", "C" to "")
            .forEach { (keys, result) -> press(keys); assertEquals(keys, result, shown) }
        val history = b.recyclerView.adapter as CalculatorHistoryAdapter
        assertEquals(listOf("17"), history.data)
        // A second AC on an empty display clears the history too.
        press("C")
        assertTrue(history.data.isEmpty())

        // The tenth digit is refused with a toast, and the display keeps nine characters.
        press("1234567890")
        assertEquals("123456789", shown)
        assertEquals("长度超过限制", ShadowToast.getTextOfLatestToast())
        // The nine-character limit counts the decimal point, so "1234.56789" stops at "1234.5678".
        press("C1234.56789")
        assertEquals("1234.5678", shown)

        assertEquals(View.VISIBLE, b.tipsTv.visibility)
        b.tipsCloseView.performClick()
        assertEquals(View.GONE, b.tipsTv.visibility)
        assertFalse(SmbfdsMMKVUtils.passwordTips)
    }
}
