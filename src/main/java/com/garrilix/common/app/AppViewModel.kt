package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.TabCustomBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * App-wide events the pages send to the main screen.
 */
class AppViewModel : BaseViewModel() {
    // true: restart from the splash of the current launcher
    val restartApp = EventLiveData<Boolean>()

    // menu item id of the selected bottom tab
    val tabSelectedEvent = EventLiveData<Int>()

    // bottom bar shown or not, and its background colour
    val tabCustomEvent = EventLiveData<TabCustomBean>()

    // menu item id of the tab to open
    val intentToPage = EventLiveData<Int>()

    // a state, not an event: the last value holds for new observers
    val isShowTab = MutableLiveData<Boolean>()

    val gotoCityLocationPage = EventLiveData<Boolean>()

    val gotoKeFuPage = EventLiveData<Boolean>()
}

val appViewModel: AppViewModel by lazy { AppViewModel() }

@JvmName("obtainAppViewModel")
fun getAppViewModel(): AppViewModel = appViewModel
