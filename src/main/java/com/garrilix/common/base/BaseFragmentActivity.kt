package com.garrilix.common.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar

/**
 * Activity base: the immersion bar is set once the subclass has set its content.
 */
abstract class BaseFragmentActivity : FragmentActivity() {

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initImmersionBar()
    }

    open fun initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().init()
    }
}
