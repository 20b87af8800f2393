/*
 * Shows any Fragment instance inside one generic activity. Callers pass the fragment and optional
 * arguments to a companion function, which stores them under a code, puts the code in the Intent
 * and starts this activity directly or through a result launcher. On first creation, initView
 * takes the entries back out by that code, attaches the arguments and shows the fragment in
 * R.id.content, finishing when nothing is found. Entries are removed when read or when launching
 * throws, so each code is used once.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.example.library_mvvm.R
import com.example.library_mvvm.databinding.ActivityReplaceFragmentBinding
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.mvvm.base.BaseDbActivity
import kotlin.random.Random
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class BaseReplaceFragmentActivity1:BaseDbActivity<BaseViewModel,ActivityReplaceFragmentBinding>() {

    companion object {
        /**
         * A null activity makes the call do nothing, and no map entry is created.
         */
        fun replaceFragment(fragment: Fragment, activity: Activity?) {
            if (activity != null)
                replaceFragment(fragment, activity, null, null)
        }

        fun replaceFragment(fragment: Fragment, activity: Activity?, arguments: Bundle) {
            if (activity != null)
                replaceFragment(fragment, activity, arguments, null)
        }

        fun replaceFragmentByLauncher(fragment: Fragment, activity: Activity?, arguments: Bundle, resultLauncher: ActivityResultLauncher<Intent>?) {
            if (activity != null)
                replaceFragment(fragment, activity, arguments, resultLauncher)
        }

        // The fragment and its arguments are handed over through static maps keyed by a random code
        fun replaceFragment(fragment: Fragment, context: Context, arguments: Bundle?, resultLauncher: ActivityResultLauncher<Intent>?) {
            val code = random.nextLong()
            val intent = Intent(context, BaseReplaceFragmentActivity1::class.java)
            intent.putExtra(FRAGMENT_CODE, code)
            fragmentsMap[code] = fragment
            arguments?.let { bundlesMap[code] = it }

            // If launching throws, both entries are removed so the fragment and bundle are not
            // kept in the companion maps.
            runCatching {
                if (resultLauncher != null) {
                    resultLauncher.launch(intent)
                } else {
                    if (context !is Activity) {
                        // Starting an activity from a non-Activity context needs a new task;
                        // without this flag, startActivity fails and lands in onFailure.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
            }.onFailure {
                fragmentsMap.remove(code)
                bundlesMap.remove(code)
            }
        }

        private const val FRAGMENT_CODE = "CALLBACK_CODE"
        private val fragmentsMap = mutableMapOf<Long, Fragment>()
        private val bundlesMap = mutableMapOf<Long, Bundle>()
        /**
         * Seeded with the current time, so codes differ between process runs.
         */
        private val random = Random(System.currentTimeMillis())
    }

    var fragment: Fragment? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The new window of a recreated screen needs the bars set up again too.
        initImmersionBar()
        // After recreation the fragment manager restores the fragment itself, so the lookup is
        // skipped, which avoids adding a second copy.
        if (savedInstanceState != null) return
        // A missing extra gives -1, which normally matches no entry, so the activity finishes.
        val fragmentCode = intent.getLongExtra(FRAGMENT_CODE, -1)
        fragment = fragmentsMap.remove(fragmentCode)
        val arguments = bundlesMap.remove(fragmentCode)
        if (fragment == null) {
            finish()
        } else {
            arguments?.let {
                fragment?.arguments = it
            }
            runCatching {
                replaceFragment(fragment!!, R.id.content)
            }.onFailure {
                // If showing the fragment throws, the activity closes instead of staying empty.
                finish()
            }
        }

    }
    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏，不写默认透明色
            .fitsSystemWindows(false)
            .navigationBarDarkIcon(false,1f)   //底部导航栏图标浅色
            .navigationBarColor("#090C15")   //底部导航黑色
            .navigationBarColorTransform("#090C15")
            .init()
    }
}
