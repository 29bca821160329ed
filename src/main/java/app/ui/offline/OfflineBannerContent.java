/*
 * Composable content, called as a Function2 of a Composer and change flags, that emits one layout
 * node holding an offline banner: a tinted "Filled.CloudOff" icon, an element whose modifier is
 * built from 8, and the text "Sin conexión · Modo offline". The node's measure policy comes from
 * an Arrangement and a vertical Alignment. Its modifier is the base modifier chained with a 1.0
 * factor and the 16 spacing value. Children are emitted between startReusableNode and endNode, so
 * they attach to that node. The icon vector is built on first use and kept in a static field for
 * later calls.
 */
package app.ui.offline;

import D.E0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import D.K0_2;
import D.e_2;
import androidx.compose.foundation.layout.Arrangement;
import D.m_2;

import D0.C_2;
import D0.V_2;
import D0.v_2;

import G9.o_2;

import J0.H_2;

import kotlin.jvm.functions.Function0;

import player.W4_2;
import player.h1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import g0.r;

import kotlin.jvm.functions.Function2;

import l1.k;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class OfflineBannerContent implements Function2 {
    /**
     * Stateless singleton, so every caller shares this one instance.
     */
    public static final OfflineBannerContent INSTANCE = new OfflineBannerContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The body is skipped only when the low two bits of changedArg equal 2 and
        // composerImpl.getSkipping() also agrees. Any other value rebuilds the whole banner.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
        Alignment.Vertical vertical = w0.b_2.z;
        Arrangement.HorizontalOrVertical arrangement = m_2.e;
        Modifier baseModifier = w0.n_2.p;
        Modifier filledModifier = e_2.I(K0_2.f(baseModifier, 1.0f), e_2.e);
        // This one value feeds both the row modifier below and the icon's modifier at the icon
        // call, so changing it changes both.
        float spacing = 16;
        Modifier paddedModifier = e_2.z(filledModifier, spacing, 6);
        MeasurePolicy rowPolicy = E0_2.a(arrangement, vertical, composer, 54);
        ComposerHolder:
        {
        }
        Composer composerImpl2 = (Composer) composer;
        // Folds the 64-bit key into an int by XOR of its two halves; for example key
        // 0x0000000100000002 gives 1 ^ 2 = 3.
        int hashCode = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
        CompositionLocalMap localMap = composerImpl2.getCurrentCompositionLocalMap();
        Modifier resolvedModifier = w0.a_2.c(composer, paddedModifier);
        Function0 nodeFactory = W0.g_2.b;
        // Must be matched by the endNode call before returning, and everything emitted in between
        // becomes a child of this node.
        composerImpl2.startReusableNode();
        // On first composition a new node is created from nodeFactory; on recomposition the
        // existing node is reused instead.
        if (composerImpl2.getInserting()) {
            composerImpl2.createNode(nodeFactory);
        } else {
            composerImpl2.useNode();
        }
        r.F(composer, W0.g_2.f, rowPolicy);
        r.F(composer, W0.g_2.e, localMap);
        Integer hashKey = hashCode;
        r.F(composer, W0.g_2.g, hashKey);
        r.B(composer, W0.g_2.h);
        r.F(composer, W0.g_2.d, resolvedModifier);
        // Build the Filled.CloudOff icon once and cache it
        ImageVector icon = h4.b_2.c;
        // Only an invocation that finds the cache empty builds the path; later calls, including
        // recompositions, reuse the stored ImageVector.
        if (icon == null) {
            J0.e_2 builder = new J0.e_2("Filled.CloudOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int defaultType = H_2.a;
            V_2 fill = new V_2(v_2.b);
            o_2 path = B1.c_2.i(19.35f, 10.04f);
            path.m(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f);
            path.n(-1.48f, 0.0f, -2.85f, 0.43f, -4.01f, 1.17f);
            path.s(1.46f, 1.46f);
            path.m(10.21f, 6.23f, 11.08f, 6.0f, 12.0f, 6.0f);
            path.n(3.04f, 0.0f, 5.5f, 2.46f, 5.5f, 5.5f);
            path.y(0.5f);
            path.p(19.0f);
            path.n(1.66f, 0.0f, 3.0f, 1.34f, 3.0f, 3.0f);
            path.n(0.0f, 1.13f, -0.64f, 2.11f, -1.56f, 2.62f);
            path.s(1.45f, 1.45f);
            path.m(23.16f, 18.16f, 24.0f, 16.68f, 24.0f, 15.0f);
            path.n(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f);
            path.l();
            path.t(3.0f, 5.27f);
            path.s(2.75f, 2.74f);
            path.m(2.56f, 8.15f, 0.0f, 10.77f, 0.0f, 14.0f);
            path.n(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
            path.q(11.73f);
            path.s(2.0f, 2.0f);
            path.r(21.0f, 20.73f);
            path.r(4.27f, 4.0f);
            path.r(3.0f, 5.27f);
            path.l();
            path.t(7.73f, 10.0f);
            path.s(8.0f, 8.0f);
            path.p(6.0f);
            path.n(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f);
            path.v(1.79f, -4.0f, 4.0f, -4.0f);
            path.q(1.73f);
            path.l();
            J0.e_2.a(builder, path.a, fill);
            icon = builder.b();
            h4.b_2.c = icon;
        }
        // The same literal is repeated in the text call below, so the two must be edited together
        // to keep the icon and the text matching.
        long tint = C_2.d(4294948685L);
        h1_2.a(icon, null, K0_2.o(baseModifier, spacing), tint, composer, 3504, 0);
        e_2.g(composer, K0_2.s(baseModifier, 8));
        W4_2.b("Sin conexión · Modo offline", null, C_2.d(4294948685L), b0.a_2.x(12), k.s, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
        // Closes the node opened by startReusableNode; returning before this would leave the node
        // unbalanced.
        composerImpl2.endNode();
        return kotlin.Unit.INSTANCE;
    }
}
