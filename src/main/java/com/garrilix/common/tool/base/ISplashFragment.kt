package com.garrilix.common.tool.base

import android.graphics.drawable.Drawable

/**
 * What a splash screen sets on its splash page.
 */
interface ISplashFragment {
    fun setAppName(name: String)
    fun setAppIcon(icon: Drawable)
    fun setDescText(text: String)
    fun setProgress(progress: Int)
}
