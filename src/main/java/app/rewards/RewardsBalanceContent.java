/*
 * A composable content lambda with two variants chosen by kind. Kind 0 passes the status dto's
 * reason text to W4_2.b, or a fixed message when the reason is null. Any other kind passes the "Tu
 * saldo" label, then opens one row node holding the soles amount and the points balance, and after
 * closing it passes a line giving the earning rate taken from minutosPorPunto. Both variants use
 * the same skip check against the composer.
 */
package app.rewards;

import D.E0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import D.K0_2;

import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto;

import player.W4_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class RewardsBalanceContent implements Function2 {

    public final int kind;

    public final RecompensasEstadoDto dto;

    public RewardsBalanceContent(RecompensasEstadoDto recompensasEstadoDto, int kind) {
        this.kind = kind;
        this.dto = recompensasEstadoDto;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Only 0 selects the reason text. Every other value, not just 1, selects the balance
        // block.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The body runs unless the low two bits of the change flags equal 2 and the
                // composer allows skipping. In that case the whole group is skipped and the
                // previous output stays.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    String motivo = this.dto.getMotivo();
                    // A null reason falls back to the fixed message, so the text call never gets
                    // null.
                    if (motivo == null) {
                        motivo = "El programa de puntos no está disponible para tu cuenta.";
                    }
                    W4_2.b(motivo, null, RewardsScreenKt.getColorMuted(), b0.a_2.x(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    long colorMuted = RewardsScreenKt.getColorMuted();
                    W4_2.b("Tu saldo", null, colorMuted, b0.a_2.x(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24966, 0, 262122);
                    androidx.compose.ui.Alignment.Vertical alignment = w0.b_2.A;
                    Modifier modifier = w0.n_2.p;
                    MeasurePolicy rowPolicy = E0_2.a(D.m_2.a, alignment, composer2, 48);
                    Composer composerImpl = (Composer) composer2;
                    // The key hash and the locals are read before the node starts. They are then
                    // stored on the node through the setters below.
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = w0.a_2.c(composer2, modifier);
                    Function0 nodeFactory = W0.g_2.b;
                    // Row node holding the amount and the points.
                    composerImpl.startReusableNode();
                    // While inserting, a new node is built from the factory. Otherwise the node
                    // already at this slot is reused, so recomposition does not rebuild the row.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // The policy, locals, key hash and modifier are all set on the node before its
                    // children are emitted. The children are the amount text, the spacer call and
                    // the points text.
                    g0.r.F(composer2, W0.g_2.f, rowPolicy);
                    g0.r.F(composer2, W0.g_2.e, locals);
                    Integer keyHashValue = keyHash;
                    g0.r.F(composer2, W0.g_2.g, keyHashValue);
                    g0.r.B(composer2, W0.g_2.h);
                    g0.r.F(composer2, W0.g_2.d, materialized);
                    RecompensasEstadoDto recompensasEstadoDto = this.dto;
                    W4_2.b(androidx.recyclerview.widget.d_2.i("S/ ", recompensasEstadoDto.getSaldoSoles()), null, RewardsScreenKt.getColorLight(), b0.a_2.x(34), l1.k.u, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597824, 0, 262058);
                    D.e_2.g(composer2, K0_2.s(modifier, 10));
                    String puntos = androidx.recyclerview.widget.d_2.f(recompensasEstadoDto.getSaldo(), " puntos");
                    long pointsColor = D0.v_2.d;
                    long pointsSize = b0.a_2.x(15);
                    W4_2.b(puntos, D.e_2.C(modifier, 0.0F, 0.0F, 0.0F, 6, 7), pointsColor, pointsSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 25008, 0, 262120);
                    // Closes the row opened by startReusableNode. The rate line below is therefore
                    // a sibling of the row and not one of its children.
                    composerImpl.endNode();
                    double minutosPorPunto = recompensasEstadoDto.getMinutosPorPunto();
                    // Whole rates print without decimals and others with one decimal place. For
                    // example, 3.0 equals its floor and gives "1 punto cada 3 min…", while 2.5
                    // does not and goes through String.format("%.1f"), which gives "2.5" and uses
                    // the default locale's decimal separator.
                    W4_2.b(u.a_2.n("1 punto cada ", minutosPorPunto == Math.floor(minutosPorPunto) ? String.valueOf((int) minutosPorPunto) : String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(minutosPorPunto)}, 1)), " min de películas y series · la TV en vivo cuenta la mitad."), null, colorMuted, b0.a_2.x(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24960, 0, 262122);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return unit;
        }
    }
}
