/*
 * Holds update metadata; branch 0 of MainScreenContent reads versionName and notas.
 */
package app.ui.compat

data class UpdateInfo(
    val versionCode: Int,
    val versionName: String,
    val notas: String,
    val apkUrl: String,
)
