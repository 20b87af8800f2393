package com.garrilix.common.utils

import android.app.Activity
import android.graphics.Rect

/**
 * Calls onChange with the keyboard height in px whenever it changes (0: hidden).
 */
fun observeKeyboardChange(activity: Activity, onChange: (height: Int?) -> Unit) {
    val decorView = activity.window.decorView
    var lastHeight = 0
    decorView.viewTreeObserver.addOnGlobalLayoutListener {
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        val height = decorView.rootView.height - rect.bottom
        if (height != lastHeight) {
            lastHeight = height
            onChange(height)
        }
    }
}
