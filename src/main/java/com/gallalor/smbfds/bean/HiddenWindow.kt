/*
 * Holds one mutable isHiddenWindow flag, which starts as false.
 */
package com.gallalor.smbfds.bean

class HiddenWindow {
    ///隐藏窗口
    var isHiddenWindow: Boolean = false
}
