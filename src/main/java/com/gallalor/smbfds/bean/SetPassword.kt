/*
 * Holds one mutable data string, which is empty until it is assigned.
 */
package com.gallalor.smbfds.bean

class SetPassword {
    ///设置密码
    var data: String = ""
}
