package com.garrilix.common.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.tencent.mmkv.MMKV;

/**
 * Application base of the modules: sets mApp and MMKV up first, so every later call can use them.
 */
public class JlApp extends Application {

    public static JlApp mApp;

    /**
     * Set when the splash has just been shown, so the next return to the front skips it once.
     */
    private boolean isDisableSplash = false;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        MMKV.initialize(this);
    }

    public boolean isDisableSplash() {
        return isDisableSplash;
    }

    public void setDisableSplash(boolean disableSplash) {
        isDisableSplash = disableSplash;
    }

    public String getChannel() {
        return "official";
    }

    public boolean isDebug() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Ads stay on; whether one is ready is up to the ad module.
     */
    public boolean isCloseAllAd() {
        return false;
    }

    /**
     * 同意隐私政策后的初始化：请求配置，结果发到 AppInitModel.appConfigLiveData
     */
    public void afterAgreePolicyInit() {
        AppInitModel.requestAppConfig();
    }
}
