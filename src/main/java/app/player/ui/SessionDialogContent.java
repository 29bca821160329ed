/*
 * Composable text blocks in Spanish, each passing one fixed message to W4_2.b with the given
 * composer. The three shared instances pick the message by variant: 0 says the account is in use
 * on another device, 1 asks whether the viewer is still there, and any other value says the plan's
 * limit of simultaneous streams was reached and asks whether to close the other sessions and keep
 * watching here.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;

import player.W4_2;

public final class SessionDialogContent implements kotlin.jvm.functions.Function2 {
    public static final SessionDialogContent INSTANCE = new SessionDialogContent(0);
    public static final SessionDialogContent STILL_WATCHING = new SessionDialogContent(1);
    public static final SessionDialogContent SESSION_LIMIT = new SessionDialogContent(2);
    public final int variant;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Every branch uses the same skip rule: skipToGroupEnd only when the low two bits
                // of the changed mask equal 2 and the composer is skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    W4_2.b("Cuenta en uso en otro dispositivo", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    W4_2.b("¿Sigues ahí?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                    break;
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                    break;
                }
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer3).getSkipping()) {
                    W4_2.b("Tu plan permite un número limitado de reproducciones simultáneas y se alcanzó el tope. ¿Cerrar las otras sesiones y continuar viendo aquí?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                    break;
                } else {
                    ((Composer) composer3).skipToGroupEnd();
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The constructor is public, so any variant other than 0 and 1 shows the session-limit
     * message.
     */
    public SessionDialogContent(int variant) {
        this.variant = variant;
    }
}
