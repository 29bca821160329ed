/*
 * Runs one of four no-argument actions chosen by kind, casting first, second and third to the
 * types that action expects. The actions are: open a WhatsApp chat about Premium, start an update
 * install from HomeFragment's session view model, resume pending requests on a node chain, or
 * start an update install from a z5.k view model. Passing arguments of the wrong type for a kind
 * fails with ClassCastException.
 */
package app.ui2

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.heartbeat.FreeAccessState
import app.ui.compat.UpdateInfo
import com.branodor.app.MainActivity
import kotlinx.coroutines.launch
import z.n2_2
import app.main.InstallUpdateCoroutine
import java.util.NoSuchElementException

/**
 * Acciones sin argumentos agrupadas en una sola clase; kind elige cuál se ejecuta.
 */
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> run {
            val act = second as MainActivity
            val showPremium = third as androidx.compose.runtime.MutableState<Boolean>
            // The flag is cleared first, so it stays cleared even if no app handles the link.
            // runCatching discards that failure.
            showPremium.value = false
            val number = (first as FreeAccessState).whatsapp
            val uri = Uri.parse(
                "https://wa.me/$number?text=" + Uri.encode("Hola, quiero pasarme a Premium en ExampleTV."))
            runCatching {
                act.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            Unit
        }
        1 -> run {
            val fragment = first as HomeFragment
            val collectorVm = fragment.getSessionViewModel()
            val context = fragment.requireContext()
            val info = second as UpdateInfo
            // The install runs in the view model's scope, so dismissing the dialog right after
            // does not cancel it.
            collectorVm.viewModelScope.launch(block = InstallUpdateCoroutine(collectorVm, context, info))
            (third as Dialog).dismiss()
            Unit
        }
        2 -> run {
            val nodeChain = first as z.E_2
            val queue = nodeChain.I
            // Reanuda las peticiones pendientes, de la última a la primera, mientras ya sean visibles.
            while (true) {
                val access = queue.a
                var size = access.r
                if (size == 0) {
                    break
                }
                if (size == 0) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                size--
                val requestBounds = (access.p[size] as z.B_2).a.invoke() as androidx.compose.ui.geometry.Rect?
                if (requestBounds != null && !z.E_2.R0(nodeChain, requestBounds, 0L, 0L, 3)) {
                    break
                }
                val pending = queue.a
                (pending.k(pending.r - 1) as z.B_2).b.resumeWith(Result.success(Unit))
            }
            // J stays set until the rect from H passes the same R0 check.
            if (nodeChain.J) {
                val focused = nodeChain.H.invoke() as androidx.compose.ui.geometry.Rect?
                if (focused != null && z.E_2.R0(nodeChain, focused, 0L, 0L, 3)) {
                    nodeChain.J = false
                }
            }
            val delta = z.E_2.P0(nodeChain, third as z.y_2, 0L)
            val changesReceived = second as n2_2
            changesReceived.e = delta
            Unit
        }
        else -> run {
            val viewModel = first as z5.k
            val info = third as UpdateInfo
            val context = second as Context
            viewModel.viewModelScope.launch(block = InstallUpdateCoroutine(viewModel, context, info))
            Unit
        }
    }
}
