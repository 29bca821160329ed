/*
 * Composable body of the registration button. It builds the click action from the five form
 * states, and enables the button only when not loading and the form passes its checks. Its content
 * is PlayPauseButtonContent, driven by loading.
 */
package app.password

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.components.PlayPauseButtonContent
import registration.RegisterClickAction

class RegisterButtonContent(
    private val submitAction: (String, String, String, Boolean, String) -> Unit,
    private val loading: Boolean,
    private val userState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val planState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val contactState: MutableState<String>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        val composer = p0
        // When the low two bits of p1 equal 0b10 and the composer allows skipping, the previous
        // output is kept and the button is not rebuilt.
        if (p1 and 0b0011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Example of the enabled check with loading false: user " ab " trims to 2 characters
            // and stays disabled. User "abc" with password "1234" and plan "free" enables it even
            // with a blank contact.
            Button(
                onClick =
                    remember(submitAction) {
                        // Keyed only on submitAction, so the same RegisterClickAction instance is
                        // reused across recompositions until submitAction changes.
                        RegisterClickAction(
                            submitAction,
                            userState,
                            passwordState,
                            planState,
                            phoneState,
                            contactState,
                        )
                    },
                // A contact is required unless the free plan is chosen.
                enabled =
                    !loading &&
                        userState.value
                            .trim()
                            .length >= 3 &&
                        passwordState.value.length >= 4 &&
                        (contactState.value.isNotBlank() || planState.value == "free"),
                colors = ButtonDefaults.buttonColors(containerColor = registerButtonColor),
                content =
                    q0.e_2.e(259577005, PlayPauseButtonContent(loading, 2), composer)
                        as @Composable RowScope.() -> Unit,
            )
        }
    }
}
