/*
 * A composable content lambda that emits one row node for each item in its list. Kind 0 reads the
 * list as points movements and any other kind as per-profile point summaries. Every row holds a
 * weighted column of text followed by a value, and each startReusableNode must be paired with an
 * endNode for the composer's tree to stay consistent. Movement rows map each movement type to a
 * fixed title, fall back to the detail or "Ajuste", and pick the colour of the point count from
 * its sign. Profile rows show the name, today's minutes and this month's points.
 */
package app.rewards;

import D.E0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import D.K0_2;
import D.m0_2;

import com.branodor.core.network.api.dto.recompensas.MovimientoPuntosDto;
import com.branodor.core.network.api.dto.recompensas.PuntosPerfilDto;

import player.W4_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class RewardsHistoryContent implements Function2 {

    public final int kind;

    /**
     * The element type depends on kind and is cast unchecked in the loop. An element of the wrong
     * type throws ClassCastException once it is reached.
     */
    public final List items;

    /**
     * Unlike the other content classes, kind comes first here and the list second.
     */
    public RewardsHistoryContent(int kind, List list) {
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Recomposition is skipped only when the low two bits of the change flags equal 2
                // and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // An empty list emits no nodes. This variant produces no empty-state text.
                    for (MovimientoPuntosDto movimientoPuntosDto : (List<MovimientoPuntosDto>) this.items) {
                        Modifier rowModifier = K0_2.f(w0.n_2.p, 1.0F);
                        MeasurePolicy rowPolicy = E0_2.a(D.m_2.a, w0.b_2.y, composer, 0);
                        Composer composerImpl = (Composer) composer;
                        // The key hash and locals are captured before the row node starts, then
                        // written onto it through the setters below.
                        int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = w0.a_2.c(composer, rowModifier);
                        Function0 nodeFactory = W0.g_2.b;
                        composerImpl.startReusableNode();
                        // While inserting, a node is built from the factory. Otherwise the node at
                        // this slot is reused, which keeps existing rows across recomposition.
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 setPolicy = W0.g_2.f;
                        // The node properties go in a fixed order: measure policy, locals, key
                        // hash (stored and then applied), and finally the modifier.
                        g0.r.F(composer, setPolicy, rowPolicy);
                        Function2 setLocals = W0.g_2.e;
                        g0.r.F(composer, setLocals, rowLocals);
                        Integer rowKeyHashValue = rowKeyHash;
                        Function2 setKeyHash = W0.g_2.g;
                        g0.r.F(composer, setKeyHash, rowKeyHashValue);
                        kotlin.jvm.functions.Function1 applyKeyHash = W0.g_2.h;
                        g0.r.B(composer, applyKeyHash);
                        Function2 setModifier = W0.g_2.d;
                        g0.r.F(composer, setModifier, rowMaterialized);
                        if (!(1.0F > 0.0)) {
                            androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // The column node below is materialised with this weighted modifier, not
                        // with the row's own modifier.
                        m0_2 weighted = new m0_2(1.0F, true);
                        MeasurePolicy columnPolicy = D.z_2.a(D.m_2.c, w0.b_2.B, composer, 0);
                        int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = w0.a_2.c(composer, weighted);
                        // The column node is nested inside the open row node and must close before
                        // the row does.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        g0.r.F(composer, setPolicy, columnPolicy);
                        g0.r.F(composer, setLocals, columnLocals);
                        u.a_2.q(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        g0.r.F(composer, setModifier, columnMaterialized);
                        // Title shown for each kind of movement.
                        String tipo = movimientoPuntosDto.getTipo();
                        String titulo;
                        // A Java switch on a String throws NullPointerException when the type is
                        // null. Any unlisted type falls through to the default case.
                        switch (tipo) {
                            case "bienvenida":
                                titulo = "Regalo de bienvenida";
                                break;
                            case "ver":
                                titulo = "Por ver CineNube";
                                break;
                            case "cobro":
                                titulo = "Cobro por Yape";
                                break;
                            case "caducidad":
                                titulo = "Puntos caducados";
                                break;
                            case "cobro_devuelto":
                                titulo = "Cobro devuelto";
                                break;
                            case "mensual":
                                titulo = "Tu recomendado sigui\u00f3 pagando";
                                break;
                            case "canje_premium":
                                titulo = "Canje para tu plan";
                                break;
                            case "recomendado":
                                titulo = "Premio por recomendar";
                                break;
                            case "canje_devuelto":
                                titulo = "Canje devuelto";
                                break;
                            default:
                                // A null or blank detail counts as absent. For example, an unknown
                                // type with detail "   " is titled "Ajuste", while one with detail
                                // "Bono" is titled "Bono".
                                String detalle = movimientoPuntosDto.getDetalle();
                                if (detalle == null || StringsKt.isBlank(detalle)) {
                                    detalle = null;
                                }
                                titulo = detalle == null ? "Ajuste" : detalle;
                                break;
                        }
                        W4_2.b(titulo, null, D0.v_2.d, b0.a_2.x(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                        // The date goes through formatIsoDate. The profile is added after " · "
                        // only when it is not null, so a null profile leaves just the date.
                        String dateIsoDate = RewardsScreenKt.formatIsoDate(movimientoPuntosDto.getFecha());
                        String perfil = movimientoPuntosDto.getPerfil();
                        W4_2.b(u.a_2.m(dateIsoDate, perfil != null ? " · ".concat(perfil) : ""), null, RewardsScreenKt.getColorMuted(), b0.a_2.x(11), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                        // Closes the text column. The point count that follows is the row's second
                        // child.
                        composerImpl.endNode();
                        // A plus sign goes only on counts above zero, while the colour splits at
                        // zero. For example, 25 shows "+25" in the positive colour, 0 shows "0" in
                        // the positive colour, and -10 shows "-10" in the negative colour.
                        W4_2.b((movimientoPuntosDto.getPuntos() > 0 ? "+" : "") + movimientoPuntosDto.getPuntos(), null, movimientoPuntosDto.getPuntos() >= 0 ? RewardsScreenKt.getColorPositive() : RewardsScreenKt.getColorNegative(), b0.a_2.x(14), l1.k.t, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                        // Closes the row node opened at the top of this loop pass.
                        composerImpl.endNode();
                    }
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    // Each profile gives one row holding a weighted column for name and minutes,
                    // and a second column for the monthly points.
                    for (PuntosPerfilDto puntosPerfilDto : (List<PuntosPerfilDto>) this.items) {
                        // The plain base modifier is kept in a variable because the points column
                        // below reuses it unweighted.
                        Modifier modifier = w0.n_2.p;
                        Modifier rowModifier = K0_2.f(modifier, 1.0F);
                        androidx.compose.ui.Alignment.Vertical rowAlignment = w0.b_2.z;
                        MeasurePolicy rowPolicy = E0_2.a(D.m_2.a, rowAlignment, composer2, 48);
                        Composer composerImpl2 = (Composer) composer2;
                        int rowKeyHash = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composerImpl2.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = w0.a_2.c(composer2, rowModifier);
                        Function0 nodeFactory = W0.g_2.b;
                        composerImpl2.startReusableNode();
                        if (composerImpl2.getInserting()) {
                            composerImpl2.createNode(nodeFactory);
                        } else {
                            composerImpl2.useNode();
                        }
                        Function2 setPolicy = W0.g_2.f;
                        g0.r.F(composer2, setPolicy, rowPolicy);
                        Function2 setLocals = W0.g_2.e;
                        g0.r.F(composer2, setLocals, rowLocals);
                        Integer rowKeyHashValue = rowKeyHash;
                        Function2 setKeyHash = W0.g_2.g;
                        g0.r.F(composer2, setKeyHash, rowKeyHashValue);
                        kotlin.jvm.functions.Function1 applyKeyHash = W0.g_2.h;
                        g0.r.B(composer2, applyKeyHash);
                        Function2 setModifier = W0.g_2.d;
                        g0.r.F(composer2, setModifier, rowMaterialized);
                        if (!(1.0F > 0.0)) {
                            androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        m0_2 weighted = new m0_2(1.0F, true);
                        androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = D.m_2.c;
                        MeasurePolicy columnPolicy = D.z_2.a(columnArrangement, w0.b_2.B, composer2, 0);
                        int columnKeyHash = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composerImpl2.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = w0.a_2.c(composer2, weighted);
                        composerImpl2.startReusableNode();
                        if (composerImpl2.getInserting()) {
                            composerImpl2.createNode(nodeFactory);
                        } else {
                            composerImpl2.useNode();
                        }
                        g0.r.F(composer2, setPolicy, columnPolicy);
                        g0.r.F(composer2, setLocals, columnLocals);
                        u.a_2.q(columnKeyHash, composer2, setKeyHash, composer2, applyKeyHash);
                        g0.r.F(composer2, setModifier, columnMaterialized);
                        W4_2.b(puntosPerfilDto.getNombre(), null, D0.v_2.d, b0.a_2.x(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24960, 0, 262122);
                        // Builds text such as "Hoy: 42 min vistos" from the minutes watched today.
                        String minutosHoy = androidx.recyclerview.widget.d_2.g(puntosPerfilDto.getMinutosHoy(), "Hoy: ", " min vistos");
                        long colorMuted = RewardsScreenKt.getColorMuted();
                        W4_2.b(minutosHoy, null, colorMuted, b0.a_2.x(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24960, 0, 262122);
                        composerImpl2.endNode();
                        // This second column gets its own policy, key hash and locals, read fresh
                        // because the composer's position has moved on.
                        MeasurePolicy pointsPolicy = D.z_2.a(columnArrangement, w0.b_2.D, composer2, 48);
                        int pointsKeyHash = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                        CompositionLocalMap pointsLocals = composerImpl2.getCurrentCompositionLocalMap();
                        Modifier pointsMaterialized = w0.a_2.c(composer2, modifier);
                        composerImpl2.startReusableNode();
                        if (composerImpl2.getInserting()) {
                            composerImpl2.createNode(nodeFactory);
                        } else {
                            composerImpl2.useNode();
                        }
                        g0.r.F(composer2, setPolicy, pointsPolicy);
                        g0.r.F(composer2, setLocals, pointsLocals);
                        u.a_2.q(pointsKeyHash, composer2, setKeyHash, composer2, applyKeyHash);
                        g0.r.F(composer2, setModifier, pointsMaterialized);
                        // Builds text such as "120 pts" from the monthly points. The "este mes"
                        // label follows in the same column.
                        W4_2.b(androidx.recyclerview.widget.d_2.f(puntosPerfilDto.getPuntosMes(), " pts"), null, RewardsScreenKt.getColorLight(), b0.a_2.x(15), l1.k.t, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597824, 0, 262058);
                        W4_2.b("este mes", null, colorMuted, b0.a_2.x(11), null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24966, 0, 262122);
                        // Two endNode calls in a row close the points column first and then the
                        // row, matching the order the nodes were opened.
                        composerImpl2.endNode();
                        composerImpl2.endNode();
                    }
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return unit;
        }
    }
}
