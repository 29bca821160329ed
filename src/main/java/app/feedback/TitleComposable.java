package app.feedback;

import player.W4_2;

import g0.I_2;
import runtime.state.a0;

import java.util.List;

/**
 * Title text, chosen by variant. titleState must be an a0 holding RevendedorSugerenciasState for
 * variant 0 and a String for any other value, or the casts fail.
 */
public final class TitleComposable implements g8.n_2 {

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
        S7.r unit = S7.r.a;
        Object obj3 = this.titleState;
        boolean z = this.useDefaultTitle;
        switch (this.variant) {
            case 0:
                g0.l composer = (g0.l) obj;
                // When the low two bits equal 2 and E() is true, V() runs and nothing is drawn;
                // unit is still returned.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    I_2 composerImpl = (I_2) composer;
                    if (composerImpl.E()) {
                        composerImpl.V();
                        break;
                    }
                }
                String str = "Mensajes de clientes";
                // true replaces the fixed title with selUser from the state; false keeps the fixed
                // text.
                if (z) {
                    List list = SugerenciasScreenKt.categorias;
                    str = ((RevendedorSugerenciasState) ((a0) obj3).getValue()).selUser;
                }
                W4_2.b(str, null, D0.v_2.d, b0.a_2.x(17), l1.k.t, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                break;
            default:
                g0.l composer2 = (g0.l) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    I_2 composerImpl2 = (I_2) composer2;
                    if (composerImpl2.E()) {
                        composerImpl2.V();
                        break;
                    }
                }
                // The flag picks both the colour and which l1.k value is passed.
                W4_2.b((String) obj3, null, z ? D0.C_2.d(4293200148L) : D0.v_2.i, 0L, z ? l1.k.t : l1.k.r, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262074);
                break;
        }
        return unit;
    }
}
