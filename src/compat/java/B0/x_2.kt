// Compat for `B0.x_2.a`, R8's static form of androidx.compose.ui.focus.FocusRequester.requestFocus() (x_2 is the R8
// name of FocusRequester; the call compiles to the value-class-mangled requestFocus-3ESFkO8$default, which Java can't
// name). It hands on to requestFocus().
@file:JvmName("x_2")

package B0

import androidx.compose.ui.focus.FocusRequester

fun a(requester: FocusRequester) {
    requester.requestFocus()
}
