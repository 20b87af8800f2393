/*
 * Sets up the main screen's pager with one page per given fragment. Swiping is off, so pages
 * change only from code, and the off-screen limit equals the page count so every page stays
 * created.
 */
package com.gallalor.splash.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * 主页 ViewPager2：每个底部 tab 一页，只由底部导航切换（禁止滑动），页面全部保留
 */
fun initMain(viewPager: ViewPager2, activity: FragmentActivity, fragments: List<Fragment>): ViewPager2 {
    viewPager.isUserInputEnabled = false
    // ViewPager2 rejects an off-screen limit of 0, so an empty list keeps the default limit.
    if (fragments.isNotEmpty()) {
        viewPager.offscreenPageLimit = fragments.size
    }
    viewPager.adapter = object : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment = fragments[position]

        override fun getItemCount(): Int = fragments.size
    }
    return viewPager
}
