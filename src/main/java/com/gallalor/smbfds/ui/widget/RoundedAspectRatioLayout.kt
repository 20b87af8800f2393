/*
 * A FrameLayout whose height is derived from its width by a ratio and whose children are clipped
 * to a rounded rectangle of its own size. A ratio change remeasures, while a radius change only
 * redraws.
 */
package com.gallalor.smbfds.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.gallalor.smbfds.R

class RoundedAspectRatioLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val path = Path()
    private val rect = RectF()

    // 圆角大小（像素）
    var cornerRadius: Float = 0f
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var aspectRatio: Float = 1f
        set(value) {
            // Zero or less throws, also for a value read from XML in init, because onMeasure
            // divides by it.
            require(value > 0) { "Aspect ratio must be greater than 0" }
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.RoundedAspectRatioLayout)
            // Assigning through the setters applies the same check, and getDimension returns
            // pixels converted from dp or sp.
            aspectRatio = typedArray.getFloat(R.styleable.RoundedAspectRatioLayout_aspectRatio, 1f)
            cornerRadius = typedArray.getDimension(R.styleable.RoundedAspectRatioLayout_cornerRadius, 0f)
            typedArray.recycle()
        }
        setWillNotDraw(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // For example, a width of 1080 px at ratio 1.5 gives 720, forced EXACTLY whatever height
        // the parent offered.
        val height = (width / aspectRatio).toInt()
        val newHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, newHeightSpec)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()

        path.reset()
        rect.set(0f, 0f, w, h)
        // The path is rebuilt each pass from the current size, and only children are clipped
        // because the background is drawn before dispatchDraw.
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)

        canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
