/*
 * Puts a TextView into single-line scrolling marquee mode.
 */
package com.gallalor.smbfds.utils

import android.text.TextUtils
import android.widget.TextView

object TextViewUtils {
    /**
     * 文本设置为跑马灯模式
     */
    fun setMarqueeMode(textView: TextView) {
        with(textView) {
            // Selection lets the marquee run even when the view does not hold focus.
            isSelected = true
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.MARQUEE
            // -1 makes the marquee repeat without limit.
            marqueeRepeatLimit = -1
            isFocusable = true
            isFocusableInTouchMode = true
        }
    }
}
