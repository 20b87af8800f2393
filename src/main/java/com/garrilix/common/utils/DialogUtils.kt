package com.garrilix.common.utils

import android.content.Context
import com.lxj.xpopup.XPopup

object DialogUtils {

    /**
     * The builder the dialogs start from; each adds its own options.
     */
    @JvmStatic
    fun getXPopupDefaultConfig(context: Context): XPopup.Builder = XPopup.Builder(context)
}
