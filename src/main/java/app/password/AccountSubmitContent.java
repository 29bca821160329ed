/*
 * Feeds f3_2.b the click handler, an enabled flag and ResellerComposables.submitLambda as content
 * for submitting an account form. The handler is a remembered CrearCuentaClick built from the view
 * model, the account, the name and password states, the validate flag and the submit state. It is
 * rebuilt only when one of its keyed inputs changes or nothing is remembered yet.
 */
package app.password;

import androidx.compose.foundation.layout.PaddingValues;
import com.branodor.features.auth.data.model.RevendedorCuenta;
import player.f3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccountSubmitContent implements Function2 {
    public final PasswordViewModel viewModel;
    public final RevendedorCuenta account;
    public final MutableState nameState;
    public final MutableState passwordState;
    public final boolean validate;
    public final MutableState submitState;

    public AccountSubmitContent(PasswordViewModel passwordViewModel, RevendedorCuenta revendedorCuenta, MutableState mutableState, MutableState mutableState2, boolean validateInput, MutableState mutableState3) {
        this.viewModel = passwordViewModel;
        this.account = revendedorCuenta;
        this.nameState = mutableState;
        this.passwordState = mutableState2;
        this.validate = validateInput;
        this.submitState = mutableState3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Composer composerImpl = (Composer) composer;
        if ((intValue & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return unit;
        }
        composerImpl.startReplaceGroup(-1224400529);
        PasswordViewModel passwordViewModel = viewModel;
        boolean changed = composerImpl.changedInstance(passwordViewModel);
        RevendedorCuenta revendedorCuenta = account;
        // Bitwise | rather than || runs every changed check on each pass, so the same checks
        // happen in the same order every composition. submitState is not among the keys, so a new
        // submitState alone reuses the old click.
        boolean changed2 = changed | composerImpl.changed(revendedorCuenta) | composerImpl.changed(nameState);
        State password = passwordState;
        boolean changed3 = changed2 | composerImpl.changed(password) | composerImpl.changed(validate);
        Object rememberedValue = composerImpl.rememberedValue();
        if (changed3 || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new CrearCuentaClick(passwordViewModel, revendedorCuenta, nameState, passwordState, validate, submitState);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        composerImpl.endReplaceGroup();
        // With validate true, an 8-character password yields false for the third argument and a
        // 9-character one yields true. With validate false the password is never read, so it need
        // not hold a String.
        PaddingValues buttonDefault = player.B_2.a;
        // When validation is on, the button stays disabled until at least 9 characters are entered
        f3_2.b((Function0) rememberedValue, null, !validate || ((String) password.getValue()).length() >= 9, null, player.B_2.a(ResellerScreensKt.highlightColor, 0L, composer, 14), null, null, null, ResellerComposables.submitLambda, composer, 805306368, 490);
        return unit;
    }
}
