package com.gallalor.splash.activity

/**
 * 默认启动图标（位置 0）的开屏页，与 HomeSplashActivity1 是同一个页面
 */
class HomeSplashActivity : HomeSplashActivity1()
