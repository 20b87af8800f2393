package com.gallalor.smbfds.bean

/**
 * The launcher icon index that setAppIcon receives.
 */
class Position {
    ///图标位置
    var position: String = "0"
}
