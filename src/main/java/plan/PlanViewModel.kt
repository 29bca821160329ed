package plan

import androidx.lifecycle.ViewModel
import app.player.state.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Written from its callers (the rewards and pay-plan screens' actions, RewardsFragment, the
 * plan/ loaders): the rewards state and the actions on it. The loads and actions themselves are
 * the files beside it (recargarEstado, recargarPago, accion and the *Task bodies); this holds the
 * state they update and hands on to them. Built as SwitchingProvider2 case 25 builds it.
 */
@HiltViewModel
class PlanViewModel @Inject constructor(
    val repository: RecompensasRepository,
    val promoFlags: RecentlyWatchedStore,
) : ViewModel() {

    internal val _state = MutableStateFlow(
        RecompensasState(cargando = false, error = null, estado = null, pago = null, enviando = false, aviso = null),
    )

    @JvmField
    val state: StateFlow<RecompensasState> = _state.asStateFlow()

    /** Recarga el estado de recompensas (puntos, referidos, canje). */
    /** When the TV home last asked for a refresh; it refreshes at most once a minute. */
    var lastFetchMillis = 0L

    fun refresh() = recargarEstado()

    /** The TV home's rewards promo shows until the store records it as seen. */
    fun shouldShowRewardsPromo() = !promoFlags.granjaPromoVista

    /** Runs [task] (one of the *Task bodies) as a business action: [aviso] on success, then a reload. */
    fun launchAction(task: suspend () -> Any?, aviso: String) = accion(aviso) { task() as Result }

    /** Joins under the loaded state's conditions version (RewardsActions 0 is this body, inlined). */
    fun unirse() {
        state.value.estado?.let { launchAction(RefreshPlanTask(this, it.condicionesVersion)::run, "¡Ya eres parte de Acme Recompensas!") }
    }

    /** The notice has been shown. */
    fun clearNotice() = _state.update { it.copy(aviso = null) }
}
