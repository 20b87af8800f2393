/*
 * Holds one mutable password string, empty until it is assigned.
 */
package com.gallalor.smbfds.bean

class Password {
    ///设置密码
    var password: String = ""
}
