package app.painter

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size
import app.net.tls.ClickHandler

/**
 * A [Drawable.Callback] that is attached to a [Drawable] when it is drawn.
 * With [kind] 0 the [target] is a [DrawablePainter] that gets invalidated; otherwise the
 * calls are forwarded to a [ClickHandler].
 */
class DrawableCallbackAdapter(
    val kind: Int,
    val target: Any,
) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        when (kind) {
            0 -> {
                // This cast holds only when kind is 0 and the target is a DrawablePainter. Any
                // other target throws ClassCastException here.
                val painter = target as DrawablePainter
                // Bump the counter so that Compose redraws the painter
                painter.invalidations.value = painter.invalidations.value + 1
                val drawable = painter.drawable
                // A negative intrinsic width or height means the drawable has no intrinsic size,
                // so Unspecified is stored. Refreshing it here lets intrinsicSize follow drawables
                // whose size changes.
                painter.size.value =
                    if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                        Size(
                            drawable.intrinsicWidth.toFloat(),
                            drawable.intrinsicHeight.toFloat(),
                        )
                    } else {
                        Size.Unspecified
                    }
            }
            else -> (target as ClickHandler).invalidateSelf()
        }
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        when (kind) {
            // The time comes from the drawable on the uptime clock, which is the clock postAtTime
            // expects.
            0 -> MainHandlerProvider.instance.value.postAtTime(what, `when`)
            else -> (target as ClickHandler).scheduleSelf(what, `when`)
        }
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        when (kind) {
            // This drops every pending post of this Runnable from the shared main handler.
            0 -> MainHandlerProvider.instance.value.removeCallbacks(what)
            else -> (target as ClickHandler).unscheduleSelf(what)
        }
    }
}
