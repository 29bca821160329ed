package com.branodor.app

import android.Manifest
import android.app.Dialog
import android.app.SearchManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.core.os.bundleOf
import app.auth.AuthRepository
import app.auth.tv.PinFragment
import app.auth.tv.TvAuthCallback
import app.auth.tv.TvAuthFragment
import app.heartbeat.FreeConfigRepository
import app.main.AppViewModel
import app.player.state.Success
import com.branodor.features.auth.data.model.PerfilModel
import app.tv.ui.MenuDefaults
import app.tv.ui.VoiceSearchFragment
import app.ui.createButton
import app.ui.createButtonRow
import app.ui.createDialog
import app.ui.createTitleView
import app.ui2.BannerItem
import app.ui2.HeroCarouselView
import app.ui2.HomeFragment
import app.ui2.TvDeepLinkTarget
import com.branodor.core.network.toAbsoluteUrl
import com.branodor.app.biblioteca.TvBibliotecaFragment
import com.branodor.app.search.SearchIndexSyncWorker
import com.branodor.core.network.api.ApiService
import com.branodor.features.player.service.MusicPlaybackService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Contenedor principal de la UI de TV.
 *
 * NO tiene layout propio.
 * Cada pantalla reemplaza el fragmento contenido sin tocar esta clase:
 * primero el arranque y después el HomeFragment (barra lateral + contenido).
 */
@AndroidEntryPoint(AppCompatActivity::class)
class TvActivity : Hilt_TvActivity(), TvAuthCallback {

    /** Búsqueda pendiente de onCreate, se consume al mostrar el home */
    private var pendingQuery: String? = null

    /** Deep link pendiente de onCreate, se consume al mostrar el home */
    private var pendingDeepLink: TvDeepLinkTarget? = null

    /** Banners del carrusel precargados */
    private var pendingItems: List<BannerItem>? = null

    /** Diálogo de confirmación de salida. */
    @JvmField internal var exitDialog: Dialog? = null

    /**
     * Overlay del carrusel.
     * Se guarda referencia para limpiarlo en dispatchKeyEvent / removeOverlay().
     */
    private var splashOverlay: HeroCarouselView? = null

    @Inject lateinit var apiService: ApiService

    @Inject lateinit var premiumGate: FreeConfigRepository

    // ── Ciclo de vida en foreground ──────────────────────────────────────────

    private val mainViewModel: AppViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        scheduleIdleTimeout()
        mainViewModel.installPermission(this)
        mainViewModel.checkForUpdate()
        // Refrescar si no se hizo en el último minuto
        if (System.currentTimeMillis() - premiumGate.lastFetchMillis >= 60_000L) {
            premiumGate.refreshInBackground()
        }
    }

    override fun onPause() {
        super.onPause()
        removeOverlay()
        // This must run after removeOverlay(), which re-arms the idle timer. In the other order,
        // the screensaver timer would stay armed while the activity is paused.
        mainHandler.removeCallbacks(idleTimeoutTask)
    }

    override fun onStop() {
        super.onStop()
        // A configuration change such as rotation keeps playback going. Any real stop ends the
        // service, including leaving for ScreenSaverActivity after the idle timeout.
        if (!isChangingConfigurations) {
            stopService(Intent(this, MusicPlaybackService::class.java))
        }
    }

    /** Cancela cualquier animación activa, elimina el overlay y reprograma el timeout de inactividad. */
    private fun removeOverlay() {
        splashOverlay?.let { overlay ->
            overlay.removeCallbacks(overlay.slideTicker)
            overlay.removeCallbacks(overlay.clockTicker)
            overlay.imageA.animate().cancel()
            overlay.imageB.animate().cancel()
            overlay.animate().cancel()
            findViewById<FrameLayout>(CONTAINER_ID).removeView(overlay)
        }
        splashOverlay = null
        // Clearing the overlay restarts the three-minute idle countdown.
        scheduleIdleTimeout()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (splashOverlay != null) {
            // While the overlay is shown, every key event is consumed. Only ACTION_DOWN dismisses
            // it, so the matching ACTION_UP is swallowed too and never reaches the view
            // underneath.
            if (event.action == KeyEvent.ACTION_DOWN) removeOverlay()
            return true
        }
        scheduleIdleTimeout()
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Capturar búsqueda
        pendingQuery = intent?.getStringExtra(SearchManager.QUERY)?.takeIf { it.isNotBlank() }
        // Capturar deep link
        pendingDeepLink = parseDeepLink(intent)

        // Solicitar POST_NOTIFICATIONS en Android 13+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        // Contenedor sobre el que se monta cualquier fragmento
        val container = FrameLayout(this).apply {
            id = CONTAINER_ID
            setBackgroundColor(0xFF0A0A0F.toInt())
        }
        setContentView(container)

        // Solo en la primera apertura se muestra el arranque
        if (savedInstanceState == null) showFragment(TvAuthFragment(), TAG_SPLASH)

        // Logging out or forgetting the profile goes back to the start, which leads on to the login
        // or the profile grid. Each flag is reset first, so the same value doesn't go back twice.
        lifecycleScope.launch {
            mainViewModel.logoutCompleted.collect { if (it) { mainViewModel.logoutCompletedFlow.value = false; showSplashScreen() } }
        }
        lifecycleScope.launch {
            mainViewModel.profileCleared.collect { if (it) { mainViewModel.profileClearedFlow.value = false; showSplashScreen() } }
        }

        // Precargar los banners del carrusel
        lifecycleScope.launch {
            // pendingItems stays null until both requests finish.
            pendingItems = loadHomeItems(this@TvActivity)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later getIntent() calls see this intent, not the one from launch.
        setIntent(intent)
        val home = supportFragmentManager.findFragmentByTag(TAG_MAIN) as? HomeFragment
        val deepLink = parseDeepLink(intent)
        // A deep link takes precedence over a search. Before the home exists, only the latest
        // value is kept, and showMainScreen() consumes it.
        if (deepLink != null) {
            if (home != null) {
                home.navigateTo(deepLink)
            } else {
                pendingDeepLink = deepLink
            }
        } else if (intent.action == Intent.ACTION_SEARCH) {
            // A blank query becomes null.
            val query = intent.getStringExtra(SearchManager.QUERY)?.takeIf { it.isNotBlank() }
            if (home != null) {
                home.pendingSearch = query
                home.showSection(MenuDefaults.SEARCH)
            } else {
                pendingQuery = query
            }
        }
    }

    // ── Confirmación de salida ────────────────────────────────────────────────

    override fun onBackPressed() {
        val home = supportFragmentManager.findFragmentByTag(TAG_MAIN) as? HomeFragment
        if (home != null) {
            // HomeFragment maneja el back con su propio BackStack interno
            val inner = home.childFragmentManager.findFragmentById(R.id.sectionContainer)
            // Back is handled in this order: the library's artist view, the home's child back
            // stack, then closing voice search. Only after those does the exit path run.
            if (inner is TvBibliotecaFragment && inner.volverDeArtistas()) return
            if (home.childFragmentManager.backStackEntryCount > 0) {
                home.childFragmentManager.popBackStack()
                home.updateBarVisibility()
                return
            }
            // Voz: cerrarla sin confirmar, volver al menú
            if (home.childFragmentManager.findFragmentById(R.id.sectionContainer) is VoiceSearchFragment) {
                home.showSection(home.sidebarView.selectedItem)
                return
            }
        }
        // Hay callbacks de back registrados: delegar
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
            return
        }
        if (home == null) {
            // Fases previas al home: comportamiento normal
            super.onBackPressed()
            return
        }
        // Sin backstack en Main: mostrar diálogo de confirmación
        if (exitDialog == null) {
            val (dialog, linearLayout) = createDialog(this)
            val cancelBtn = createButton(this, "No") { dialog.dismiss() }
            val exitBtn = createButton(this, "Sí, salir") {
                dialog.dismiss()
                finish()
            }
            linearLayout.addView(
                createTitleView(this, "¿Cerrar BranoDor?"),
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ),
            )
            linearLayout.addView(
                createButtonRow(this, cancelBtn, exitBtn),
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply { topMargin = (20 * resources.displayMetrics.density).toInt() },
            )
            dialog.setOnDismissListener { exitDialog = null }
            exitDialog = dialog
            dialog.show()
            // Initial focus is on "No", so pressing the centre key right away keeps the app open.
            cancelBtn.requestFocus()
        }
    }

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val idleTimeoutTask = Runnable {
        // This guards a post that fires after destruction.
        if (!isDestroyed) {
            startActivity(Intent(this, ScreenSaverActivity::class.java))
        }
    }
    private fun scheduleIdleTimeout() {
        mainHandler.removeCallbacks(idleTimeoutTask)
        // Any previous pending post is removed first, so at most one timeout is queued. 3 * 60 *
        // 1000 = 180,000 ms.
        mainHandler.postDelayed(idleTimeoutTask, 3L * 60 * 1000)
    }

    // ── Navegación de fragmentos ─────────────────────────────────────────────

    override fun showFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(CONTAINER_ID, fragment, tag)
            .commit()
    }

    /** Pasa del arranque al home */
    override fun loadMain() {
        showMainScreen()
    }

    @Inject lateinit var authRepository: AuthRepository

    /** A profile chosen on the grid: one with a PIN asks for it (PinFragment); another is chosen on the server, then the home. */
    override fun onProfileSelected(perfil: PerfilModel) {
        if (perfil.tienePin) {
            showFragment(PinFragment().apply { arguments = bundleOf("profileId" to perfil.id) }, "tv_pin")
        } else {
            lifecycleScope.launch { if (authRepository.selectPerfil(perfil.id, null) is Success) loadMain() }
        }
    }

    /** The PIN was accepted (PinViewModel chose the profile): on to the home. */
    override fun onAuthenticated(userId: String?, profileId: String) = loadMain()

    private fun showMainScreen() {
        // Guardar datos antes de resetear el Intent
        val savedQuery = pendingQuery.also { pendingQuery = null }
        val savedDeepLink = pendingDeepLink.also { pendingDeepLink = null }
        // Limpiar el Intent
        intent = Intent(Intent.ACTION_MAIN)
        supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val homeFragment = HomeFragment().apply {
            pendingSearch = savedQuery
            pendingDestination = savedDeepLink
        }
        supportFragmentManager.beginTransaction()
            .replace(CONTAINER_ID, homeFragment, TAG_MAIN)
            .commit()

        // Programar sync del índice de búsqueda
        val syncRequest = OneTimeWorkRequestBuilder<SearchIndexSyncWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build(),
            )
            .build()
        // REPLACE cancels any pending run with this name, so each entry to the home leaves one
        // sync queued. That sync waits for a connected network.
        WorkManager.getInstance(this)
            .enqueueUniqueWork(
                "search_index_sync_once",
                ExistingWorkPolicy.REPLACE,
                syncRequest,
            )
    }

    /** Vuelve a la pantalla de arranque limpiando el back stack. */
    private fun showSplashScreen() {
        supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction()
            .replace(CONTAINER_ID, TvAuthFragment(), TAG_SPLASH)
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // DPAD izquierda: llevar el foco a la barra lateral del home
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Activity.onKeyDown only receives keys the focused view did not handle. A left press
        // moves focus to the sidebar only when nothing in the content handles it.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            val home = supportFragmentManager.findFragmentByTag(TAG_MAIN) as? HomeFragment
            if (home != null) { home.focusSidebar(); return true }
        }
        return super.onKeyDown(keyCode, event)
    }

    // ── Helpers ──────────────────────────────────────────────────────────────

    /** Parsea deep links branodor://<sección>/<parámetro> */
    private fun parseDeepLink(intent: Intent?): TvDeepLinkTarget? {
        if (intent?.action != Intent.ACTION_VIEW) return null
        val data = intent.data ?: return null
        if (data.scheme != "branodor") return null
        val section = data.host ?: return null
        val param = data.lastPathSegment ?: ""
        return TvDeepLinkTarget(section, param)
    }

    // ── Banners del carrusel ──────────────────────────────────────────────────

    private suspend fun loadHomeItems(activity: TvActivity): List<BannerItem> {
        // A failed call yields an empty list. If both fail, the carousel list is simply empty.
        val trending = runCatching { activity.apiService.getHeroItems() }.getOrNull().orEmpty()
        val popular  = runCatching { activity.apiService.getInicioRecientes().items }
            .getOrDefault(emptyList()).orEmpty()

        // Items without a backdrop URL are dropped. distinctBy keeps the first occurrence, so a
        // trending banner wins over a popular one with the same image.
        val trendingImages = trending.mapNotNull { dto ->
            val url = dto.backdropUrl.toAbsoluteUrl() ?: return@mapNotNull null
            BannerItem(url, dto.titulo ?: dto.nombre, dto.logoUrl.toAbsoluteUrl())
        }
        val popularImages = popular.mapNotNull { dto ->
            val url = dto.backdropUrl.toAbsoluteUrl() ?: return@mapNotNull null
            BannerItem(url, dto.titulo, dto.logoUrl.toAbsoluteUrl())
        }

        // Sin repetir imágenes entre galerías
        return (trendingImages + popularImages)
            .distinctBy { it.imagenUrl }
            .shuffled()
    }

    companion object {
        private const val CONTAINER_ID = R.id.fragmentContainer
        private const val TAG_SPLASH  = "tv_splash"
        private const val TAG_MAIN    = "tv_main"
    }
}
