// Stand-in for JetpackMvvm's me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel (library not served here).
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base of the project's view models; the project uses nothing of it beyond being a ViewModel.
 */
open class BaseViewModel : ViewModel()
