/*
 * Packs many small UI callbacks into one zero-argument function object: kind picks a branch in
 * invoke, and first and second are the two captured values that branch casts to the types it
 * needs. The branches forward clicks to adapters, show toasts and dialogs, copy text, write
 * Compose state, open chat links, close the app, or compute values from composition and layout
 * objects. Nothing is checked at construction, so a kind built with wrongly typed values fails
 * only when invoked. The secondary constructor fixes kind 24 for a home fragment and its
 * free-access state.
 */
package app.music.ui

import app.heartbeat.FreeAccessState
import app.account.LoginViewModel
import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.branodor.app.TvActivity
import com.branodor.core.network.api.dto.recompensas.PagoInfoDto
import com.branodor.core.network.api.dto.recompensas.PlanPrecioDto
import com.branodor.features.auth.data.model.PerfilModel
import com.branodor.features.music.data.model.ArtistModel
import com.branodor.features.music.data.model.PlaylistModel
import com.branodor.features.player.data.model.EpisodioLista
import com.branodor.features.player.data.model.QualityOption
import app.feedback.Category
import app.feedback.SuggestionsState
import app.feedback.SuggestionsViewModel
import app.ui2.HomeFragment
import kotlin.jvm.internal.Ref
import pin.PinViewModel
import app.series.ui.DialogClickListener
import app.series.ui.SeriesContentAdapter
import app.tv.ui.TvHomeAdapter
import video.PlayEpisodeTask
import video.VideoPlayerViewModel

/**
 * Each instance holds one branch choice and two untyped values, and the casts inside invoke decide
 * what first and second must be for each kind.
 */
class ActionRunner(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {

    // The third argument is not kept.
    constructor(fragment: HomeFragment, freeAccess: FreeAccessState, extra: X0.k0_2) : this(24, fragment, freeAccess)

    /**
     * Returns Unit for most kinds, true for kinds 5 and 8, a Float for kind 6 and a v0.a_2 for
     * kind 18, so callers must know which kind they built. A wrongly typed first or second throws
     * ClassCastException here.
     */
    override fun invoke(): Any? {
        val unit = Unit
        when (this.kind) {
            // The adapter's onArtistClick receives only the artist's id, not the model.
            0 -> {
                (this.first as SeriesContentAdapter).onArtistClick.invoke((this.second as ArtistModel).id)
                return unit
            }
            1 -> {
                val message = "Esta canción ya está en «" + (this.second as PlaylistModel).nombre + "»"
                Toast.makeText(this.first as Context, message, 0).show()
                return unit
            }
            2 -> {
                ((this.first as TvHomeAdapter).primaryClick as (Any?) -> Any?).invoke((this.second as FeaturedCardHolder).item.id)
                return unit
            }
            3 -> {
                ((this.first as TvHomeAdapter).secondaryClick as (Any?) -> Any?).invoke((this.second as PlaylistRow).item.id)
                return unit
            }
            4 -> {
                val fragment = this.first as SongsFragment
                // The dialog is built from the fragment's context, so the fragment must be
                // attached. The positive button hands the work to DialogClickListener(1,
                // fragment), and the null negative listener makes Cancel only close the dialog.
                AlertDialog.Builder(fragment.requireContext())
                    .setTitle("Eliminar playlist")
                    .setMessage("¿Seguro que quieres eliminar \"" + (this.second as String) + "\"?")
                    .setPositiveButton("Eliminar", DialogClickListener(1, fragment))
                    .setNegativeButton("Cancelar", null)
                    .show()
                return unit
            }
            5 -> {
                val sheetState = this.first as player.E3_2
                // The function in sheetState.d.e is asked about PartiallyExpanded. Only when it
                // answers true are the scope and a d0.c2_2 for this sheet passed to x9.A_2.w, and
                // the branch returns true either way.
                if ((sheetState.d.e as (Any?) -> Any?).invoke(player.F3_2.PartiallyExpanded) as Boolean) {
                    x9.A_2.w(this.second as kotlinx.coroutines.CoroutineScope, null, null, d0.c2_2(sheetState, null), 3)
                }
                return true
            }
            6 -> {
                // Example: offset -200 and b.t() -50 give (-50 + 200) / 200 = 0.75, which is
                // passed to c_2.m with 0 and 1. A zero offset makes the float division yield NaN
                // or infinity instead of throwing.
                val offset = (this.second as androidx.compose.runtime.MutableFloatState).floatValue
                return androidx.leanback.transition.c_2.m(((this.first as player.N0_2).b.t() - offset) / (0.0f - offset), 0.0f, 1.0f)
            }
            7 -> {
                val holder = this.second as player.Q0_2
                val current = holder.a
                val target = this.first as d0.f4_2
                // Nothing changes when the holder's current value already equals the target.
                // Otherwise, entries tied to the target are dropped and c() is called on holder.c
                // if it is present.
                if (target != current) {
                    @Suppress("UNCHECKED_CAST")
                    val entries = holder.b as ArrayList<Any?>
                    val last = m4.s_2.y(entries)
                    var kept: Int
                    // Two-pointer compaction copies every entry whose a differs from target down
                    // to index kept, keeping their order. Example: a values T, X, T, Y with last 3
                    // leave X and Y at indices 0 and 1, with kept at 2.
                    if (last >= 0) {
                        // Compacts the entries that do not belong to the target
                        kept = 0
                        var index = 0
                        while (true) {
                            val entry = entries[index]
                            if ((entry as player.P0_2).a != target) {
                                if (kept != index) {
                                    entries[kept] = entry
                                }
                                kept++
                            }
                            if (index == last) {
                                break
                            }
                            index++
                        }
                    } else {
                        kept = 0
                    }
                    // The leftover tail is removed from the end back to kept, so each removeAt
                    // takes the last element and no earlier index shifts. In the example, indices
                    // 3 and then 2 are removed, leaving X and Y.
                    if (kept < entries.size) {
                        var lastIndex = m4.s_2.y(entries)
                        if (kept <= lastIndex) {
                            while (true) {
                                entries.removeAt(lastIndex)
                                if (lastIndex == kept) {
                                    break
                                }
                                lastIndex--
                            }
                        }
                    }
                    holder.c?.c()
                }
                return unit
            }
            8 -> {
                // This is the same handoff as kind 5 but with no condition: the scope and an
                // e0.y_2 for the d0.k5_2 go to x9.A_2.w, and the branch returns true.
                x9.A_2.w(this.first as kotlinx.coroutines.CoroutineScope, null, null, e0.y_2(this.second as d0.k5_2, null), 3)
                return true
            }
            9 -> {
                // second runs only when get() on the q0.a_2 held in q returns exactly 0.
                if (((this.first as b2.b_2).q as q0.a_2).get() == 0) {
                    (this.second as g0.t0_2).invoke()
                }
                return unit
            }
            10 -> {
                val set = this.first as collections.H_2
                val elements = set.b
                val metadata = set.a
                // metadata is read as one 64-bit word per group of eight byte-wide slots, with
                // each slot's element at index group * 8 + slot. Fewer than two words leave
                // lastGroup negative, so nothing is visited.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // Skips groups without any occupied slot
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for every group before lastGroup and 7 for lastGroup
                            // itself, because only there is (group - lastGroup).inv() negative.
                            // Example: three words give lastGroup 1, so group 0 checks 8 slots,
                            // and group 1 checks 7 and then returns.
                            val count = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until count) {
                                // A low byte below 128 marks an occupied slot, whose element is
                                // passed to z. Shifting the word by 8 brings the next slot's byte
                                // down.
                                if ((word and 0xffL) < 128L) {
                                    (this.second as g0.q_2).z(elements[(group shl 3) + slot])
                                }
                                word = word shr 8
                            }
                            if (count != 8) {
                                return unit
                            }
                        }
                        if (group == lastGroup) {
                            return unit
                        }
                        group++
                    }
                }
                return unit
            }
            11 -> {
                // Writing MutableState.value makes Compose readers of that state recompose with
                // the chosen plan; kind 14 does the same with a PerfilModel.
                val plan = (this.first as PlanPrecioDto).plan
                (this.second as androidx.compose.runtime.MutableState<Any?>).value = plan
                return unit
            }
            12 -> {
                // The number from yape.numero goes to the clipboard as plain text, and a short
                // toast confirms the copy.
                val numero = (this.second as PagoInfoDto).yape.numero
                val context = this.first as Context
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("Yape", numero))
                Toast.makeText(context, "Copiado", 0).show()
                return unit
            }
            13 -> {
                (this.first as LoginViewModel).submit()
                (this.second as () -> Any?).invoke()
                return unit
            }
            14 -> {
                (this.second as androidx.compose.runtime.MutableState<Any?>).value = this.first as PerfilModel
                return unit
            }
            15 -> {
                val key = this.first as String
                val pinViewModel = this.second as PinViewModel
                // Only this exact one-character key removes a digit. Any other key, including
                // empty or longer strings, is passed unchanged to addDigit.
                if (key == "\u232b") {
                    pinViewModel.deleteDigit()
                } else {
                    pinViewModel.addDigit(key)
                }
                return unit
            }
            16 -> {
                val key = (this.second as Category).key
                val viewModel = this.first as SuggestionsViewModel
                var state: kotlinx.coroutines.flow.MutableStateFlow<SuggestionsState>
                var value: Any?
                do {
                    state = viewModel.state
                    value = state.value
                } while (!state.compareAndSet(value as SuggestionsState, (value as SuggestionsState).copy(category = key)))
                return unit
            }
            17 -> {
                (this.first as z9.i_2).e(this.second)
                return unit
            }
            18 -> {
                // Scans every group of the composition's table for second, matching either the
                // object itself or an E0_2 whose g() returns it by identity. A match on a group's
                // node records slot null, and a match in the group's data records the slot index.
                var found: v0.j_2? = null
                val composition = (this.first as v0.e_2).p
                val table = composition.c
                val reader = table.j()
                var group = 0
                try {
                    // Looks for the group or slot that holds the searched value
                    groups@ while (group < table.q) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === this.second || (node as? runtime.state.E0_2)?.g() === this.second) {
                                found = v0.j_2(group, null)
                                break
                            }
                        }
                        // A group's data slots run from the start given by j0.j_2.b up to the next
                        // group's stored start at groupInfo[next * 5 + 4], or up to reader.e when
                        // there is no next group.
                        val groupInfo = reader.b
                        val start = j0.j_2.b(groupInfo, group)
                        val next = group + 1
                        val slotCount = (if (next < reader.c) groupInfo[next * 5 + 4] else reader.e) - start
                        var slot = 0
                        while (slot < slotCount) {
                            val data = reader.h(group, slot)
                            if (data === this.second || (data as? runtime.state.E0_2)?.g() === this.second) {
                                found = v0.j_2(group, slot)
                                break@groups
                            }
                            slot++
                        }
                        group = next
                    }
                } finally {
                    // The reader is closed even if a lookup throws. The path lookup below opens
                    // and closes its own reader the same way.
                    reader.c()
                }
                val list: List<*>
                if (found != null) {
                    val groupIndex = found.a
                    val slotIndex = found.b
                    val pathReader = table.j()
                    val path: ArrayList<*>
                    try {
                        path = a8.b_2.J(pathReader, groupIndex, slotIndex)
                    } finally {
                        pathReader.c()
                    }
                    list = T7.q_2.v0(path, composition.I())
                } else {
                    list = emptyList<Nothing>()
                }
                // With no match the list is empty, but composition.C is still returned inside the
                // v0.a_2.
                return v0.a_2(composition.C, list)
            }
            19 -> {
                val viewModel = this.first as VideoPlayerViewModel
                val episode = this.second as EpisodioLista
                // A PlayEpisodeTask for this view model and episode is handed to x9.A_2.w,
                // together with a scope obtained from the view model through
                // androidx.lifecycle.V_2.i.
                x9.A_2.w(androidx.lifecycle.V_2.i(viewModel), null, null, PlayEpisodeTask(viewModel, episode, null), 3)
                return unit
            }
            20 -> {
                val node = this.first as x.A_2
                val shape = node.G
                val owner = this.second as W0.I_2
                // node.L is recomputed through node.G.a from owner.p.e(), the owner's layout
                // direction and the owner itself.
                node.L = shape.a(owner.p.e(), owner.layoutDirection, owner)
                return unit
            }
            21 -> {
                val local = U0.f0_2.a
                val value = W0.l.h(this.second as x.a0, local)
                (this.first as Ref.ObjectRef<Any?>).element = value
                return unit
            }
            22 -> {
                val context = this.second as Context
                val text = Uri.encode("Hola, quiero pasarme a Premium en BranoDor.")
                // first is inserted into the link unencoded, while the greeting is encoded with
                // Uri.encode before it is appended.
                val uri = Uri.parse("https://wa.me/" + (this.first as String) + "?text=" + text)
                // runCatching drops any failure from startActivity, for example when no app can
                // handle the VIEW intent, and the tap then does nothing visible.
                runCatching {
                    context.startActivity(Intent("android.intent.action.VIEW", uri))
                }
                return unit
            }
            23 -> {
                (this.first as Dialog).dismiss()
                (this.second as TvActivity).finishAffinity()
                // exit(0) ends the whole process after the dialog is dismissed and the task's
                // activities are finished, so the return below is not reached.
                Runtime.getRuntime().exit(0)
                return unit
            }
            24 -> {
                val fragment = this.first as HomeFragment
                // The gate dialog, if one is shown, is dismissed before the link opens. The link
                // uses the whatsapp field of the free-access state and the same greeting as kind
                // 22.
                fragment.premiumGateDialog?.dismiss()
                val uri = Uri.parse(
                    "https://wa.me/" + (this.second as FreeAccessState).whatsapp
                            + "?text=" + Uri.encode("Hola, quiero pasarme a Premium en BranoDor.")
                )
                runCatching {
                    fragment.startActivity(Intent("android.intent.action.VIEW", uri))
                }
                return unit
            }
            else -> {
                (this.first as (QualityOption) -> Any?).invoke(this.second as QualityOption)
                return unit
            }
        }
    }
}
