/*
 * Single-argument callback whose behavior is picked by kind. Kinds 0–3, 5 and 8–10 write the input
 * (a String, a digit-filtered String or a Boolean) into state. Kinds 4, 6 and 7 add rows to a
 * LazyListScope. Any other kind applies the Float function held in state to the input.
 */
package app.password

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import common.IndexedContentType
import listing.ChipItemContent
import listing.ListContentType
import listing.ListItemContent
import listing.ListState
import listing.chipOptions
import listing.emptyListItem
import listing.filterChips

/**
 * input must have the type its kind expects, or the cast throws ClassCastException.
 */
class StateUpdateLambda(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val text = input as String
                state.value = text
            }
            1 -> {
                val text = input as String
                state.value = text
            }
            2 -> {
                val text = input as String
                state.value = text
            }
            // Phone-style field: "987-654 321" is stored as "987654321", and text with no digits
            // leaves state empty.
            3 -> {
                val text = input as String
                val digitsOnly = text.filter { it.isDigit() }
                state.value = digitsOnly
            }
            // Adds one row per chipOptions entry, each drawn by ChipItemContent with flag 0 and
            // sharing state; kind 7 does the same for filterChips with flag 1.
            4 -> {
                val scope = input as LazyListScope
                val options = chipOptions
                scope.items(
                    options.size,
                    null,
                    IndexedContentType(28, options),
                    composableLambdaInstance(802480018, true, ChipItemContent(options, state, 0))
                        as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
            5 -> {
                val text = input as String
                state.value = text
            }
            6 -> {
                val scope = input as LazyListScope
                // state must hold a ListState here; an empty items list produces a single
                // emptyListItem row instead of zero rows.
                if ((state.value as ListState).items.isEmpty()) {
                    scope.item(content = emptyListItem)
                } else {
                    val entries = (state.value as ListState).items
                    scope.items(
                        entries.size,
                        null,
                        ListContentType(1, entries),
                        composableLambdaInstance(802480018, true, ListItemContent(1, entries))
                            as @Composable LazyItemScope.(Int) -> Unit,
                    )
                }
            }
            7 -> {
                val scope = input as LazyListScope
                val chips = filterChips
                scope.items(
                    chips.size,
                    null,
                    ListContentType(0, chips),
                    composableLambdaInstance(802480018, true, ChipItemContent(chips, state, 1))
                        as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
            8 -> {
                val text = input as String
                state.value = text
            }
            // Kinds 9 and 10 store the Boolean input unchanged.
            9 -> {
                val checked = input as Boolean
                state.value = checked
            }
            10 -> {
                val checked = input as Boolean
                state.value = checked
            }
            else -> {
                // Forwards to the function currently held in the state.
                val value = input as Float
                // Only this branch returns something other than Unit: with a state function that
                // doubles its input, 1.5f returns 3.0f.
                return (state.value as (Float) -> Float)(value)
            }
        }
        return Unit
    }
}
