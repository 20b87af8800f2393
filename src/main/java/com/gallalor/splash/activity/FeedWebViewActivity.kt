/*
 * Opens a web page in a WebHomeFragment, under a title bar whose visibility, text and colors come
 * from Intent extras. start writes the extras under the keys in the companion object and launches
 * the screen. initView reads them back, applies the bar settings and adds the fragment.
 */
package com.gallalor.splash.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.gallalor.splash.R
import com.gallalor.splash.databinding.ActivityFeedWebBinding
import com.gallalor.splash.fragment.WebHomeFragment
import com.garrilix.mvvm.base.BaseDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

/**
 * 网页页面：可选的标题栏（标题、背景色、文字色）+ 加载 url 的 WebHomeFragment
 */
class FeedWebViewActivity : BaseDbActivity<BaseViewModel, ActivityFeedWebBinding>() {

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"
        private const val KEY_DELAY_LOADING = "isDelayLoading"
        private const val KEY_URL_BAR_SHOW = "urlBarShow"
        private const val KEY_BG_COLOR = "bgColor"
        private const val KEY_TITLE_COLOR = "titleColor"

        /**
         * @param isDelayLoading 页面是否等到可见时才加载
         * @param urlBarShow 是否显示标题栏
         * @param bgColor 标题栏背景色，如 "#FFFFFF"
         * @param titleColor 标题文字颜色，如 "#000000"
         */
        fun start(
            context: Context,
            url: String?,
            title: String?,
            isDelayLoading: Boolean,
            urlBarShow: Boolean,
            bgColor: String? = null,
            titleColor: String? = null
        ) {
            val intent = Intent(context, FeedWebViewActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_DELAY_LOADING, isDelayLoading)
            intent.putExtra(KEY_URL_BAR_SHOW, urlBarShow)
            intent.putExtra(KEY_BG_COLOR, bgColor)
            intent.putExtra(KEY_TITLE_COLOR, titleColor)
            // Starting an activity from a non-Activity context, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra(KEY_URL)
        // Missing extras fall back to defaults: with no bar-show flag the bar is hidden, and a
        // null title shows as empty text.
        mDatabind.titleBar.visibleOrGone(intent.getBooleanExtra(KEY_URL_BAR_SHOW, false))
        mDatabind.tvTitle.text = intent.getStringExtra(KEY_TITLE) ?: ""
        parseColor(intent.getStringExtra(KEY_BG_COLOR))?.let { mDatabind.titleBar.setBackgroundColor(it) }
        parseColor(intent.getStringExtra(KEY_TITLE_COLOR))?.let { mDatabind.tvTitle.setTextColor(it) }
        mDatabind.ivBack.setOnClickListener { finish() }
        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only on first creation; this avoids two stacked copies.
        if (savedInstanceState == null) {
            replaceFragment(WebHomeFragment(url, intent.getBooleanExtra(KEY_DELAY_LOADING, false)), R.id.fl_content)
        }
    }

    // 颜色来自网页参数，空或格式不对时保持布局默认色
    private fun parseColor(color: String?): Int? {
        if (color.isNullOrBlank()) return null
        // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws on others. For
        // example, "#FFF" throws, runCatching turns that into null, and the bar keeps its default.
        return runCatching { Color.parseColor(color) }.getOrNull()
    }
}
