package app.library;

import D.E0_2;
import D.G0_2;
import D.K0_2;

import H3.Size;

import player.W4_2;
import player.h1_2;

import runtime.state.I_2;
import runtime.state.n0_2;

import g8.n_2;

import app.ui.helpers.AppScreensKt;

import app.ui.ComposeHelpers;

import app.ui.util.AppUiUtils;

/**
 * Seven fixed library fragments share one invoke, selected by kind. Kind 6, and any value outside
 * 0–5, falls through the switch to the back button.
 */
public final class LibraryScreenContent implements n_2 {

    public static final LibraryScreenContent favoritesScreen = new LibraryScreenContent(0);

    public static final LibraryScreenContent nextPageButton = new LibraryScreenContent(1);

    public static final LibraryScreenContent deleteArtistDialog = new LibraryScreenContent(2);

    public static final LibraryScreenContent allItemsScreen = new LibraryScreenContent(3);

    public static final LibraryScreenContent artistsScreen = new LibraryScreenContent(4);

    public static final LibraryScreenContent previousPageButton = new LibraryScreenContent(5);

    public static final LibraryScreenContent backButton = new LibraryScreenContent(6);

    public final int kind;

    public LibraryScreenContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        G0_2 measurePolicy;
        w0.q_2 textStyle;
        n0_2 scope;
        int hashCode;
        Integer boxedHashCode;
        W0.f_2 constructor;
        w0.h_2 alignment;
        w0.n_2 tokens;
        I_2 impl;
        g0.l composer = (g0.l) composerArg;
        switch (this.kind) {
            case 0:
                // The same skip rule applies to every case: content is emitted unless the low two
                // changed bits equal 2 and E() is true. In that case V() is called.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((I_2) composer).E()) {
                    // Icon and label laid out in a row
                    alignment = w0.b_2.z;
                    tokens = w0.n_2.p;
                    measurePolicy = E0_2.a(D.m_2.a, alignment, composer, 48);
                    impl = (I_2) composer;
                    hashCode = Long.hashCode(impl.T);
                    scope = impl.l();
                    textStyle = w0.a_2.c(composer, tokens);
                    W0.h_2.e.getClass();
                    constructor = W0.g_2.b;
                    // Keep this order: f0(), then the S branch choosing k(constructor) or p0(),
                    // then the five writes, then the icon and label, with p(true) last.
                    impl.f0();
                    if (impl.S) {
                        impl.k(constructor);
                    } else {
                        impl.p0();
                    }
                    // The measure policy, scope, key hash and style are written after the
                    // create-or-reuse branch and before any child is emitted.
                    g0.r.F(composer, W0.g_2.f, measurePolicy);
                    g0.r.F(composer, W0.g_2.e, scope);
                    boxedHashCode = hashCode;
                    g0.r.F(composer, W0.g_2.g, boxedHashCode);
                    g0.r.B(composer, W0.g_2.h);
                    g0.r.F(composer, W0.g_2.d, textStyle);
                    // The icon is sized 14 and followed by a spacer of 4 before the label. The
                    // artists row uses the same values, so change both together.
                    h1_2.a(Size.getFavoriteIcon(), null, K0_2.o(tokens, 14), 0L, composer, 432, 8);
                    D.e_2.g(composer, K0_2.s(tokens, 4));
                    W4_2.b("Favoritas", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    impl.p(true);
                } else {
                    ((I_2) composer).V();
                }
                return S7.r.a;
            case 1:
                if ((((Number) changedArg).intValue() & 3) != 2 || !((I_2) composer).E()) {
                    // The previous and next buttons both size their icon at 28 and pass a content
                    // description. The row icons pass null instead.
                    h1_2.a(ComposeHelpers.getSkipNextIcon(), "Siguiente", K0_2.o(w0.n_2.p, 28), 0L, composer, 432, 8);
                } else {
                    ((I_2) composer).V();
                }
                return S7.r.a;
            case 2:
                if ((((Number) changedArg).intValue() & 3) != 2 || !((I_2) composer).E()) {
                    J0.f_2 icon = android.support.v4.media.session.b_2.A();
                    long tint = D0.v_2.d;
                    // Only the delete icon passes an explicit tint, which is why its flags (3504,
                    // 0) differ from the other icons (432, 8).
                    h1_2.a(icon, "Eliminar artista", K0_2.o(w0.n_2.p, 16), tint, composer, 3504, 0);
                } else {
                    ((I_2) composer).V();
                }
                return S7.r.a;
            case 3:
                if ((((Number) changedArg).intValue() & 3) != 2 || !((I_2) composer).E()) {
                    W4_2.b("Todas", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((I_2) composer).V();
                }
                return S7.r.a;
            case 4:
                if ((((Number) changedArg).intValue() & 3) != 2 || !((I_2) composer).E()) {
                    // This has the same row layout as case 0 with a different icon and label, so
                    // keep the two cases in step.
                    alignment = w0.b_2.z;
                    tokens = w0.n_2.p;
                    measurePolicy = E0_2.a(D.m_2.a, alignment, composer, 48);
                    impl = (I_2) composer;
                    hashCode = Long.hashCode(impl.T);
                    scope = impl.l();
                    textStyle = w0.a_2.c(composer, tokens);
                    W0.h_2.e.getClass();
                    constructor = W0.g_2.b;
                    impl.f0();
                    if (impl.S) {
                        impl.k(constructor);
                    } else {
                        impl.p0();
                    }
                    g0.r.F(composer, W0.g_2.f, measurePolicy);
                    g0.r.F(composer, W0.g_2.e, scope);
                    boxedHashCode = hashCode;
                    g0.r.F(composer, W0.g_2.g, boxedHashCode);
                    g0.r.B(composer, W0.g_2.h);
                    g0.r.F(composer, W0.g_2.d, textStyle);
                    h1_2.a(android.support.v4.media.session.b_2.E(), null, K0_2.o(tokens, 14), 0L, composer, 432, 8);
                    D.e_2.g(composer, K0_2.s(tokens, 4));
                    W4_2.b("Artistas", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    impl.p(true);
                } else {
                    ((I_2) composer).V();
                }
                return S7.r.a;
            case 5:
                if ((((Number) changedArg).intValue() & 3) != 2 || !((I_2) composer).E()) {
                    h1_2.a(AppUiUtils.getSkipPreviousIcon(), "Anterior", K0_2.o(w0.n_2.p, 28), 0L, composer, 432, 8);
                } else {
                    ((I_2) composer).V();
                }
                return S7.r.a;
        }
        // Reached for kind 6 and for any kind outside 0–5, since no case returns for them.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((I_2) composer).E()) {
            h1_2.a(AppScreensKt.getArrowBackIcon(), "Volver", null, 0L, composer, 48, 12);
        } else {
            ((I_2) composer).V();
        }
        return S7.r.a;
    }
}
