/*
 * Holds one mutable restartApp flag, which starts as false.
 */
package com.gallalor.smbfds.bean

/**
 * RestartApp
 */
class RestartApp {
    var restartApp: Boolean = false
}
