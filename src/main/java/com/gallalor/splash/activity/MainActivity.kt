/*
 * Hosts the main screen, where a bottom navigation bar and a ViewPager2 are built from one tab
 * list that comes from app config, from the saved instance bundle, or from a single fallback tab.
 * Each menu item's order is its tab index, so selecting an item moves the pager to that index, and
 * a page change posts the matching item's id to appViewModel.tabSelectedEvent. Observers on
 * appViewModel show, hide or recolor the bar, select a tab by id, open web pages and relaunch the
 * app through a splash activity. If the activity is recreated with saved state, it relaunches the
 * app the first time this happens in a process.
 */
package com.gallalor.splash.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.gallalor.smbfds.utils.SmbfdsMMKVUtils
import com.gallalor.splash.databinding.ActivityMainBinding
import com.gallalor.splash.ext.initMain
import com.gallalor.splash.fragment.WebHomeFragment
import com.gallalor.splash.tab.HomeTabHelper
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.TabBean
import com.garrilix.common.bean.TabData
import com.garrilix.common.model.AppConfigModel
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ext.interceptLongClick
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity1 as BaseReplaceFragmentActivity
import com.garrilix.mvvm.utils.calculate.DensityUtils
import com.garrilix.mvvm.utils.qmui.QMUIStatusBarHelper
import java.lang.reflect.Type
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class MainActivity : BaseDbActivity<BaseViewModel, ActivityMainBinding>() {

    //当前选中的位置，表示正处在的tab
    private var selectedPosition = 0
    /**
     * Old fragments are removed before super.onCreate, so the removal happens before the base
     * class sets up the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.apply {
            clearAllOldFragment(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        SmbfdsMMKVUtils.canShowCalculator = true
        QMUIStatusBarHelper.translucent(this)
        initImmersionBar()
        // Only the selected tab position is read back here, with 0 as the default when the key is
        // absent.
        savedInstanceState?.let {
            selectedPosition = it.getInt("tab_checked_position_for_flow", 0)
        }
        val tabList = getTabList(savedInstanceState).let {
            // If neither config nor saved state gives any tabs, a single tab with id 50 is used,
            // so initTabs always receives a non-empty list.
            if (it.isNullOrEmpty()) {
                mutableListOf<TabBean>().apply {
                    add(TabBean().apply {
                        id = 50
                        name = "导航"
                    })
                }
            } else {
                it
            }
        }
        val tabDataList = initTabs(tabList)
        initViewPager(tabDataList)
        initBottomMaxNavigation(tabDataList)

        //闪退重启
        if (restoreActivity && null != savedInstanceState) {
            // A missing launch intent or a failed start is swallowed, so the flag is still cleared
            // and finish still runs.
            kotlin.runCatching {
                startActivity(packageManager.getLaunchIntentForPackage(packageName))
            }
            // Clearing the companion flag stops later recreations in the same process from
            // relaunching the app again.
            restoreActivity = false
            finish()
        }
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .navigationBarDarkIcon(false, 1.0f)
            .navigationBarColor("#090C15")
            .navigationBarColorTransform("#090C15")
            .init()
    }

    override fun createObserver() {
        super.createObserver()
        appViewModel.tabCustomEvent.observeInActivity(this, Observer {
            if (isFinishing || isDestroy) {
                return@Observer
            }
            showTab(it.isShow)
            changeTabColor(it.backgroundColor)
        })
        appViewModel.intentToPage.observeInActivity(this, Observer {
            if (isFinishing || isDestroy) {
                return@Observer
            }
            // findItem returns null when no menu item has that id, and the event is then dropped
            // instead of selecting an unknown item.
            mDatabind.bottomNavigation.menu.findItem(it) ?: return@Observer
            // Setting selectedItemId goes through the item-selected listener set in
            // initBottomMaxNavigation, which moves the pager.
            mDatabind.bottomNavigation.selectedItemId = it
        })
        appViewModel.isShowTab.observe(this, Observer {
            if (isDestroy) {
                return@Observer
            }
            mDatabind.bottomNavigation.run {
                if (it) visible() else gone()
            }
        })

        appViewModel.gotoCityLocationPage.observeInActivity(this, Observer {
            if (isFinishing || isDestroy) {
                return@Observer
            }

            // 跳转城市定位页面
            val url =
                "file:///android_asset/h5/web/index.html#/pages/cityPositioning/cityPositioning"
            val fragment = WebHomeFragment(url, false)
            BaseReplaceFragmentActivity.replaceFragment(fragment, this)
        })

        appViewModel.gotoKeFuPage.observeInActivity(this, Observer {
            if (isFinishing || isDestroy) {
                return@Observer
            }
            // 跳转客服页面
            val url = AppConfigModel.mAppConfigBean.kf_url
            val top_bar_title = "联系客服"
            // The title is a fixed non-blank string, so this is always true.
            val url_bar_show = top_bar_title.isNotBlank()
            FeedWebViewActivity.start(
                this,
                url,
                top_bar_title,
                false,
                url_bar_show,
                "#FFFFFF",
                "#000000"
            );
        })

        appViewModel.restartApp.observeInActivity(this, Observer {
            // Only a true value triggers the restart, and false events are ignored.
            if (isFinishing || isDestroy || !it) {
                return@Observer
            }
            // 当前最近闪屏页
            var lastIndex = SmbfdsMMKVUtils.lastAppLauncherPosition
            // For example, a stored value of 2 opens HomeSplashActivity2, and any value other than
            // 1 or 2, including 0, opens HomeSplashActivity.
            val targetActivityClass = when (lastIndex) {
                1 -> HomeSplashActivity1::class.java
                2 -> HomeSplashActivity2::class.java
                else -> HomeSplashActivity::class.java
            }
            val intent = Intent(this, targetActivityClass)
            // NEW_TASK together with CLEAR_TASK starts the splash in a fresh task and removes the
            // activities of the current one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            // The process is ended right after the start request, so the splash runs in a new
            // process.
            Runtime.getRuntime().exit(0)
        })
    }

    /**
     * 移除所有旧的Fragment
     */
    private fun clearAllOldFragment(fm: FragmentManager) {
        try {
            val fragmentList = fm.fragments
            if (!fragmentList.isNullOrEmpty()) {
                // All fragments are removed in one transaction, which is committed synchronously.
                // Allowing state loss means the commit does not throw after state has been saved,
                // and any other error is only printed.
                val transaction = fm.beginTransaction()
                fragmentList.forEach {
                    transaction.remove(it)
                }
                transaction.commitNowAllowingStateLoss()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun changeTabColor(color: Int?) {
        runCatching {
            // runCatching is inline, so this return leaves changeTabColor, and a null color keeps
            // the current background.
            color ?: return
            mDatabind.bottomNavigation.setBackgroundColor(color)
        }
    }

    private fun showTab(isShow: Boolean) {
        mDatabind.bottomNavigation.visibleOrGone(isShow)
    }

    private fun getTabList(savedInstanceState: Bundle?): List<TabBean>? {
        // The config list always wins. The saved JSON is parsed only when the config list is null
        // or empty and a bundle exists.
        var tabListTemp: List<TabBean>? = AppConfigModel.mAppConfigBean.tab_list
        savedInstanceState?.apply {
            if (tabListTemp.isNullOrEmpty()) {
                val listInfo = getString("bottom_tab_list_info", "")
                // The TypeToken keeps the generic element type, so Gson builds TabBean objects
                // instead of untyped maps.
                val type: Type = object : TypeToken<List<TabBean>>() {}.type
                val gson = GsonBuilder().create()
                tabListTemp = gson.fromJson(listInfo, type)
            }
        }
        return tabListTemp
    }

    private fun initTabs(tabList: List<TabBean>?): List<TabData> {
        return if (tabList.isNullOrEmpty()) {
            emptyList()
        } else {
            HomeTabHelper.createTabDataList(tabList)
        }
    }

    private fun initViewPager(tabDataList: List<TabData>) {
        //添加ViewPager
        initMain(
            mDatabind.viewPager,
            this,
            tabDataList.mapNotNull { it.content })

        mDatabind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The pager position is used directly as a menu index, so pages and items line up
                // only while every tab has content.
                val item = mDatabind.bottomNavigation.menu.getItem(position)
                appViewModel.tabSelectedEvent.postValue(item.itemId)
            }
        })
    }

    private fun initBottomMaxNavigation(tabDataList: List<TabData>) {
        val bottomNavigation = mDatabind.bottomNavigation
        bottomNavigation.itemIconTintList = null//不改变icon本身样式
        tabDataList.forEachIndexed { index, tabData ->
            val menu = bottomNavigation.menu
            // The item id is the tab id and the order is the list index. The order is read back as
            // the pager position in the listener below.
            menu.add(Menu.NONE, tabData.id, index, tabData.title).apply {
                // An icon value of -1 means the item is added without an icon.
                if (tabData.icon != -1) {
                    icon = getDrawable(tabData.icon)
                }
            }
        }
        bottomNavigation.setOnItemSelectedListener {
            selectedPosition = it.order
            // An order outside 0 until tabDataList.size returns false, so the item is not shown as
            // selected and the pager stays where it is.
            if (selectedPosition < 0 || selectedPosition >= tabDataList.size) {
                return@setOnItemSelectedListener false
            }
            // Passing false jumps to the page without a scroll animation.
            mDatabind.viewPager.setCurrentItem(selectedPosition, false)
            true
        }
        bottomNavigation.interceptLongClick(tabDataList.map { it.id })
        // 24dp is converted to pixels for the current screen density.
        bottomNavigation.itemIconSize = DensityUtils.dip2px(24f)
    }

    override fun handleBackPressed(): Boolean {
        // Back sends the user to the launcher home screen instead of finishing this activity, and
        // returning true marks the press as handled.
        val home = Intent(Intent.ACTION_MAIN)
        home.addCategory(Intent.CATEGORY_HOME)
        home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(home)
        return true
    }

    override fun fragmentCanFinishActivityWithBackPressed(): Boolean {
        return false
    }

    companion object {
        /**
         * Starts as true in every new process and is set to false after the first relaunch
         * triggered by restored state.
         */
        public var restoreActivity: Boolean = true
    }

}
