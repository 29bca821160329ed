/*
 * Passes one fixed string, or in one case an icon, to a composable call chosen by index. Ten
 * shared instances with indexes 0 to 9 are created once and reused, and ResellerComposables wraps
 * each of them in a d_2. invoke receives a Composer and an int of changed flags. Every branch
 * either skips or makes one W4_2.b or h1_2.a call before returning Unit. The instances hold no
 * state besides index, so one instance can be invoked any number of times.
 */
package app.password;

import player.W4_2;
import player.h1_2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

public final class ResellerTextContent implements Function2 {
    /**
     * These static fields are built when the class initializes, so they exist before
     * ResellerComposables wraps them.
     */
    public static final ResellerTextContent resellerPanelText = new ResellerTextContent(0);
    public static final ResellerTextContent newPasswordText = new ResellerTextContent(1);
    public static final ResellerTextContent deleteAccountText = new ResellerTextContent(2);
    public static final ResellerTextContent createAccountText = new ResellerTextContent(3);
    public static final ResellerTextContent whatsappRequiredText = new ResellerTextContent(4);
    public static final ResellerTextContent usernameLabelText = new ResellerTextContent(5);
    public static final ResellerTextContent supportPhoneText = new ResellerTextContent(6);
    public static final ResellerTextContent supportPhoneAltText = new ResellerTextContent(7);
    public static final ResellerTextContent passwordLabelText = new ResellerTextContent(8);
    public static final ResellerTextContent backLabelText = new ResellerTextContent(9);
    /**
     * index is set once in the constructor and never changes, so each shared instance always takes
     * the same branch.
     */
    public final int index;

    public ResellerTextContent(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        int i = index;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Declared once and assigned inside whichever branch tests the skip condition.
        Composer composerImpl;
        // Each case skips its content when nothing changed and the composer allows skipping
        switch (i) {
            case 0:
                // Each case first checks that the low two bits of the changed flags equal 2, and
                // only when that test passes does it ask the composer whether it may skip.
                if ((intValue & 3) == 2) {
                    composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Cases 0, 2 and 3 pass D0.v_2.d and the same trailing numbers, differing only in
                // the string.
                W4_2.b("Mi panel de revendedor", null, D0.v_2.d, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                return unit;
            case 1:
                if ((intValue & 3) == 2) {
                    composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Cases 1, 4, 8 and the default pass 0L where cases 0, 2 and 3 pass D0.v_2.d, plus
                // different trailing numbers. Among themselves only the string differs.
                W4_2.b("Nueva contrase\u00f1a (m\u00edn. 4)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return unit;
            case 2:
                if ((intValue & 3) == 2) {
                    composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                W4_2.b("Eliminar cuenta", null, D0.v_2.d, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                return unit;
            case 3:
                if ((intValue & 3) == 2) {
                    composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                W4_2.b("Crear nueva cuenta", null, D0.v_2.d, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                return unit;
            case 4:
                if ((intValue & 3) == 2) {
                    composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                W4_2.b("WhatsApp del cliente (obligatorio)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return unit;
            case 5:
                if ((intValue & 3) == 2) {
                    composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Index 5 is the only case that does not call W4_2.b. It passes the auto-mirrored
                // ArrowBack icon, the label "Atrás" and D0.v_2.d to h1_2.a.
                h1_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Atr\u00e1s", null, D0.v_2.d, composer, 3120, 4);
                return unit;
            case 6:
                if ((intValue & 3) == 2) {
                    composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Cases 6 and 7 are identical, both passing the same digit string with
                // ResellerScreensKt.mutedTextColor, so supportPhoneText and supportPhoneAltText
                // give the same output.
                W4_2.b("51999888777", null, ResellerScreensKt.mutedTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                return unit;
            case 7:
                if ((intValue & 3) == 2) {
                    composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                W4_2.b("51999888777", null, ResellerScreensKt.mutedTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                return unit;
            case 8:
                if ((intValue & 3) == 2) {
                    composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Index 8 passes "Contraseña". It and the default below are the plain labels that
                // ResellerComposables exposes as footerLambda and closeLambda.
                W4_2.b("Contrase\u00f1a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return unit;
            default:
                if ((intValue & 3) == 2) {
                    composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Reached for index 9 and for any index outside 0 to 8.
                W4_2.b("Usuario", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return unit;
        }
    }
}
