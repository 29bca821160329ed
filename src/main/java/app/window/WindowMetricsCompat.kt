/*
 * Reports window size by reading the current window metrics from WindowManager.
 * computeWindowMetrics pairs those bounds with the density from the resources' display metrics to
 * build a WindowBounds.
 */
package app.window

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.WindowManager
import app.window.metrics.WindowBounds

/**
 * WindowMetricsCompat
 *
 * Takes the bounds from the current window metrics and the density from the display metrics.
 */
class WindowMetricsCompat : ActivityBoundsSource, WindowMetricsSource {

    override fun computeWindowMetrics(
        contextWrapper: ContextWrapper,
        densityCompatHelper: DensityHelper,
    ): WindowBounds {
        val windowManager = contextWrapper.getSystemService(
            WindowManager::class.java,
        )
        // Density comes from resources, so it is read separately from the bounds snapshot below.
        val density = contextWrapper.resources.displayMetrics.density
        val windowBounds = windowManager.getCurrentWindowMetrics().bounds

        return WindowBounds(
            windowBounds,
            density,
        )
    }

    override fun getActivityBounds(activity: Activity): Rect {
        return activity.getSystemService(WindowManager::class.java)
            .getCurrentWindowMetrics().bounds
    }

    /**
     * The class has no fields, so DEFAULT and FALLBACK behave the same.
     */
    companion object {

        @JvmField
        val DEFAULT = WindowMetricsCompat()

        @JvmField
        val FALLBACK = WindowMetricsCompat()
    }
}
