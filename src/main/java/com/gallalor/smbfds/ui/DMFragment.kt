/*
 * Offers a menu of buttons: the first four replace this screen with the calculator, the private
 * resources screen created with true or false, or the local video screen. The next three pass 0, 1
 * or 2 to AppLauncherUtils.changeLauncher, and the last posts true to the shared restartApp value.
 */
package com.gallalor.smbfds.ui

import android.os.Bundle
import com.gallalor.smbfds.databinding.DmFragmentBinding
import com.gallalor.smbfds.utils.AppLauncherUtils
import com.gallalor.smbfds.viewmodel.DMViewModel
import com.garrilix.common.app.appViewModel
import com.garrilix.mvvm.base.BaseDbFragment

class DMFragment : BaseDbFragment<DMViewModel, DmFragmentBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.btn1.setOnClickListener {
            replaceFragment(CalculatorFragment())
        }
        mDatabind.btn2.setOnClickListener {
            replaceFragment(PrivateResourcesFragment.newInstance(true))
        }
        mDatabind.btn3.setOnClickListener {
            replaceFragment(PrivateResourcesFragment.newInstance(false))
        }
        mDatabind.btn4.setOnClickListener {
          replaceFragment(LocalVideoFragment())
        }
        mDatabind.btn5.setOnClickListener {
            AppLauncherUtils.changeLauncher(mActivity,0)
        }
        mDatabind.btn6.setOnClickListener {
            AppLauncherUtils.changeLauncher(mActivity,1)
        }
        mDatabind.btn7.setOnClickListener {
            AppLauncherUtils.changeLauncher(mActivity,2)
        }
        mDatabind.btn8.setOnClickListener {
            // postValue delivers the value on the main thread later, so observers of restartApp
            // react after this click handler returns.
            appViewModel.restartApp.postValue(true)
        }
    }
}
