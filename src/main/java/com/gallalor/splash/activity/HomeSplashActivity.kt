/*
 * Maps the stored launcher position to a splash class: 1 and 2 pick their own classes, and any
 * other value falls back to HomeSplashActivity.
 */
package com.gallalor.splash.activity

import com.gallalor.smbfds.utils.SmbfdsMMKVUtils

/**
 * 默认启动图标（位置 0）的开屏页，与 HomeSplashActivity1 是同一个页面
 */
class HomeSplashActivity : HomeSplashActivity1()

/**
 * 当前启动图标的开屏页（与 MainActivity 重启时的选择相同）
 */
fun currentSplashActivity() = when (SmbfdsMMKVUtils.lastAppLauncherPosition) {
    1 -> HomeSplashActivity1::class.java
    2 -> HomeSplashActivity2::class.java
    else -> HomeSplashActivity::class.java
}
