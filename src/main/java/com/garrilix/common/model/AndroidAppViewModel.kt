/*
 * Holds process-wide LiveData for app review and trial state, plus a helper that reads a URL's
 * response body as text. checkAppState runs its work only while isPassTrialLiveData has no value,
 * and it sets both flags to false on the main thread.
 */
package com.garrilix.common.model

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.HostConfig
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.AppEnterBean
import com.garrilix.common.uid.UidUtil
import com.lzy.okgo.utils.IOUtils
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object AndroidAppViewModel {

    const val KEY_IS_PASS_TRIAL = "KEY_IS_PASS_TRIAL"

    private val mainScope: CoroutineScope by lazy { MainScope() }

    val appEnterBean = MutableLiveData<AppEnterBean>()
    val appCertificate = MutableLiveData<String>()

    val isPassTrialLiveData = MutableLiveData<Boolean>()

    val isTTLiveData = MutableLiveData<Boolean>()

    fun checkAppState() {
        // The flags are set later inside the coroutine, so two calls made before it runs both pass
        // this check. Each then sets false again.
        if (isPassTrialLiveData.value != null){
            return
        }
        val requestUrl = HostConfig.getBbzHost();
        val channelId = JlApp.mApp.getChannel()
        val uid = UidUtil.getInstance().readUid()

        // uid is added only when it is non-empty. For example, with uid 42 the URL ends in
        // &channel=<channel>&uid=42, and with no uid it ends in &channel=<channel>.
        val url = ("${requestUrl}Index/appIsOverReview?app_id=YOUR_APP_ID"
                + "&channel=${channelId}${(if (TextUtils.isEmpty(uid)) "" else "&uid=$uid")}")


        // MainScope runs on the main dispatcher, which is where LiveData's value setter must be
        // called.
        mainScope.launch {
            isTTLiveData.value = false
            isPassTrialLiveData.value = false

        }
    }

    /**
     * This does not switch dispatchers, so the blocking connection runs on the caller's thread.
     * Any exception, or a null body, gives an empty string.
     */
    internal suspend fun obtainStringData(url: String, connectTimeout: Int = 3000): String {
        var result = ""
        var connection: HttpURLConnection? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = connectTimeout
            // use closes the stream even if reading fails.
            result = connection.inputStream.use { IOUtils.toString(it) } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Because this is in finally, the connection is released after both success and
            // failure.
            connection?.disconnect()
        }
        return result
    }

}
