/*
 * Immutable snapshot of the home screen, updated through copy. It holds hero items, sections,
 * continue-watching entries, loading and offline flags, an error message and the load time, and
 * defaults to empty lists, false, null and 0.
 */
package app.home.ui2

import com.branodor.features.home.data.model.ContinueWatchingModel
import com.branodor.features.home.data.model.HomeItemModel
import com.branodor.features.home.data.model.SeccionInicioModel

data class HomeState(
    val heroItems: List<HomeItemModel> = emptyList(),
    @JvmField val secciones: List<SeccionInicioModel> = emptyList(),
    @JvmField val continueWatching: List<ContinueWatchingModel> = emptyList(),
    @JvmField val isLoading: Boolean = false,
    @JvmField val error: String? = null,
    val lastLoadedAt: Long = 0L,
    @JvmField val isOffline: Boolean = false
)
