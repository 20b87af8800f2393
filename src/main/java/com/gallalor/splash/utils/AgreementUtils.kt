/*
 * Makes the agreement and privacy-policy titles inside a text clickable. setAgreeText builds one
 * SpannableString and lets setLink mark every occurrence of each title. It then installs
 * LinkMovementMethod, without which the spans would not receive taps.
 */
package com.gallalor.splash.utils

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.gallalor.splash.activity.FeedWebViewActivity
import com.garrilix.common.model.AppConfigModel

object AgreementUtils {

    private const val USER_AGREEMENT = "《用户协议》"
    private const val PRIVACY_POLICY = "《隐私政策》"

    /**
     * 显示协议文字，其中的《用户协议》《隐私政策》可点击，打开配置里对应的网页
     */
    fun setAgreeText(activity: Activity, textView: TextView, text: String) {
        val spannable = SpannableString(text)
        // The url is read from AppConfigModel at tap time, not when the text is set, so a config
        // loaded later is still used.
        setLink(spannable, text, USER_AGREEMENT) {
            FeedWebViewActivity.start(activity, AppConfigModel.mAppConfigBean.user_agreement_url, "用户协议", false, true)
        }
        setLink(spannable, text, PRIVACY_POLICY) {
            FeedWebViewActivity.start(activity, AppConfigModel.mAppConfigBean.privacy_policy_url, "隐私政策", false, true)
        }
        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the colour flash on the pressed span.
        textView.highlightColor = Color.TRANSPARENT
    }

    private fun setLink(spannable: SpannableString, text: String, link: String, onClick: () -> Unit) {
        // Walks every match, and a title that is absent gives -1 and no span; in 同意《用户协议》和《隐私政策》,
        // for example, the first match is at 2 and the next search starts at 8.
        var start = text.indexOf(link)
        while (start >= 0) {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Link colour, with the underline turned off.
                    ds.color = Color.parseColor("#3C7CFC")
                    ds.isUnderlineText = false
                }
            }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(link, start + link.length)
        }
    }
}
