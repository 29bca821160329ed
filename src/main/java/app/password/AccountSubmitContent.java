package app.password;

import D.z0_2;
import com.branodor.features.auth.data.model.RevendedorCuenta;
import player.f3_2;
import runtime.state.I_2;
import runtime.state.Y0;
import runtime.state.a0;
import g8.a_2;
import g8.n_2;

public final class AccountSubmitContent implements n_2 {
    public final PasswordViewModel viewModel;
    public final RevendedorCuenta account;
    public final a0 nameState;
    public final a0 passwordState;
    public final boolean validate;
    public final a0 submitState;

    public AccountSubmitContent(PasswordViewModel passwordViewModel, RevendedorCuenta revendedorCuenta, a0 mutableState, a0 mutableState2, boolean validateInput, a0 mutableState3) {
        this.viewModel = passwordViewModel;
        this.account = revendedorCuenta;
        this.nameState = mutableState;
        this.passwordState = mutableState2;
        this.validate = validateInput;
        this.submitState = mutableState3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        g0.l composer = (g0.l) composerArg;
        int intValue = ((Number) changedArg).intValue();
        S7.r unit = S7.r.a;
        I_2 composerImpl = (I_2) composer;
        if ((intValue & 3) == 2 && composerImpl.E()) {
            composerImpl.V();
            return unit;
        }
        composerImpl.b0(-1224400529);
        PasswordViewModel passwordViewModel = viewModel;
        boolean changed = composerImpl.h(passwordViewModel);
        RevendedorCuenta revendedorCuenta = account;
        // The non-short-circuit | runs every h/f/g check on each pass, even after one has already
        // reported a change.
        boolean changed2 = changed | composerImpl.f(revendedorCuenta) | composerImpl.f(nameState);
        Y0 password = passwordState;
        boolean changed3 = changed2 | composerImpl.f(password) | composerImpl.g(validate);
        Object rememberedValue = composerImpl.P();
        // submitState is not in the check, so a new submitState on its own keeps the earlier
        // CrearCuentaClick.
        if (changed3 || rememberedValue == g0.k.a) {
            rememberedValue = new CrearCuentaClick(passwordViewModel, revendedorCuenta, nameState, passwordState, validate, submitState);
            composerImpl.m0(rememberedValue);
        }
        composerImpl.p(false);
        z0_2 buttonDefault = player.B_2.a;
        // When validation is on, the button stays disabled until at least 9 characters are entered
        f3_2.b((a_2) rememberedValue, null, !validate || ((String) password.getValue()).length() >= 9, null, player.B_2.a(ResellerScreensKt.highlightColor, 0L, composer, 14), null, null, null, ResellerComposables.submitLambda, composer, 805306368, 490);
        return unit;
    }
}
