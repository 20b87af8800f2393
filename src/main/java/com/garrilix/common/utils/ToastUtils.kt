package com.garrilix.common.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.garrilix.common.app.JlApp

object ToastUtils {

    @JvmStatic
    fun showShort(msg: String?) {
        show(msg, Toast.LENGTH_SHORT)
    }

    /**
     * Safe from any thread: the toast is shown on the main thread.
     */
    @JvmStatic
    fun showLongSafe(msg: String?) {
        show(msg, Toast.LENGTH_LONG)
    }

    /** [setUp] runs on the toast before it shows. */
    internal fun show(msg: String?, duration: Int, setUp: (Toast) -> Unit = {}) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(JlApp.mApp, msg, duration).apply(setUp).show()
        } else {
            Handler(Looper.getMainLooper()).post { Toast.makeText(JlApp.mApp, msg, duration).apply(setUp).show() }
        }
    }
}
