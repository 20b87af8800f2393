/*
 * Fetches the app config over HTTP on a new background thread and publishes the outcome through
 * appConfigLiveData with postValue, so observers receive it on the main thread. On code 0 it
 * parses data into an AppConfigBean, caches the raw JSON, marks the bean new and makes it the
 * current config in AppConfigModel, all before posting.
 */
package com.garrilix.common.app;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.garrilix.common.HostConfig;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.model.AppConfigModel;
import com.garrilix.common.utils.AppConfigCacheManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.utils.IOUtils;

import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.Triple;

/**
 * Requests the app config. Each result is posted as Triple(bean, code, msg); a failure carries a
 * null bean and the server's code, or -1 when no answer could be read.
 */
public class AppInitModel {

    /**
     * Being LiveData, it hands the last result to an observer that subscribes late.
     */
    public static final MutableLiveData<Triple<AppConfigBean, Integer, String>> appConfigLiveData = new MutableLiveData<>();

    public static void requestAppConfig() {
        new Thread(AppInitModel::loadAppConfig, "AppInitModel").start();
    }

    private static void loadAppConfig() {
        HttpURLConnection connection = null;
        try {
            // The host is a plain prefix, so it must end with a slash for the path to join.
            connection = (HttpURLConnection) new URL(HostConfig.getBbzHost() + "app/config").openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // An HTTP error status, a timeout, bad JSON or a missing integer code all throw and
            // end in the catch with code -1.
            JsonObject root = JsonParser.parseString(IOUtils.toString(connection.getInputStream())).getAsJsonObject();
            int code = root.get("code").getAsInt();
            // A missing or JSON-null msg becomes an empty string.
            String msg = root.has("msg") && !root.get("msg").isJsonNull() ? root.get("msg").getAsString() : "";
            if (code != 0) {
                appConfigLiveData.postValue(new Triple<>(null, code, msg));
                return;
            }
            JsonElement data = root.get("data");
            AppConfigBean bean = new Gson().fromJson(data, AppConfigBean.class);
            // The raw data is kept for the page (getAppConfigData) and as the fallback config.
            AppConfigCacheManager.saveAppConfigCache(data.toString());
            bean.setNewConfig(true);
            AppConfigModel.mAppConfigBean = bean;
            appConfigLiveData.postValue(new Triple<>(bean, code, msg));
        } catch (Exception e) {
            Log.e("AppInitModel", "requestAppConfig failed", e);
            // String.valueOf turns a null exception message into the text null instead of
            // throwing.
            appConfigLiveData.postValue(new Triple<>(null, -1, String.valueOf(e.getMessage())));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
