package app.ui.compat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.branodor.core.network.api.ApiService
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * Coordinates update checks, the download-and-install fallback and installer repair, and reports
 * state through flows and one-shot messages.
 */
class UpdateManager(
    appContext: Context,
    private val api: ApiService,
    private val downloader: UpdateUrlChecker,
    private val installer: ApkFileUtils
) {
    val context = appContext
    val latestVersionState = MutableStateFlow<UpdateInfo?>(null)
    val latestVersion = latestVersionState.asStateFlow()

    /** Progreso de descarga, o null si no hay descarga en curso. */
    private val downloadingState = MutableStateFlow<Int?>(null)
    val downloading = downloadingState.asStateFlow()

    /**
     * true cuando la app no fue instalada por el launcher y conviene pedir que se
     * repare el instalador (ver [needsInstallerRepair]).
     */
    val repairNeededState = MutableStateFlow(false)
    val repairNeeded = repairNeededState.asStateFlow()

    /** Mensajes para mostrar al usuario. */
    private val messageChannel = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /**
     * Messages are sent with tryEmit, so they are lost when nobody is collecting, and one may be
     * dropped when the single buffer slot is full.
     */
    val messages = messageChannel.asSharedFlow()

    /** checked: ya hubo un chequeo exitoso; checking: hay un chequeo automático en curso. */
    private val checked = AtomicBoolean(false)
    private val checking = AtomicBoolean(false)

    /**
     * Versión a instalar mientras el usuario concede el permiso de instalar apps
     * desconocidas en configuración.
     */
    var pendingInfo: UpdateInfo? = null

    /**
     * Chequeo silencioso: publica la versión nueva si la hay, o marca si conviene
     * reparar el instalador. Best-effort: un fallo se loguea y el próximo llamado
     * vuelve a intentar.
     */
    suspend fun checkAutomatically() {
        // After one successful check this never calls the API again, and compareAndSet lets only
        // one automatic check run at a time.
        if (checked.get() || !checking.compareAndSet(false, true)) return
        try {
            runCatching { api.getVersion() }
                .onSuccess { v ->
                    // Marcar solo tras un chequeo exitoso: si falla, se reintenta.
                    checked.set(true)
                    // The version is offered only when it is strictly newer; an equal code counts
                    // as up to date.
                    if (v.versionCode > INSTALLED_VERSION_CODE) {
                        latestVersionState.value =
                            UpdateInfo(v.versionCode, v.versionName, v.notas, v.apkUrl)
                    } else if (needsInstallerRepair()) {
                        repairNeededState.value = true
                    }
                }
                .onFailure { Log.w("UpdateManager", "Chequeo automático de versión falló (se reintentará): ${it.message}") }
        } finally {
            // Reset in finally so a failure or cancellation does not block later automatic checks.
            checking.set(false)
        }
    }

    /** Chequeo explícito pedido por el usuario. */
    suspend fun checkManually(): UpdateCheckResult {
        // A non-null progress means a download is running, so no new check or install starts until
        // it clears.
        if (downloading.value != null) {
            messageChannel.tryEmit("La actualización ya se está descargando…")
            return UpdateCheckResult.Downloading
        }

        return runCatching { api.getVersion() }
            .fold(
                onSuccess = { v ->
                    checked.set(true)  // mismo criterio que el chequeo automático (fallo -> reintento)
                    if (v.versionCode > INSTALLED_VERSION_CODE) {
                        val info = UpdateInfo(v.versionCode, v.versionName, v.notas, v.apkUrl)
                        latestVersionState.value = info
                        Available(info)
                    } else {
                        messageChannel.tryEmit("Estás al día")
                        UpdateCheckResult.UpToDate
                    }
                },
                onFailure = {
                    Log.w("UpdateManager", "Chequeo manual de versión falló: ${it.message}")
                    messageChannel.tryEmit("No se pudo verificar actualizaciones")
                    UpdateCheckResult.CheckFailed
                }
            )
    }

    suspend fun installUpdate(context: Context, info: UpdateInfo) {
        if (downloading.value != null) return

        // Si el launcher acepta la acción de actualizar, él se encarga de todo;
        // si no, cae al respaldo.
        val actualizar = Intent(ACTION_ACTUALIZAR_BRANODOR)
            .setPackage(LAUNCHER_PACKAGE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (actualizar.resolveActivity(context.packageManager) != null) {
            val launched = runCatching { context.startActivity(actualizar) }
                .onFailure { Log.w("UpdateManager", "El launcher no aceptó la actualización: ${it.message}") }
            if (launched.isSuccess) {
                // Once the launcher has taken the update, the offer is cleared so it is not shown
                // again.
                latestVersionState.value = null
                return
            }
            // Si no pudo lanzar, cae al respaldo de abajo.
        }

        // Respaldo sin launcher: descargar e instalar con permiso propio.
        if (!context.packageManager.canRequestPackageInstalls()) {
            // Kept so the install can be resumed after the user grants the permission in settings.
            pendingInfo = info
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${context.packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            messageChannel.tryEmit("Activá \"Permitir de esta fuente\" y volvé — la actualización sigue sola")
            return
        }

        // Cleared once the permission is granted, so a stale pending version is not retried.
        pendingInfo = null
        try {
            // Setting 0 rather than null turns on the download guards before the first progress
            // callback.
            downloadingState.value = 0
            // La firma del downloader es (url, expectedVersionCode, onProgress).
            val apkFile = withContext(Dispatchers.IO) {
                // Progress is written from the IO dispatcher, which a StateFlow accepts from any
                // thread.
                downloader.downloadAndVerify(info.apkUrl, info.versionCode) { progress ->
                    downloadingState.value = progress
                }
            }
            downloadingState.value = null

            // Re-leer el versionCode del APK descargado antes de instalarlo: solo se
            // instala si es más nuevo que la versión instalada.
            val downloadedVersionCode = installer.getApkVersionCode(context, apkFile)
            // An unreadable APK (null) or one that is not newer is discarded. For example, an
            // offer of 103 whose file reads 102 is rejected.
            if (downloadedVersionCode == null || downloadedVersionCode <= INSTALLED_VERSION_CODE) {
                // Descartar el APK que no sirve.
                apkFile.delete()
                Log.w("UpdateManager", "APK descartado: versionCode=$downloadedVersionCode, instalado=$INSTALLED_VERSION_CODE")
                messageChannel.tryEmit("La actualización aún no está publicada — intentá más tarde")
                return
            }

            // Limpiar la versión ofrecida y lanzar la instalación.
            latestVersionState.value = null
            installer.installApk(context, apkFile)
        } catch (e: Exception) {
            // Clears progress on failure too, so the guards do not stay stuck.
            downloadingState.value = null
            Log.w("UpdateManager", "Descarga/instalación de la actualización falló: ${e.message}")
            messageChannel.tryEmit("No se pudo descargar la actualización")
        }
    }

    /**
     * true si la app no fue instalada por el launcher, el launcher puede reparar el
     * instalador y no se agotaron los intentos para esta versión.
     */
    fun needsInstallerRepair(): Boolean {
        val preferences = context.getSharedPreferences("branodor_update", Context.MODE_PRIVATE)
        val versionActual = INSTALLED_VERSION_CODE
        val last = preferences.getInt("reparar_instalador_version", -1)
        // Attempts count only for the stored version. With stored 101 and installed 102 this is 0,
        // and after 3 attempts for 102 it gives up.
        val intentos = if (last == versionActual) preferences.getInt("reparar_instalador_intentos", 0) else 0
        if (intentos >= 3) return false

        val packageManager = context.packageManager
        // Solo si el launcher expone la acción de reparación.
        val disponible = Intent(ACTION_REPARAR_INSTALADOR_BRANODOR)
            .setPackage(LAUNCHER_PACKAGE)
            .resolveActivity(packageManager) != null
        if (!disponible) return false

        // Si el launcher ya es el instalador, no hay nada por arreglar.
        val installerPackage = runCatching {
            // API 30+ uses getInstallSourceInfo, which can throw for an unknown package. Any
            // failure yields false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(context.packageName)
            }
        }.getOrElse { return false }
        // A null installer is not equal to the launcher, so it still asks for repair.
        if (installerPackage == LAUNCHER_PACKAGE) return false

        Log.i("UpdateManager", "Instalador de la app: $installerPackage (no el launcher): se pedirá activar")
        return true
    }

}

/** versionCode de esta compilación. */
private const val INSTALLED_VERSION_CODE = 102

private const val LAUNCHER_PACKAGE = "com.branodor.launcher"
private const val ACTION_ACTUALIZAR_BRANODOR = "$LAUNCHER_PACKAGE.action.ACTUALIZAR_BRANODOR"
private const val ACTION_REPARAR_INSTALADOR_BRANODOR = "$LAUNCHER_PACKAGE.action.REPARAR_INSTALADOR_BRANODOR"
