/*
 * Checks whether the device runs at least the Tiramisu API level, judging builds one level below
 * it by codename. When the object is first used, the init block queries four SDK extension
 * versions on API 30 and higher and does nothing on older versions.
 */
package app.util.sdk

import android.os.Build
import app.util.ext.SdkExtensionsApi30
import java.util.Locale

object SdkVersion {

    init {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 30) {
            SdkExtensionsApi30.getExtensionVersion(30)
        }
        if (sdk >= 30) {
            SdkExtensionsApi30.getExtensionVersion(31)
        }
        if (sdk >= 30) {
            SdkExtensionsApi30.getExtensionVersion(33)
        }
        if (sdk >= 30) {
            SdkExtensionsApi30.getExtensionVersion(1000000)
        }
    }

    fun isAtLeastTiramisu(): Boolean {
        // Builds at or above TIRAMISU give true, builds below S_V2 give false, and in between
        // release builds with codename "REL" give false.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                val codename = Build.VERSION.CODENAME
                if ("REL" == codename) {
                    false
                } else {
                    // Known codenames get an order; otherwise codenames are compared alphabetically
                    val buildCode = if (codename.uppercase(Locale.ROOT) == "BAKLAVA") 0 else null
                    // "TIRAMISU" never equals "BAKLAVA", so minCode is always null, and a BAKLAVA
                    // codename reaches the last branch and gives true.
                    val minCode = if ("Tiramisu".uppercase(Locale.ROOT) == "BAKLAVA") 0 else null
                    if (buildCode != null && minCode != null) {
                        buildCode >= minCode
                    } else if (buildCode == null && minCode == null) {
                        // E.g. "UpsideDownCake" gives true because "UPSIDEDOWNCAKE" sorts after
                        // "TIRAMISU", while "S" gives false.
                        codename.uppercase(Locale.ROOT) >= "Tiramisu".uppercase(Locale.ROOT)
                    } else {
                        buildCode != null
                    }
                }
            } else {
                false
            }
        } else {
            true
        }
    }
}
