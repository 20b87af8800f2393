/*
 * Shows an error text held in the companion, which all instances share; initView reads it once, so
 * a later setErrorMsg does not change a page already shown.
 */
package com.gallalor.splash.fragment

import android.os.Bundle
import com.gallalor.splash.databinding.FragmentErrorPageBinding
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 显示开屏时由 setErrorMsg 交来的错误信息
 */
class ToolErrorFragment : BaseDbFragment<BaseViewModel, FragmentErrorPageBinding>() {

    companion object {
        private var errorMsg: String? = null

        fun setErrorMsg(msg: String?) {
            errorMsg = msg
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.errorDes = errorMsg ?: ""
    }
}
