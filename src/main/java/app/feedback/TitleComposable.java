/*
 * Draws a title line through W4_2.b, and variant chooses where the text comes from. Variant 0
 * shows a fixed caption or the selected user from the shared suggestions state. Any other variant
 * shows titleState as the text and uses the flag to pick the styling.
 */
package app.feedback;

import player.W4_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

/**
 * Title text, chosen by variant. titleState must be an MutableState holding RevendedorSugerenciasState for
 * variant 0 and a String for any other value, or the casts fail.
 */
public final class TitleComposable implements kotlin.jvm.functions.Function2 {

    public final boolean useDefaultTitle;
    public final Object titleState;
    public final int variant;

    public TitleComposable(boolean z, Object obj, int variant) {
        this.variant = variant;
        this.useDefaultTitle = z;
        this.titleState = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object obj3 = this.titleState;
        boolean z = this.useDefaultTitle;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two flag bits equal 2 and the composer is skipping, it jumps to the
                // group end and returns Unit without calling W4_2.b.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                String str = "Mensajes de clientes";
                // When useDefaultTitle is true, the fixed caption is replaced by getSelUser() from
                // the current state value.
                if (z) {
                    List list = SugerenciasScreenKt.categories;
                    str = ((RevendedorSugerenciasState) ((MutableState) obj3).getValue()).getSelUser();
                }
                W4_2.b(str, null, D0.v_2.d, b0.a_2.x(17), l1.k.t, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                break;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        break;
                    }
                }
                // titleState is cast directly to String here, not unwrapped from a MutableState.
                // useDefaultTitle true selects D0.C_2.d(4293200148L) and l1.k.t; false selects
                // D0.v_2.i and l1.k.r.
                W4_2.b((String) obj3, null, z ? D0.C_2.d(4293200148L) : D0.v_2.i, 0L, z ? l1.k.t : l1.k.r, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262074);
                break;
        }
        return unit;
    }
}
