/*
 * Shows the splash screen's app icon, name, status text and progress bar. Each setter stores its
 * value and then calls showAll, which writes all four stored values to the bound views once a view
 * exists. initView also calls showAll, so values set before the view was created appear as soon as
 * it is.
 */
package com.gallalor.splash.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import com.gallalor.splash.databinding.FeedHomeSplashActivityBinding
import com.garrilix.common.tool.base.ISplashFragment
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 开屏页内容：应用图标、名称、进度文字和进度条。
 * 开屏页在页面创建前就会设置这些值，所以先保存，视图创建后再显示
 */
class NewFeedSplashFragment : BaseDbFragment<BaseViewModel, FeedHomeSplashActivityBinding>(), ISplashFragment {

    private var appName: String? = null
    private var appIcon: Drawable? = null
    private var descText: String? = null
    private var progress = 0

    override fun initView(savedInstanceState: Bundle?) {
        showAll()
    }

    override fun setAppName(name: String) {
        appName = name
        showAll()
    }

    override fun setAppIcon(icon: Drawable) {
        appIcon = icon
        showAll()
    }

    override fun setDescText(text: String) {
        descText = text
        showAll()
    }

    override fun setProgress(progress: Int) {
        this.progress = progress
        showAll()
    }

    private fun showAll() {
        // Without a view there is nothing to draw into; the stored values are shown later from
        // initView.
        if (view == null) return
        mDatabind.tvAppName.text = appName ?: ""
        // A null icon leaves whatever drawable the layout already has.
        appIcon?.let { mDatabind.ivAppIcon.setImageDrawable(it) }
        mDatabind.tvProgress.text = descText ?: ""
        mDatabind.progressBar.progress = progress
    }
}
