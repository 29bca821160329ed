/*
 * Stores a callback's value in one MutableState, with kind choosing the cast and any clean-up
 * before the write. Most kinds cast to String or U0.w_2 and assign; some trim, uppercase, keep
 * only digits or cap the length. Kind 2 passes the value to a function held in the state, kind 5
 * clears and runs a held callback, and kind 22 reads a profile id without writing. Unlisted kinds
 * store the value as a String.
 */
package app.playback

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.profiles.manage.ManageProfilesState
import com.branodor.features.auth.data.model.PerfilModel

/**
 * Writes an incoming value into [state]; [kind] selects how the value is read and filtered.
 */
class StateSetterLambda(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> {
                val snapshot = value as W.h_2
                // Writes b when the snapshot's c flag is set, otherwise a.
                state.value = if (snapshot.c) snapshot.b else snapshot.a
            }
            1 -> {
                val list = value as List<*>
                state?.value = list
            }
            2 -> {
                val viewport = value as C0.b_2
                (state.value as (C0.b_2) -> Any?)(viewport)
            }
            3 -> state.value = value as U0.w_2
            4 -> state.value = value as U0.w_2
            // Clears the stored callback, then runs it once.
            5 -> {
                (value as Boolean)
                val returnHandler = state.value as (() -> Any?)?
                state.value = null
                returnHandler?.invoke()
            }
            6 -> state.value = value as U0.w_2
            // Only true acts, and it writes false; false leaves the state unchanged.
            7 -> if (value as Boolean) state.value = false
            8 -> state.value = value as String
            9 -> state.value = value as String
            // " ab1 " becomes "AB1"; longer input keeps its first 20 characters after trimming.
            27 -> state.value = (value as String).trim().uppercase().take(20)
            28 -> state.value = (value as String).filter { it.isDigit() }
            10 -> state.value = value as U0.w_2
            // Keeps the first three digits: "a1b2c3d4" gives "123".
            11 -> state.value = (value as String).filter(Char::isDigit).take(3)
            12 -> state.value = (value as String)
                .filter { it.isDigit() }.take(4)
            13 -> state.value = (value as String)
                .filter { it.isDigit() }.take(9)
            14 -> state.value = (value as String).take(80)
            15 -> state.value = (value as String).uppercase().take(20)
            16 -> state.value = value as Boolean
            // A null value is ignored rather than clearing the state.
            17 -> if (value != null) state.value = value as Uri
            18 -> state.value = (value as String).filter { it.isDigit() }.take(20)
            19 -> state.value = value as String
            20 -> state.value = value as String
            21 -> state.value = value as String
            22 -> {
                val index = value as Int
                // The only branch that returns something other than Unit: the id of the profile at
                // that index.
                return ((state.value as ManageProfilesState).profiles[index] as PerfilModel).id
            }
            23 -> state.value = value as String
            24 -> state.value = (value as String).trim().toString()
            25 -> state.value = value as String
            26 -> state.value = (value as String).trim()
            else -> state.value = value as String
        }
        return Unit
    }
}
