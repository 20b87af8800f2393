/*
 * Has no layout of its own: onCreate goes straight to the first dialog. Each dialog's
 * DialogSubmitListener sends submit to toSplash and cancel onward, so the screen lasts only as
 * long as the dialog chain.
 */
package com.gallalor.splash.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gallalor.splash.R
import com.gallalor.splash.dialog.UserAgreementDialog
import com.gallalor.splash.dialog.UserReAgreementDialog
import com.garrilix.common.app.ActivityUtils
import com.garrilix.common.listener.DialogSubmitListener

/**
 * 首次启动的用户协议页：同意后回到开屏（开屏页自己请求配置）；不同意再次确认，仍不同意则退出应用
 */
class AgreementActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showAgreementDialog()
    }

    private fun showAgreementDialog() {
        UserAgreementDialog.show(this, false).setDialogSubmitListener(object : DialogSubmitListener {
            override fun onDialogSubmit() {
                toSplash()
            }

            override fun onDialogCancel() {
                showReAgreementDialog()
            }
        })
    }

    private fun showReAgreementDialog() {
        UserReAgreementDialog.show(this, true).setDialogSubmitListener(object : DialogSubmitListener {
            override fun onDialogSubmit() {
                toSplash()
            }

            override fun onDialogCancel() {
                // Declining the second dialog is the one path that does not reach toSplash; it
                // calls finishAllActivity instead of finishing only this screen.
                ActivityUtils.getInstance().finishAllActivity()
            }
        })
    }

    // 对话框已把 KEY_SHOW_GUIDE 置为 false，开屏页这次会请求配置并进入主界面
    private fun toSplash() {
        // The target class comes from currentSplashActivity, so it matches the stored launcher
        // position.
        startActivity(Intent(this, currentSplashActivity()))
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        // Finishing keeps back navigation from returning to the agreement.
        finish()
    }
}
