package saveable

import android.os.Build

/**
 * Lazy initializer for the device's make and model, for example "Google Pixel 7". DiagnosticsReporter
 * asks for kind 1, the only kind used.
 */
class DeviceModelSupplier(kind: Int) : () -> String {
    override fun invoke(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
