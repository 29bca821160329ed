/*
 * A function object whose behaviour is chosen by kind. Kind 0 converts an Int from dp to pixels.
 * Kind 1 finds the hosting Activity, switches its window to adjust-resize soft input, and returns
 * a StreamOption holding the window and the previous mode. Any other kind passes a DownloadModel
 * to V_2.I together with fixed offline labels and returns Unit.
 */
package app.grid

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.leanback.widget.V_2
import com.branodor.features.offline.data.model.DownloadModel
import effects.StreamOption
import runtime.state.AuthRepository

class ContextAction(
    val context: Context,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                // toInt truncates, so 10 at density 2.75 gives 27.
                val integer = value as Int
                (integer * context.resources.displayMetrics.density).toInt()
            }

            1 -> {
                value as AuthRepository
                var currentContext = context
                var activity: Activity? = null
                // Unwraps ContextWrapper layers until an Activity is found; if none is found,
                // window stays null and nothing changes.
                while (currentContext is ContextWrapper) {
                    activity = if (currentContext is Activity) currentContext else null
                    if (activity != null) {
                        break
                    }
                    currentContext = currentContext.baseContext
                }

                val window = activity?.window
                // The mode is read before the change so the result carries the earlier setting;
                // both values are null when there is no Activity.
                val defaultValue = window?.attributes?.softInputMode
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                StreamOption(9, window, defaultValue)
            }

            else -> {
                val downloadModel = value as DownloadModel
                V_2.I(context, downloadModel, "offline", "Sin conexión")
                Unit
            }
        }
}
