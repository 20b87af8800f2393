package com.gallalor.smbfds.bean

/**
 * One app icon as a PNG data URI; getAppIcon answers a list of these.
 */
class IconBase64(var base64: String = "")
