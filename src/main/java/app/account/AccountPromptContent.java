/*
 * Supplies three Function2 singletons that each pass one fixed Spanish string to W4_2.b, with the
 * branch chosen by the kind set at construction. invoke receives a Composer and a changed mask. It
 * runs the call unless the mask's low two bits equal 2 and the composer is skipping, in which case
 * it calls skipToGroupEnd. It always returns Unit.INSTANCE.
 */
package app.account;

import D0.v_2;

import kotlin.Unit;

import player.W4_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AccountPromptContent implements Function2 {

    public static final AccountPromptContent emailPrompt = new AccountPromptContent(0);

    public static final AccountPromptContent planExpiredPrompt = new AccountPromptContent(1);

    public static final AccountPromptContent passwordPrompt = new AccountPromptContent(2);

    /**
     * Selects the branch in invoke: 0 is the email prompt and 1 the plan-expired text; every other
     * value, including 2, falls to the password branch.
     */
    public final int kind;

    public AccountPromptContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Skip the text when the composer reports nothing changed
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    W4_2.b("Email, celular o usuario", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                // Example: changedArg 2 while getSkipping() is true gives 2 & 3 == 2, so the group
                // is skipped; changedArg 0 or 1 runs the call whether or not the composer is
                // skipping.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    // Unlike the other two branches, this one passes v_2.d as the third argument
                    // and uses the integers 390 and 262138 in place of 6 and 262142.
                    W4_2.b("Tu plan venció", null, v_2.d, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 390, 0, 262138);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer) composer3).getSkipping()) {
                    W4_2.b("Contraseña", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                } else {
                    ((Composer) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
