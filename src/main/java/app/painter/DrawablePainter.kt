package app.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A [Painter] which draws an Android [Drawable] and supports [Animatable] drawables.
 */
class DrawablePainter(
    val drawable: Drawable,
) : Painter(), RememberObserver {
    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            // If the drawable has an intrinsic size, set the bounds to it so we get everything
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    /**
     * Used to keep track of the invalidations to the drawable via the [DrawableCallbackAdapter].
     * When we get an invalidation, we increment this value so that any affected Compose code
     * using this painter will be redrawn. By decorating the field with [mutableStateOf] we
     * make that possible.
     */
    val invalidations = mutableStateOf(0)

    /**
     * This is read as state by intrinsicSize, so layout follows size updates made by
     * DrawableCallbackAdapter.
     */
    val size = mutableStateOf(
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(
                drawable.intrinsicWidth.toFloat(),
                drawable.intrinsicHeight.toFloat(),
            )
        } else {
            Size.Unspecified
        },
    )

    /**
     * A Drawable holds its callback only through a weak reference. The painter keeps this adapter
     * alive, and lazy reuses one adapter across remember cycles.
     */
    val callback: Lazy<DrawableCallbackAdapter> = lazy { DrawableCallbackAdapter(0, this) }

    override val intrinsicSize: Size get() = size.value

    override fun applyAlpha(alpha: Float): Boolean {
        return true.also {
            // Compose alpha 0..1 maps to the drawable's 0..255. For example, 0.5 gives 127.5,
            // which rounds to 128. Values outside the range are clamped.
            drawable.alpha = alpha.times(255).roundToInt().coerceIn(0, 255)
        }
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        // A null filter clears any filter set earlier.
        return true.also { drawable.colorFilter = colorFilter?.asAndroidColorFilter() }
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        val direction = when (layoutDirection) {
            LayoutDirection.Ltr -> 0
            LayoutDirection.Rtl -> 1
        }
        return drawable.setLayoutDirection(direction)
    }

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Read the invalidation counter so that this draw is redone on every invalidation
            invalidations.value
            // Here size is the DrawScope's draw area, not the size state, so the drawable fills
            // whatever space it is drawn in. For example, 99.6 x 40.4 gives bounds 100 x 40.
            val width = size.width.roundToInt()
            val height = size.height.roundToInt()
            drawable.setBounds(0, 0, width, height)
            try {
                // Restoring in finally keeps the canvas balanced even if draw throws.
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    override fun onRemembered() {
        // Update our drawable's callback so that it triggers our invalidation
        drawable.callback = callback.value

        // We need to make sure that the drawable is visible, otherwise any animations
        // will be paused
        drawable.setVisible(true, true)

        // Starting comes after the callback and visibility are set, so the first frames reach this
        // painter and are not paused.
        if (drawable is Animatable) {
            drawable.start()
        }
    }

    /**
     * Forgetting and abandoning release the drawable the same way.
     */
    override fun onForgotten() {
        onAbandoned()
    }

    override fun onAbandoned() {
        if (drawable is Animatable) {
            drawable.stop()
        }
        // These steps undo onRemembered in reverse order.
        drawable.setVisible(false, false)

        // Remove ourselves from being the drawable's Callback
        drawable.callback = null
    }
}
