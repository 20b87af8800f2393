/*
 * Its only work is placing the fragment into the fl_content container on a fresh start.
 */
package com.gallalor.splash.activity

import android.os.Bundle
import com.gallalor.splash.R
import com.gallalor.splash.databinding.ActivityToolErrorBinding
import com.gallalor.splash.fragment.ToolErrorFragment
import com.garrilix.mvvm.base.BaseDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 配置返回 11060 时的错误页，内容为 ToolErrorFragment
 */
class ToolErrorActivity : BaseDbActivity<BaseViewModel, ActivityToolErrorBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // After recreation the saved fragment is restored, so the fragment is added only when
        // there is no saved state; this avoids a duplicate.
        if (savedInstanceState == null) {
            replaceFragment(ToolErrorFragment(), R.id.fl_content)
        }
    }
}
