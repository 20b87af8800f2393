/*
 * Serves a page's file input by launching the picker intent that WebView builds and passing the
 * parsed result back to the page.
 */
package com.gallalor.splash.web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.appcompat.app.AppCompatActivity
import com.gallalor.smbfds.permission.LauncherActivityForResult

/**
 * 网页 <input type="file"> 选择文件：打开系统选择器，把结果交回页面
 */
class DefaultWebFileChooser(private val activity: AppCompatActivity) {

    fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // Returning false tells WebView that no chooser was shown. After returning true the
        // callback must be answered, which the launch result does, with null on cancel.
        if (filePathCallback == null || fileChooserParams == null) return false
        LauncherActivityForResult.launch(activity, fileChooserParams.createIntent()) { result ->
            filePathCallback.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
            )
        }
        return true
    }
}
