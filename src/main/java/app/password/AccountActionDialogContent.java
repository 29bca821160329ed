/*
 * Chooses by index which account-related string to hand to W4_2.b: a delete confirmation message,
 * a password-reset title or a plan-activation title, each built from the account's username. Each
 * call gets a Composer and an int of changed flags. Every branch either skips or makes exactly one
 * W4_2.b call, then returns Unit.
 */
package app.password;

import com.branodor.features.auth.data.model.RevendedorCuenta;
import player.W4_2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class AccountActionDialogContent implements Function2 {
    public final int index;
    public final RevendedorCuenta account;

    public AccountActionDialogContent(RevendedorCuenta revendedorCuenta, int i) {
        this.index = i;
        this.account = revendedorCuenta;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        int i = index;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Composer composerImpl = (Composer) composer;
        RevendedorCuenta revendedorCuenta = account;
        // Index 0 selects the delete message and 1 the reset title. Any other value, such as 2 or
        // -1, falls to the plan-activation title.
        switch (i) {
            case 0:
                // When the low two bits of the changed flags equal 2 and the composer reports
                // skipping, the text is left as previously composed.
                if ((intValue & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return unit;
                }
                W4_2.b(u.a_2.n("\u00bfEliminar la cuenta \u00ab", revendedorCuenta.getUsername(), "\u00bb? Esta acci\u00f3n no se puede deshacer."), null, ResellerScreensKt.mutedTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                return unit;
            case 1:
                if ((intValue & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return unit;
                }
                W4_2.b(B1.c_2.o("Restablecer clave \u2014 ", revendedorCuenta.getUsername()), null, D0.v_2.d, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                return unit;
            default:
                if ((intValue & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return unit;
                }
                W4_2.b(B1.c_2.o("Activar plan \u2014 ", revendedorCuenta.getUsername()), null, D0.v_2.d, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                return unit;
        }
    }
}
