/*
 * Application entry point: runs JlApp's onCreate first, then creates and registers an
 * ExbActivityWatcher.
 */
package com.gallalor.app

import com.garrilix.common.app.JlApp

/**
 * 应用入口：在公共初始化之后注册页面生命周期监听（前后台切换、开屏、计算器锁）
 */
class App : JlApp() {

    override fun onCreate() {
        super.onCreate()
        ExbActivityWatcher(this).registerActivity()
    }
}
