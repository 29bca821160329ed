/*
 * Compose content lambda that takes a Composer and a changed-flags int; kind chooses among
 * twenty-one branches. Every branch either skips or calls player.W4_2.b with some text, the
 * composer and integer arguments. Most branches pass the message field unchanged with the same
 * default arguments. Branch 3 surrounds the message with fixed text, and branch 11 replaces it
 * with one of two fixed texts chosen by nullness. Branches 7, 9, 11, 12 and 15 also change other
 * arguments.
 */
package app.livetv;

import androidx.compose.runtime.Composer;

import app.account.LoginScreenKt;
import app.profile.edit.ProfileScreens;
import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenewalMessageContent implements Function2 {
    public final int kind;
    /**
     * Passed unchanged by most branches. Branch 3 hands it on together with fixed strings, and in
     * branch 11 only whether it is null matters.
     */
    public final String message;

    /**
     * kind is not range-checked; any value outside 0 to 19 takes the default branch.
     */
    public RenewalMessageContent(String message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch skips to the group end when the composer reports nothing changed.
        int changed = ((Number) changedArg).intValue();
        // Only the low two bits of changed are read, plus bit 0 in branch 5.
        String message = this.message;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Worked example: changed 2 gives 2 & 3 = 2, so the call is skipped when
                // getSkipping() is true. changed 0 or 1 gives a value other than 2, so the call
                // runs even while the composer is skipping.
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Plain call: the text, default zeros and nulls, the composer, then 0, 0 and
                    // 262142. Every branch that changes an argument also changes this last
                    // integer.
                    player.W4_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    player.W4_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    player.W4_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // The prefix builder, the message and the suffix about logging in with the PIN
                    // are all given to d_2.l. Its result is passed on instead of the bare message.
                    String text = androidx.recyclerview.widget.d_2.l(new StringBuilder("Usuario: "), message,
                            "\nEl cliente ya puede iniciar sesión con su PIN.");
                    player.W4_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    player.W4_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                // Branch 5 asks the composer through shouldExecute, passing whether the low bits
                // differ from 2 and bit 0 of changed, instead of testing getSkipping itself.
                boolean force = (changed & 3) != 2;
                int changedBit = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(force, changedBit)) {
                    player.W4_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    player.W4_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Same as the plain call except for the ProfileScreens.TextSubdued color and
                    // the 384 and 262138 integers that come with it.
                    long color = ProfileScreens.TextSubdued;
                    player.W4_2.b(message, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    player.W4_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Like branch 7, but the color comes from ThemeColors.pink.
                    long color = ThemeColors.pink;
                    player.W4_2.b(message, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    player.W4_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    String text;
                    // A non-null message selects the WhatsApp renewal text and null selects the
                    // seller text; message itself is not passed.
                    if (message != null) {
                        text = "Renuévalo por WhatsApp para seguir disfrutando BranoDor. Mientras tanto puedes ver lo que ya descargaste.";
                    } else {
                        text = "Contacta a tu vendedor para renovarlo. Mientras tanto puedes ver lo que ya descargaste.";
                    }
                    // The color is LoginScreenKt.lavender, with the same 384 and 262138 pair as
                    // the other colored branches.
                    player.W4_2.b(text, null, LoginScreenKt.lavender, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Branch 12 changes the ninth and eleventh arguments to 2 and 1, and ends with
                    // 24960 and 241662.
                    player.W4_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    player.W4_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    player.W4_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Branch 15 changes only the eleventh argument, to 1, and ends with 24576 and
                    // 245758.
                    player.W4_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 24576, 245758);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    player.W4_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    player.W4_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    player.W4_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    player.W4_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Any kind above 19, or any negative kind, reaches this plain call.
                    player.W4_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
