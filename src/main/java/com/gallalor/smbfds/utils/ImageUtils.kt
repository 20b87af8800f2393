/*
 * Turns a drawable resource into a PNG data URI string, or returns an empty string when the
 * drawable cannot be converted to a bitmap.
 */
package com.gallalor.smbfds.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import com.garrilix.common.utils.BitmapUtils
import java.io.ByteArrayOutputStream

object ImageUtils {


    fun imageToBase64(context: Context, resId: Int): String {
        val bitmap: Bitmap = BitmapUtils.drawable2Bitmap(context.resources.getDrawable(resId)) ?: return ""
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return "data:image/png;base64," + Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
    }

}
