package com.gallalor.smbfds.bean

/**
 * StartPage
 */
class StartPage {
    ///首页页面
    var pageName: String? = null
}
