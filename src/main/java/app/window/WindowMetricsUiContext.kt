package app.window

import android.content.ContextWrapper
import android.view.WindowManager
import app.window.metrics.WindowBounds

/**
 * WindowMetricsUiContext
 *
 * Takes both bounds and density from the current window metrics.
 */
class WindowMetricsUiContext : DensityHelper, WindowMetricsSource {

    override fun computeWindowMetrics(
        contextWrapper: ContextWrapper,
        densityCompatHelper: DensityHelper,
    ): WindowBounds {
        // A non-UI context takes the window manager from the application context.
        val windowManager = when {
            // isUiContext needs API level 31 or higher.
            contextWrapper.isUiContext -> { contextWrapper.getSystemService(WindowManager::class.java) }
            else -> {
                contextWrapper.applicationContext.getSystemService(WindowManager::class.java)
            }
        }
        val windowMetrics = windowManager.getCurrentWindowMetrics()
        val windowBounds = windowMetrics.bounds
        // WindowMetrics.density needs API level 34, and it is read from the same snapshot
        // as the bounds.
        val density = windowMetrics.density

        return WindowBounds(
            windowBounds,
            density,
        )
    }

    /**
     * Unlike computeWindowMetrics, this always uses the given context's own window manager, even
     * for a non-UI context.
     */
    override fun getDensity2(contextWrapper: ContextWrapper): Float {
        return contextWrapper
            .getSystemService(WindowManager::class.java)
            .getCurrentWindowMetrics().density
    }

    companion object {

        @JvmField
        val DEFAULT = WindowMetricsUiContext()

        @JvmField
        val FALLBACK = WindowMetricsUiContext()
    }
}
