/*
 * Turns a drawable into a bitmap, and a bitmap into Base64 PNG text.
 */
package com.garrilix.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import java.io.ByteArrayOutputStream

object BitmapUtils {

    /**
     * A drawable without its own size is drawn at 1x1.
     */
    @JvmStatic
    fun drawable2Bitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) {
            return null
        }
        // A bitmap-backed drawable returns its own bitmap, not a copy, so drawing on the result
        // also changes the drawable.
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        // Otherwise it draws onto a new ARGB bitmap of the intrinsic size; a ColorDrawable, whose
        // width and height are -1, gives 1x1.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * PNG bytes in Base64 (DEFAULT: with line breaks).
     */
    @JvmStatic
    fun bitmap2Base64(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        // The quality of 100 is ignored for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
    }
}
