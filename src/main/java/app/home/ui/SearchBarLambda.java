package app.home.ui;

import android.support.v4.media.session.b_2;

import app.common.CommonUiKt;

import player.W4_2;
import player.h1_2;

import runtime.state.I_2;

/**
 * One class fills three slots chosen by kind. 0 draws the search icon, 1 the placeholder text, and
 * any other value the clear icon.
 */
public final class SearchBarLambda implements g8.n_2 {
    public static final SearchBarLambda iconLambda = new SearchBarLambda(0);
    public static final SearchBarLambda placeholderLambda = new SearchBarLambda(1);
    public static final SearchBarLambda clearLambda = new SearchBarLambda(2);
    public final int kind;

    public SearchBarLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g0.l composer = (g0.l) obj;
        int i = this.kind;
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Every branch skips drawing only when the low two bits equal 2 and E() returns
                // true. Otherwise it draws.
                if ((intValue & 3) == 2) {
                    I_2 composerImpl = (I_2) composer;
                    if (composerImpl.E()) {
                        composerImpl.V();
                        return S7.r.a;
                    }
                }
                h1_2.a(CommonUiKt.getSearchIcon(), null, null, 0L, composer, 48, 12);
                return S7.r.a;
            case 1:
                if ((intValue & 3) == 2) {
                    I_2 composerImpl2 = (I_2) composer;
                    if (composerImpl2.E()) {
                        composerImpl2.V();
                        return S7.r.a;
                    }
                }
                W4_2.b("Buscar películas, series, música…", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return S7.r.a;
            default:
                if ((intValue & 3) == 2) {
                    I_2 composerImpl3 = (I_2) composer;
                    if (composerImpl3.E()) {
                        composerImpl3.V();
                        return S7.r.a;
                    }
                }
                // Unlike the search icon, the clear icon passes the text "Limpiar" in the second
                // argument.
                h1_2.a(b_2.A(), "Limpiar", null, 0L, composer, 48, 12);
                return S7.r.a;
        }
    }
}
