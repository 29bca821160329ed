/*
 * Builds pieces of the library screen from seven Function2 singletons that differ only by kind,
 * which invoke switches on. Kinds 0 and 4 build a row node by hand through the Composer, then call
 * h1_2.a with an icon, D.e_2.g, and W4_2.b with a label inside it. Kinds 1, 2 and 5 pass an icon
 * and a Spanish string to h1_2.a, and kind 3 passes "Todas" to W4_2.b. Kind 6, and any other
 * value, falls through to the back-arrow call after the switch. Each branch instead skips to the
 * group end when the mask's low two bits equal 2 and the composer is skipping.
 */
package app.library;

import D.E0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import D.K0_2;

import H3.Size;

import player.W4_2;
import player.h1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function2;

import app.ui.helpers.AppScreensKt;

import app.ui.ComposeHelpers;

import app.ui.util.AppUiUtils;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;

public final class LibraryScreenContent implements Function2 {

    public static final LibraryScreenContent favoritesScreen = new LibraryScreenContent(0);

    public static final LibraryScreenContent nextPageButton = new LibraryScreenContent(1);

    public static final LibraryScreenContent deleteArtistDialog = new LibraryScreenContent(2);

    public static final LibraryScreenContent allItemsScreen = new LibraryScreenContent(3);

    public static final LibraryScreenContent artistsScreen = new LibraryScreenContent(4);

    public static final LibraryScreenContent previousPageButton = new LibraryScreenContent(5);

    public static final LibraryScreenContent backButton = new LibraryScreenContent(6);

    /**
     * Only 0 through 5 have cases; backButton's 6 is handled by the code after the switch, as
     * would be any value outside 0 to 5.
     */
    public final int kind;

    public LibraryScreenContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        MeasurePolicy measurePolicy;
        Modifier textStyle;
        CompositionLocalMap scope;
        int hashCode;
        Integer boxedHashCode;
        Function0 constructor;
        androidx.compose.ui.Alignment.Vertical alignment;
        Modifier tokens;
        Composer impl;
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Icon and label laid out in a row
                    alignment = w0.b_2.z;
                    tokens = w0.n_2.p;
                    // The measure policy from E0_2.a, the key hash, the local map and the modifier
                    // from w0.a_2.c are all gathered before the node is opened, then written into
                    // it below.
                    measurePolicy = E0_2.a(D.m_2.a, alignment, composer, 48);
                    impl = (Composer) composer;
                    hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
                    scope = impl.getCurrentCompositionLocalMap();
                    textStyle = w0.a_2.c(composer, tokens);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    constructor = W0.g_2.b;
                    // startReusableNode must be matched by the endNode after the label. createNode
                    // runs only while the composer is inserting new content; otherwise useNode
                    // reuses the node already in place.
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    // Each g0.r.F call stores one value against a W0.g_2 field: f takes the
                    // measure policy, e the local map, g the boxed hash and d the modifier. g0.r.B
                    // with W0.g_2.h sits between g and d.
                    g0.r.F(composer, W0.g_2.f, measurePolicy);
                    g0.r.F(composer, W0.g_2.e, scope);
                    boxedHashCode = hashCode;
                    g0.r.F(composer, W0.g_2.g, boxedHashCode);
                    g0.r.B(composer, W0.g_2.h);
                    g0.r.F(composer, W0.g_2.d, textStyle);
                    // h1_2.a, D.e_2.g and W4_2.b run between the node setup and endNode, so what
                    // they emit belongs to this node; moving them after endNode would place them
                    // outside it.
                    h1_2.a(Size.getFavoriteIcon(), null, K0_2.o(tokens, 14), 0L, composer, 432, 8);
                    D.e_2.g(composer, K0_2.s(tokens, 4));
                    W4_2.b("Favoritas", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    impl.endNode();
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Kinds 1 and 5 differ only in icon and string, "Siguiente" here and
                    // "Anterior" in kind 5, and both use K0_2.o(w0.n_2.p, 28).
                    h1_2.a(ComposeHelpers.getSkipNextIcon(), "Siguiente", K0_2.o(w0.n_2.p, 28), 0L, composer, 432, 8);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // This is the only branch that passes a non-zero fourth argument, D0.v_2.d, to
                    // h1_2.a, and it uses 3504 and 0 where the others use 432 and 8.
                    ImageVector icon = android.support.v4.media.session.b_2.A();
                    long tint = D0.v_2.d;
                    h1_2.a(icon, "Eliminar artista", K0_2.o(w0.n_2.p, 16), tint, composer, 3504, 0);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    W4_2.b("Todas", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Kind 4 repeats the kind 0 row step for step. Only the icon, from
                    // android.support.v4.media.session.b_2.E(), and the label "Artistas" differ.
                    alignment = w0.b_2.z;
                    tokens = w0.n_2.p;
                    measurePolicy = E0_2.a(D.m_2.a, alignment, composer, 48);
                    impl = (Composer) composer;
                    hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
                    scope = impl.getCurrentCompositionLocalMap();
                    textStyle = w0.a_2.c(composer, tokens);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    constructor = W0.g_2.b;
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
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
                    impl.endNode();
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    h1_2.a(AppUiUtils.getSkipPreviousIcon(), "Anterior", K0_2.o(w0.n_2.p, 28), 0L, composer, 432, 8);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
        // Reached for kind 6 and for any kind without a case. Unlike the other h1_2.a calls, it
        // passes null as the third argument and 48 and 12 as the last two.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
            h1_2.a(AppScreensKt.getArrowBackIcon(), "Volver", null, 0L, composer, 48, 12);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
