/*
 * Acts as one shared one-argument function whose body is chosen by tipo, with primero and segundo
 * as its captured values. Types 0, 2, 3 and 5, and any other unknown value, read the element of
 * segundo at the integer argument and pass it to primero; the fallback then returns "section"
 * instead of that result. Type 1 draws an id from a counter under a lock and hands it on with both
 * callbacks. Type 4 handles remote-control keys for the player and returns whether the key was
 * consumed.
 */
package app.password

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import app.player.ui.PlayerState
import player.PlayerViewModel
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

/** Función de un argumento que comparten varios lambdas; [tipo] elige qué cuerpo se ejecuta. */
class SwitchLambda(
    val tipo: Int,
    val primero: Any?,
    val segundo: Any?,
) : (Any?) -> Any? {

  /**
   * The casts cannot be checked at runtime, so a tipo paired with the wrong captured values fails
   * only when the function is called.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(arg: Any?): Any? {
    return when (tipo) {
      0 -> {
        // A non-Number argument throws ClassCastException; an index outside the list throws
        // IndexOutOfBoundsException.
        val index = (arg as Number).toInt()
        val item = (segundo as List<*>)[index]
        (primero as (Any?) -> Any?).invoke(item)
      }
      1 -> {
        val invalid = arg as u0.k
        // Read and increment happen under one lock, so callers locking the same object never get
        // the same value; for example, a counter at 5 yields id 5 and leaves 6.
        val id = synchronized(u0.m_2.c) {
          val actual = u0.m_2.e
          u0.m_2.e = 1 + actual
          actual
        }
        // Either callback may be null, since both casts are to nullable types.
        u0.c_2(id, invalid, primero as ((Any) -> Unit)?, segundo as ((Any) -> Unit)?)
      }
      2 -> {
        val index = (arg as Number).toInt()
        val item = (segundo as List<*>)[index]
        (primero as (Any?) -> Any?).invoke(item)
      }
      3 -> {
        val index = (arg as Number).toInt()
        val item = (segundo as List<*>)[index]
        (primero as (Any?) -> Any?).invoke(item)
      }
      4 -> {
        // Teclas del mando en el reproductor; solo se atiende la pulsación (KeyDown)
        val evento = arg as ComposeKeyEvent
        val keyEvent = evento.nativeKeyEvent
        // Returning false leaves key-up and other events unconsumed, so each press acts only once.
        if (evento.type != KeyEventType.KeyDown) return false
        val estado = segundo as MutableState<PlayerState>
        val controlesVisibles = estado.value.controlesVisibles
        // Open menus, settings, channel list, a dialog, loading or a locked player all return
        // false, so the key passes on to those layers.
        if (estado.value.mostrandoMenu || estado.value.mostrandoAjustes || estado.value.mostrandoCanales) return false
        if (estado.value.dialogo != null || estado.value.cargando) return false
        if (estado.value.bloqueado) return false
        val viewModel = primero as PlayerViewModel
        when (keyEvent.keyCode) {
          KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {
            // A null config or an empty canalesZap means no zap list, even when live.
            val zapDisponible = estado.value.enVivo && !estado.value.config?.canalesZap.isNullOrEmpty()
            // Enter is checked in priority order: pending action, then retry after an error, then
            // the zap list, and visible controls keep Enter for the focused control.
            if (estado.value.accionPendiente != null) {
              viewModel.ejecutarAccionPendiente()
              true
            } else if (estado.value.mensajeError.isNotEmpty()) {
              viewModel.reintentar()
              true
            } else if (zapDisponible) {
              viewModel.mostrarCanalesZap()
              true
            } else if (controlesVisibles) {
              false
            } else {
              viewModel.mostrarControles()
              true
            }
          }
          KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
            viewModel.togglePlayPause()
            true
          }
          // During live playback rewind and fast-forward are still consumed but do nothing;
          // otherwise they seek by 10000 in either direction.
          KeyEvent.KEYCODE_MEDIA_REWIND -> {
            if (!estado.value.enVivo) {
              viewModel.seekBy(-10000L)
            }
            true
          }
          KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
            if (!estado.value.enVivo) {
              viewModel.seekBy(10000L)
            }
            true
          }
          KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE -> {
            viewModel.togglePlayPause()
            true
          }
          // With controls hidden, up and down are always consumed, but show the info only when not
          // live.
          KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
            if (controlesVisibles) {
              false
            } else {
              if (!estado.value.enVivo) {
                viewModel.mostrarInfo()
              }
              true
            }
          }
          // Left opens the zap list when live and one exists, seeks back 10000 when not live, and
          // otherwise passes on.
          KeyEvent.KEYCODE_DPAD_LEFT -> {
            if (!controlesVisibles && estado.value.enVivo &&
              !estado.value.config?.canalesZap.isNullOrEmpty()
            ) {
              viewModel.mostrarCanalesZap()
              true
            } else if (!controlesVisibles && !estado.value.enVivo) {
              viewModel.seekBy(-10000L)
              true
            } else {
              false
            }
          }
          // Right has no live branch, so during live playback it is never consumed.
          KeyEvent.KEYCODE_DPAD_RIGHT -> {
            if (!controlesVisibles && !estado.value.enVivo) {
              viewModel.seekBy(10000L)
              true
            } else {
              false
            }
          }
          else -> false
        }
      }
      5 -> {
        val index = (arg as Number).toInt()
        val item = (segundo as List<*>)[index]
        (primero as (Any?) -> Any?).invoke(item)
      }
      else -> {
        // Whatever primero returns is dropped here; this branch always yields "section".
        val index = (arg as Number).toInt()
        val item = (segundo as List<*>)[index]
        (primero as (Any?) -> Any?).invoke(item)
        "section"
      }
    }
  }
}
