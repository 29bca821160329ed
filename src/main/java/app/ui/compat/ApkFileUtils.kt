package app.ui.compat

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import androidx.core.content.ContextCompat
import java.io.File

/** Reads a downloaded APK's version and hands the APK to the system installer. */
class ApkFileUtils {
    /** The APK's versionCode, or null when Android cannot read the file as a package. */
    @Suppress("DEPRECATION")
    fun getApkVersionCode(context: Context, apk: File): Int? =
        context.packageManager.getPackageArchiveInfo(apk.path, 0)?.versionCode

    /**
     * Writes the APK into a PackageInstaller session and commits it. The session's status comes back
     * to a receiver registered here, which opens the system's confirmation screen when the user has
     * to agree.
     */
    fun installApk(context: Context, apk: File) {
        val appContext = context.applicationContext
        val packageInstaller = appContext.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        params.setAppPackageName(appContext.packageName)
        val sessionId = packageInstaller.createSession(params)
        packageInstaller.openSession(sessionId).use { session ->
            session.openWrite("base.apk", 0, apk.length()).use { out ->
                apk.inputStream().use { it.copyTo(out) }
                session.fsync(out)
            }
            val action = "${appContext.packageName}.INSTALL_STATUS.$sessionId"
            ContextCompat.registerReceiver(appContext, object : BroadcastReceiver() {
                override fun onReceive(c: Context, intent: Intent) {
                    if (intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE) ==
                        PackageInstaller.STATUS_PENDING_USER_ACTION) {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
                            ?.let { c.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                    } else {
                        c.unregisterReceiver(this)
                    }
                }
            }, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
            val status = Intent(action).setPackage(appContext.packageName)
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            session.commit(PendingIntent.getBroadcast(appContext, sessionId, status, flags).intentSender)
        }
        apk.delete()
    }
}
