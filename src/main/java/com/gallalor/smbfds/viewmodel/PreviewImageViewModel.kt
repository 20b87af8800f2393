/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.gallalor.smbfds.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class PreviewImageViewModel : BaseViewModel()
