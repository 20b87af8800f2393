/*
 * Builds the bottom navigation pages from the configured tabs, keeping the configured order and
 * dropping every id other than 50, 51 and 52.
 */
package com.gallalor.splash.tab

import com.gallalor.smbfds.ui.DMFragment
import com.gallalor.smbfds.ui.LocalVideoFragment
import com.gallalor.splash.R
import com.gallalor.splash.fragment.WebHomeFragment
import com.garrilix.common.bean.TabBean
import com.garrilix.common.bean.TabData

object HomeTabHelper {

    /** 本地 H5 首页 */
    private const val LOCAL_HOME_URL = "file:///android_asset/h5/web/index.html"

    /**
     * 配置的 tab 转为底部导航页：50 首页（网页）、51 视频、52 我的；其他 id 不显示
     */
    fun createTabDataList(tabList: List<TabBean>): List<TabData> {
        val tabDataList = mutableListOf<TabData>()
        tabList.forEach { tab ->
            when (tab.id) {
                50 -> {
                    // A null or blank url falls back to the bundled local H5 home page.
                    val url = if (tab.url.isNullOrBlank()) LOCAL_HOME_URL else tab.url
                    // Each matching tab gets a new fragment; a config that repeats an id yields
                    // two pages with the same menu item id.
                    tabDataList.add(TabData(R.id.navigation_index, tab.name ?: "", -1, WebHomeFragment(url)))
                }
                51 -> tabDataList.add(TabData(R.id.navigation_video, tab.name ?: "", -1, LocalVideoFragment()))
                52 -> tabDataList.add(TabData(R.id.navigation_my, tab.name ?: "", -1, DMFragment()))
            }
        }
        return tabDataList
    }
}
