package com.garrilix.mvvm.utils.ui

import android.view.View

object ViewLayoutUtils {

    /** Sets the view's layout height in px. */
    fun setHeight(view: View, height: Int) {
        val params = view.layoutParams
        params.height = height
        view.layoutParams = params
    }
}
