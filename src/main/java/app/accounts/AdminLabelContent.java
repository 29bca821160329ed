/*
 * Supplies the fixed labels and icons of the account admin screens as thirteen shared Function2
 * instances, one for each operation code from 0 to 12. Each instance is wrapped in a q0.d_2 field
 * of AdminButtonStyles, AdminComposableCache or AdminMenuStyles. On each invoke it reads the
 * Composer from p1 and a number from p2. It then passes either a Spanish string to W4_2.b or an
 * icon vector with its description to h1_2.a, or it calls skipToGroupEnd when the skip check
 * allows. No instance keeps state beyond its code, so one object can serve every screen that uses
 * it.
 */
package app.accounts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import player.W4_2;
import player.h1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.RefreshKt;

// Text and icon contents of the account admin screens; operation selects which one.
public final class AdminLabelContent implements Function2 {

    /**
     * Fixed at construction and read only by the switch in invoke; nothing changes it later.
     */
    public final int operation;

    /**
     * Shared instances, one per code, which the styles classes reference instead of building new
     * ones, so a given label always maps to the same object.
     */
    public static final AdminLabelContent adminTitle     = new AdminLabelContent(0);
    public static final AdminLabelContent backLabel       = new AdminLabelContent(1);
    public static final AdminLabelContent createFailedLabel    = new AdminLabelContent(2);
    public static final AdminLabelContent accountCreatedLabel = new AdminLabelContent(3);
    public static final AdminLabelContent createVipLabel  = new AdminLabelContent(4);
    public static final AdminLabelContent pinLabel        = new AdminLabelContent(5);
    public static final AdminLabelContent userLabel       = new AdminLabelContent(6);
    public static final AdminLabelContent returnLabel     = new AdminLabelContent(7);
    public static final AdminLabelContent errorLabel      = new AdminLabelContent(8);
    public static final AdminLabelContent refreshOkLabel  = new AdminLabelContent(9);
    public static final AdminLabelContent reloadListLabel = new AdminLabelContent(10);
    public static final AdminLabelContent cancelLabel     = new AdminLabelContent(11);
    public static final AdminLabelContent directvTitle    = new AdminLabelContent(12);

    /**
     * Public, so an instance with any int can be built; an out-of-range code such as 13 or -1
     * behaves like 12.
     */
    public AdminLabelContent(int op) { this.operation = op; }

    /**
     * Returns Unit.INSTANCE on every path, whether the content was passed on or skipped.
     */
    @Override
    public Object invoke(Object p1, Object p2) {

        // Every branch has the same shape: p1 must be a Composer and p2 a Number, or the casts
        // throw ClassCastException.
        switch (operation) {

            // Text "Administración"
            case 0: {
                Composer comp = (Composer) p1;
                // Work runs unless the low two bits of p2 equal 2 and getSkipping() is true. For
                // example, p2 = 6 gives 6 & 3 = 2, so a skipping composer jumps to the group end.
                // With p2 = 7 the bits give 3, and the text is passed on even while skipping.
                if ((((Number) p2).intValue() & 3) != 2 || !((Composer) comp).getSkipping()) {
                    // Only the string, the Composer and the three trailing ints are not null or
                    // zero; cases 2 to 6, 8, 9 and the default pass exactly these values and
                    // change only the string.
                    W4_2.b("Administración", null,
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            comp, 6, 0, 262142);
                } else {
                    ((Composer) comp).skipToGroupEnd();
                }
                // The skipped and the emitting paths return the same Unit, so a caller cannot tell
                // them apart from the result.
                return Unit.INSTANCE;
            }

            // Back arrow icon, "Atrás"
            case 1: {
                Composer comp = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((Composer) comp).getSkipping()) {
                    // The vector is the auto-mirrored ArrowBack, with "Atrás" as the second
                    // argument; codes 7 and 11 repeat this call unchanged.
                    h1_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Atrás",
                            null, 0L, comp, 48, 12);
                } else {
                    ((Composer) comp).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Text "No se pudo crear"
            case 2: {
                Composer comp = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((Composer) comp).getSkipping()) {
                    W4_2.b("No se pudo crear", null,
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            comp, 6, 0, 262142);
                } else {
                    ((Composer) comp).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Text "Cuenta creada"
            case 3: {
                Composer comp = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((Composer) comp).getSkipping()) {
                    W4_2.b("Cuenta creada", null,
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            comp, 6, 0, 262142);
                } else {
                    ((Composer) comp).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Text "Crear cuenta VIP"
            case 4: {
                Composer comp = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((Composer) comp).getSkipping()) {
                    W4_2.b("Crear cuenta VIP", null,
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            comp, 6, 0, 262142);
                } else {
                    ((Composer) comp).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Text "PIN (4 dígitos)"
            case 5: {
                Composer comp = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((Composer) comp).getSkipping()) {
                    // The text is passed as is; nothing in this lambda checks the length of a PIN.
                    W4_2.b("PIN (4 dígitos)", null,
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            comp, 6, 0, 262142);
                } else {
                    ((Composer) comp).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Text "Usuario (login + nombre del perfil)"
            case 6: {
                Composer comp = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((Composer) comp).getSkipping()) {
                    W4_2.b("Usuario (login + nombre del perfil)", null,
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            comp, 6, 0, 262142);
                } else {
                    ((Composer) comp).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Back arrow icon, "Atrás" — same as case 1
            case 7: {
                // A separate code from 1, so returnLabel is a different instance from backLabel
                // while the emitted icon and text are identical.
                Composer comp = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((Composer) comp).getSkipping()) {
                    h1_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Atrás",
                            null, 0L, comp, 48, 12);
                } else {
                    ((Composer) comp).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Text "Error"
            case 8: {
                Composer comp = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((Composer) comp).getSkipping()) {
                    // The same literal is shown for every error; no message detail reaches this
                    // lambda.
                    W4_2.b("Error", null,
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            comp, 6, 0, 262142);
                } else {
                    ((Composer) comp).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Text "Refresh OK"
            case 9: {
                Composer comp = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((Composer) comp).getSkipping()) {
                    W4_2.b("Refresh OK", null,
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            comp, 6, 0, 262142);
                } else {
                    ((Composer) comp).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Reload icon, "Recargar lista"
            case 10: {
                Composer comp = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((Composer) comp).getSkipping()) {
                    // Uses the Refresh vector from Icons.Filled instead of the auto-mirrored set
                    // used by the back icon.
                    h1_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Recargar lista",
                            null, 0L, comp, 48, 12);
                } else {
                    ((Composer) comp).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Back arrow icon, "Atrás" — same as case 1
            case 11: {
                // cancelLabel shows the back arrow with "Atrás", not a separate cancel icon or
                // text.
                Composer comp = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((Composer) comp).getSkipping()) {
                    h1_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Atrás",
                            null, 0L, comp, 48, 12);
                } else {
                    ((Composer) comp).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Text "DirecTV GO · Cuentas"
            default: {
                // As the default, this also catches codes outside 0 to 12, so a bad code never
                // throws here but shows this title.
                Composer comp = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((Composer) comp).getSkipping()) {
                    W4_2.b("DirecTV GO · Cuentas", null,
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            comp, 6, 0, 262142);
                } else {
                    ((Composer) comp).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
