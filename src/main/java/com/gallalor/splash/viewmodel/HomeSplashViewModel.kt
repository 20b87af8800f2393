/*
 * View model for the splash page; it adds nothing to BaseViewModel.
 */
package com.gallalor.splash.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HomeSplashViewModel : BaseViewModel()
