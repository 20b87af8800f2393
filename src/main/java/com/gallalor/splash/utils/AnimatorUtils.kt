/*
 * Plays a one-shot attention shake on a view by animating its scale and rotation together with
 * keyframes.
 */
package com.gallalor.splash.utils

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

object AnimatorUtils {

    /**
     * 抖动提示：先缩到 scaleSmall 再放到 scaleLarge，同时左右摆动 shakeDegrees 度，最后复原
     */
    fun startShakeByPropertyAnim(
        view: View?,
        scaleSmall: Float,
        scaleLarge: Float,
        shakeDegrees: Float,
        duration: Long
    ) {
        // A null view is ignored.
        if (view == null) return
        // The keyframe fractions run over 0..1: normal size at 0, scaleSmall at 0.25, scaleLarge
        // held from 0.5 to 0.75, then back to 1. With duration 1000, the small size falls at 250
        // ms and the large size lasts from 500 to 750 ms.
        val scaleX = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.25f, scaleSmall),
            Keyframe.ofFloat(0.5f, scaleLarge),
            Keyframe.ofFloat(0.75f, scaleLarge),
            Keyframe.ofFloat(1f, 1f)
        )
        val scaleY = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.25f, scaleSmall),
            Keyframe.ofFloat(0.5f, scaleLarge),
            Keyframe.ofFloat(0.75f, scaleLarge),
            Keyframe.ofFloat(1f, 1f)
        )
        // Rotation changes sign every tenth of the run, giving nine swings, and returns to 0 so
        // the view is left upright; with duration 1000 each swing takes 100 ms.
        val rotation = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.1f, -shakeDegrees),
            Keyframe.ofFloat(0.2f, shakeDegrees),
            Keyframe.ofFloat(0.3f, -shakeDegrees),
            Keyframe.ofFloat(0.4f, shakeDegrees),
            Keyframe.ofFloat(0.5f, -shakeDegrees),
            Keyframe.ofFloat(0.6f, shakeDegrees),
            Keyframe.ofFloat(0.7f, -shakeDegrees),
            Keyframe.ofFloat(0.8f, shakeDegrees),
            Keyframe.ofFloat(0.9f, -shakeDegrees),
            Keyframe.ofFloat(1f, 0f)
        )
        // One animator drives all three properties, so they share one duration; it is not kept, so
        // it cannot be cancelled from here.
        ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotation).apply {
            this.duration = duration
            start()
        }
    }
}
