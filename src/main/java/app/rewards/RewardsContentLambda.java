/*
 * Implements a Compose content lambda: invoke receives a Composer and change flags, then runs one
 * of three bodies picked by the variant that each constructor fixes. Variant 0 works from a
 * ReferidoDto: it builds one card per profile code with two remembered ReferralActions callbacks
 * and, when allowed, a code field whose remembered state feeds a CodeSaveAction on the
 * PlanViewModel. Variant 1 builds the points explanation from a RecompensasEstadoDto, a conditions
 * box, an acceptance row bound to a MutableState of Boolean, and a confirm call gated on that
 * state and busy. Variant 2 wraps TitleComposable and NotificationContentLambda as composable
 * lambdas and passes them to d0.q_2.b.
 */
package app.rewards;

import D.E0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import D.K0_2;
import D.m0_2;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.layout.MeasurePolicy;

import android.content.Context;

import com.branodor.core.network.api.dto.recompensas.CodigoPerfilDto;
import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto;
import com.branodor.core.network.api.dto.recompensas.ReferidoDto;

import player.W4_2;
import player.f3_2;
import player.m5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import app.feedback.SearchViewModel;
import app.feedback.SugerenciasScreenKt;
import app.feedback.TitleComposable;
import app.notifications.NotificationContentLambda;
import app.playback.StateSetterLambda;
import plan.PlanViewModel;

import java.util.Arrays;
import java.util.Iterator;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * Each instance captures up to three objects in untyped fields plus a busy flag. The constructor
 * used decides both the variant and the runtime type each field holds, and the casts in invoke
 * rely on that pairing.
 */
public final class RewardsContentLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Set only by the three constructors, to 0, 1 or 2. invoke switches on it, and its default
     * branch serves variant 2.
     */
    public final int variant;
    /**
     * Holds a ReferidoDto for variant 0, a RecompensasEstadoDto for variant 1, and the
     * MutableState handed to TitleComposable for variant 2.
     */
    public final Object primary;
    /**
     * Every constructor supplies it. In variants 0 and 1 a true value turns the enabled argument
     * of the action call to false. In variant 2 it is forwarded to both wrapped lambdas.
     */
    public final boolean busy;
    /**
     * Holds the Context given to ReferralActions for variant 0, the confirm Function0 for variant
     * 1, and a SearchViewModel for variant 2.
     */
    public final Object secondary;
    /**
     * Holds the PlanViewModel for variant 0, the acceptance MutableState for variant 1, and a
     * Function0 for variant 2.
     */
    public final Object tertiary;

    /**
     * Builds variant 1. The MutableState must hold a Boolean, because invoke unboxes its value,
     * and the Function0 is passed unchanged as the first argument of the final f3_2.b call.
     */
    public RewardsContentLambda(RecompensasEstadoDto recompensasEstadoDto, boolean busy, Function0 function0, MutableState mutableState) {
        this.variant = 1;
        this.primary = recompensasEstadoDto;
        this.busy = busy;
        this.secondary = function0;
        this.tertiary = mutableState;
    }

    /**
     * The Compose runtime calls this with the Composer as obj and the change bits as flags. Every
     * branch returns Unit, and each group or node opened in a branch is closed in that same branch
     * in reverse order, so the slot table stays balanced.
     */
    @Override
    public final Object invoke(Object obj, Object flags) {
        // rememberedValue returns this sentinel for a slot that was never written. Comparing
        // against it tells the first composition apart from later ones, so remembered objects are
        // created only once unless a key changes.
        Object emptyValue = Composer.Companion.getEmpty();
        Modifier modifier = w0.n_2.p;
        kotlin.Unit unitINSTANCE = kotlin.Unit.INSTANCE;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        boolean busy = this.busy;
        Object primary = this.primary;
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Skip when nothing changed since the last composition.
                    if ((((Number) flags).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unitINSTANCE;
                        }
                    }
                    // This fixed explanation of the referral payout is emitted unconditionally,
                    // before the group-wrapped sections that follow.
                    W4_2.b("Cuando tu amigo pague su primer mes, ganas S/ 3 a S/ 5 seg\u00fan su plan, y S/ 1 cada mes que siga. \u00c9l recibe S/ 2 de bienvenida.",
                            null, D0.v_2.d, b0.a_2.x(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0,
                            262122);
                    Composer composerImpl = (Composer) composer;
                    // This replace group wraps the optional counts line, so whether it appears or
                    // not does not shift later slots. It is opened and closed even when nothing is
                    // emitted inside it.
                    composerImpl.startReplaceGroup(984587877);
                    ReferidoDto referidoDto = (ReferidoDto) primary;
                    // One count above zero is enough. For example, 0 paid and 2 pending still
                    // produces the line with both numbers, while 0 and 0 produces nothing.
                    if (referidoDto.getRecomendados() > 0 || referidoDto.getPendientesPago() > 0) {
                        int recomendados = referidoDto.getRecomendados();
                        int pendientesPago = referidoDto.getPendientesPago();
                        W4_2.b(androidx.recyclerview.widget.d_2.e(recomendados, pendientesPago,
                                "Recomendados que ya pagaron: ", " \u00b7 por pagar: "), null, RewardsScreenKt.ColorSuccess,
                                b0.a_2.x(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                    }
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(984595374);
                    // A null list is swapped for Kotlin's EmptyList, so the loop body runs zero
                    // times and no card is emitted.
                    Iterable codigos = referidoDto.getCodigos();
                    Iterator iterator = (codigos == null ? kotlin.collections.EmptyList.INSTANCE : codigos).iterator();
                    androidx.compose.ui.Alignment.Vertical centerVertically;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        // Assigned before the exit test so that it is definitely set after the
                        // loop, even for an empty list. The code-entry row further down reuses it.
                        centerVertically = w0.b_2.z;
                        if (!hasNext) {
                            break;
                        }
                        CodigoPerfilDto codigoPerfilDto = (CodigoPerfilDto) iterator.next();
                        // The card modifier combines the base modifier,
                        // RewardsScreenKt.ColorCardBackground and L.f_2.a(8), and is materialized
                        // for the row node below.
                        Modifier cardModifier = D.e_2.y(x.z_2.f(K0_2.f(modifier, 1.0F), RewardsScreenKt.ColorCardBackground,
                                L.f_2.a(8)), 10);
                        MeasurePolicy rowPolicy = E0_2.a(D.m_2.a, centerVertically, composer, 48);
                        // The steps below follow Compose's layout emission order. They read the
                        // key hash and locals, materialize the modifier, and start a reusable
                        // node, creating it while inserting and reusing the existing one
                        // otherwise. Then they set the measure policy, locals, key hash and
                        // modifier on it.
                        int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = w0.a_2.c(composer, cardModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = W0.g_2.b;
                        // This row node stays open until the endNode after the second action call,
                        // so the column and both f3_2.p calls become its children.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = W0.g_2.f;
                        g0.r.F(composer, setMeasurePolicy, rowPolicy);
                        kotlin.jvm.functions.Function2 setLocalMap = W0.g_2.e;
                        g0.r.F(composer, setLocalMap, localMap);
                        Integer hashValue = compositeKeyHash;
                        kotlin.jvm.functions.Function2 setKeyHash = W0.g_2.g;
                        g0.r.F(composer, setKeyHash, hashValue);
                        W0.d_2 applyKeyHash = W0.g_2.h;
                        g0.r.B(composer, applyKeyHash);
                        kotlin.jvm.functions.Function2 setModifier = W0.g_2.d;
                        g0.r.F(composer, setModifier, materializedModifier);
                        if (!(1.0F > 0.0)) {
                            E.a_2.a("invalid weight; must be greater than zero");
                        }
                        // Built with weight 1.0F and the flag true, this modifier is materialized
                        // only for the inner column node.
                        m0_2 weightModifier = new m0_2(1.0F, true);
                        MeasurePolicy columnPolicy = D.z_2.a(D.m_2.c, w0.b_2.B, composer, 0);
                        int compositeKeyHash2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materializedModifier2 = w0.a_2.c(composer, weightModifier);
                        // The column node is nested inside the row. It holds the profile and code
                        // lines and closes before the two action calls.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        g0.r.F(composer, setMeasurePolicy, columnPolicy);
                        g0.r.F(composer, setLocalMap, localMap2);
                        // u.a_2.q stands where the row used separate key-hash steps, and it
                        // receives the same key-hash setter and apply step.
                        u.a_2.q(compositeKeyHash2, composer, setKeyHash, composer, applyKeyHash);
                        g0.r.F(composer, setModifier, materializedModifier2);
                        W4_2.b(codigoPerfilDto.getPerfil(), null, RewardsScreenKt.ColorMuted, b0.a_2.x(12), null, 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                        W4_2.b(codigoPerfilDto.getCodigo(), null, D0.v_2.d, b0.a_2.x(17), l1.k.u, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 1597824, 0, 262058);
                        composerImpl.endNode();
                        // Each callback is remembered in its own replace group. The key
                        // -1633490746 repeats for the second callback, and the two sibling groups
                        // sit at different positions.
                        composerImpl.startReplaceGroup(-1633490746);
                        Context context = (Context) secondary;
                        // changedInstance compares each value with the one seen in the previous
                        // composition, so a new Context or a different CodigoPerfilDto object
                        // rebuilds the callback. On the first pass the slot is empty, so the
                        // callback is built anyway.
                        boolean changed = composerImpl.changedInstance(context) | composerImpl.changedInstance(codigoPerfilDto);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (changed || rememberedValue == emptyValue) {
                            // The trailing 0 here and the 1 in the second group give two distinct
                            // ReferralActions for the same context and code, one per f3_2.p call.
                            rememberedValue = new ReferralActions(context, codigoPerfilDto, 0);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        Function0 firstAction = (Function0) rememberedValue;
                        composerImpl.endReplaceGroup();
                        // The remembered callback goes in as the first argument of f3_2.p,
                        // together with RewardsScreenSingletons.lambdaDivider.
                        f3_2.p(firstAction, null, false, null, null, null, RewardsScreenSingletons.lambdaDivider,
                                composer, 805306368, 510);
                        composerImpl.startReplaceGroup(-1633490746);
                        boolean changed2 = composerImpl.changedInstance(context) | composerImpl.changedInstance(codigoPerfilDto);
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        if (changed2 || rememberedValue2 == emptyValue) {
                            rememberedValue2 = new ReferralActions(context, codigoPerfilDto, 1);
                            composerImpl.updateRememberedValue(rememberedValue2);
                        }
                        Function0 secondAction = (Function0) rememberedValue2;
                        composerImpl.endReplaceGroup();
                        f3_2.p(secondAction, null, false, null, null, null, RewardsScreenSingletons.lambdaIcon,
                                composer, 805306368, 510);
                        // This closes the row for the current code, so N codes produce N sibling
                        // rows.
                        composerImpl.endNode();
                    }
                    composerImpl.endReplaceGroup();
                    // Only the null test decides whether the recommender line appears. A null
                    // value leaves its group empty, while a name such as "Ana" produces "Te
                    // recomendó: Ana".
                    String referidoPor = referidoDto.getReferidoPor();
                    composerImpl.startReplaceGroup(984617256);
                    if (referidoPor != null) {
                        W4_2.b("Te recomend\u00f3: ".concat(referidoPor), null, RewardsScreenKt.ColorMuted,
                                b0.a_2.x(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                    }
                    composerImpl.endReplaceGroup();
                    // When the DTO disallows entry, none of the code-entry section is emitted,
                    // including its remembered text state.
                    if (referidoDto.getPuedePonerCodigo()) {
                        composerImpl.startReplaceGroup(1849434622);
                        Object rememberedValue3 = composerImpl.rememberedValue();
                        // Remembered without keys, so the typed code starts as an empty string on
                        // the first composition and then keeps whatever the setter stores across
                        // recompositions.
                        if (rememberedValue3 == emptyValue) {
                            rememberedValue3 = g0.r.y("");
                            composerImpl.updateRememberedValue(rememberedValue3);
                        }
                        MutableState codeState = (MutableState) rememberedValue3;
                        composerImpl.endReplaceGroup();
                        W4_2.b("\u00bfAlguien te recomend\u00f3? Pon su c\u00f3digo antes de tu primer pago:", null,
                                RewardsScreenKt.ColorMuted, b0.a_2.x(12), null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 24966, 0, 262122);
                        // This row for the field and save action uses the plain base modifier, not
                        // the card modifier used for each code.
                        MeasurePolicy rowPolicy = E0_2.a(D.m_2.a, centerVertically, composer, 48);
                        int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = w0.a_2.c(composer, modifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = W0.g_2.b;
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = W0.g_2.f;
                        g0.r.F(composer, setMeasurePolicy, rowPolicy);
                        kotlin.jvm.functions.Function2 setLocalMap = W0.g_2.e;
                        g0.r.F(composer, setLocalMap, localMap);
                        Integer hashValue = compositeKeyHash;
                        kotlin.jvm.functions.Function2 setKeyHash = W0.g_2.g;
                        g0.r.F(composer, setKeyHash, hashValue);
                        W0.d_2 applyKeyHash = W0.g_2.h;
                        g0.r.B(composer, applyKeyHash);
                        kotlin.jvm.functions.Function2 setModifier = W0.g_2.d;
                        g0.r.F(composer, setModifier, materializedModifier);
                        if (!(1.0F > 0.0)) {
                            E.a_2.a("invalid weight; must be greater than zero");
                        }
                        m0_2 weightModifier = new m0_2(1.0F, true);
                        // The box holding the field gets the weighted modifier and closes before
                        // the K0_2.s call and the save action join the row.
                        MeasurePolicy boxPolicy = D.t_2.d(w0.b_2.p, false);
                        int compositeKeyHash2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materializedModifier2 = w0.a_2.c(composer, weightModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        g0.r.F(composer, setMeasurePolicy, boxPolicy);
                        g0.r.F(composer, setLocalMap, localMap2);
                        u.a_2.q(compositeKeyHash2, composer, setKeyHash, composer, applyKeyHash);
                        g0.r.F(composer, setModifier, materializedModifier2);
                        // The value is read during composition, so a write through onValueChange
                        // makes Compose recompose this lambda with the new text.
                        String str = (String) codeState.getValue();
                        composerImpl.startReplaceGroup(5004770);
                        Object rememberedValue4 = composerImpl.rememberedValue();
                        if (rememberedValue4 == emptyValue) {
                            // The setter is built once with no keys, because codeState is the same
                            // remembered instance on every pass.
                            rememberedValue4 = new StateSetterLambda(codeState, 15);
                            composerImpl.updateRememberedValue(rememberedValue4);
                        }
                        kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) rememberedValue4;
                        composerImpl.endReplaceGroup();
                        RewardsScreenKt.EditableField(str, onValueChange, "C\u00f3digo", 0, false, composer, 432, 24);
                        composerImpl.endNode();
                        D.e_2.g(composer, K0_2.s(modifier, 8));
                        composerImpl.startReplaceGroup(-1633490746);
                        PlanViewModel planViewModel = (PlanViewModel) tertiary;
                        // Keyed only on the view model. CodeSaveAction receives the state object
                        // itself rather than a copy of its current text.
                        boolean changed3 = composerImpl.changedInstance(planViewModel);
                        Object rememberedValue5 = composerImpl.rememberedValue();
                        if (changed3 || rememberedValue5 == emptyValue) {
                            rememberedValue5 = new CodeSaveAction(planViewModel, codeState, 0);
                            composerImpl.updateRememberedValue(rememberedValue5);
                        }
                        // The enabled argument combines two checks. For example, "AB12" with busy
                        // false is enabled, "AB1" is not, and any text while busy is not.
                        Function0 saveAction = (Function0) rememberedValue5;
                        composerImpl.endReplaceGroup();
                        // The code can be submitted once it has at least 4 characters.
                        f3_2.b(saveAction, null, !busy && ((String) codeState.getValue()).length() >= 4, null, null,
                                null, null, null, RewardsScreenSingletons.lambdaSummary, composer, 805306368, 506);
                        // Closes the code-entry row.
                        composerImpl.endNode();
                    }
                    return unitINSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    // flags arrives boxed as a Number. The skip test looks only at its two lowest
                    // bits, as in the other branches.
                    if ((3 & ((Number) flags).intValue()) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unitINSTANCE;
                        }
                    }
                    RecompensasEstadoDto recompensasEstadoDto = (RecompensasEstadoDto) primary;
                    // Minutes per point are formatted one of two ways. A value of 5.0 equals its
                    // floor and prints "5", while 2.5 goes through %.1f with the default locale,
                    // so it may print "2.5" or "2,5".
                    double minutosPorPunto = recompensasEstadoDto.getMinutosPorPunto();
                    // Whole minute values are shown without decimals.
                    String description = "Cada " + (minutosPorPunto == Math.floor(minutosPorPunto)
                            ? String.valueOf((int) minutosPorPunto)
                            : String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(minutosPorPunto)}, 1)))
                            + " minutos que ves suman 1 punto. " + recompensasEstadoDto.getPuntosPorSol()
                            + " puntos = S/ 1. Usa tus soles para pagar tu plan o c\u00f3bralos por Yape.";
                    // The same color is reused later for the acceptance label.
                    long textColor = D0.v_2.d;
                    W4_2.b(description, null, textColor, b0.a_2.x(14), null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 24960, 0, 262122);
                    // A null season leaves the group keyed -588284862 empty. A value such as
                    // "Verano" produces "Temporada: Verano".
                    String temporada = recompensasEstadoDto.getTemporada();
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(-588284862);
                    if (temporada != null) {
                        W4_2.b("Temporada: ".concat(temporada), null, RewardsScreenKt.ColorSuccess, b0.a_2.x(13),
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                    }
                    composerImpl.endReplaceGroup();
                    W4_2.b("Condiciones", null, RewardsScreenKt.ColorMuted, b0.a_2.x(13), l1.k.t, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 1597830, 0, 262058);
                    // The box modifier starts from the base modifier, then applies x.z_2.f with
                    // RewardsScreenKt.ColorCardBackground and x.z_2.h with 1 and
                    // RewardsScreenKt.ColorAccent. Both shape arguments come from the same radius
                    // of 8.
                    Modifier boxSize = K0_2.i(K0_2.f(modifier, 1.0F), 0.0F, 260, 1);
                    long cardBackground = RewardsScreenKt.ColorCardBackground;
                    float radius = 8;
                    Modifier boxModifier = D.e_2.y(x.z_2.h(x.z_2.f(boxSize, cardBackground, L.f_2.a(radius)), 1,
                            RewardsScreenKt.ColorAccent, L.f_2.a(radius)), 10);
                    MeasurePolicy boxPolicy = D.t_2.d(w0.b_2.p, false);
                    int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = w0.a_2.c(composer, boxModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = W0.g_2.b;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = W0.g_2.f;
                    g0.r.F(composer, setMeasurePolicy, boxPolicy);
                    kotlin.jvm.functions.Function2 setLocalMap = W0.g_2.e;
                    g0.r.F(composer, setLocalMap, localMap);
                    Integer hashValue = compositeKeyHash;
                    kotlin.jvm.functions.Function2 setKeyHash = W0.g_2.g;
                    g0.r.F(composer, setKeyHash, hashValue);
                    W0.d_2 applyKeyHash = W0.g_2.h;
                    g0.r.B(composer, applyKeyHash);
                    kotlin.jvm.functions.Function2 setModifier = W0.g_2.d;
                    g0.r.F(composer, setModifier, materializedModifier);
                    String condicionesTexto = recompensasEstadoDto.getCondicionesTexto();
                    // A null conditions text is replaced by an empty string, so W4_2.b always
                    // receives a non-null value.
                    String conditionsText = condicionesTexto == null ? "" : condicionesTexto;
                    long conditionsColor = D0.C_2.d(4291875034L);
                    long conditionsSize = b0.a_2.x(13);
                    W4_2.b(conditionsText, x.z_2.u(modifier, x.z_2.t(composer), true), conditionsColor,
                            conditionsSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262120);
                    // Closes the conditions box, so the acceptance row below is its sibling, not
                    // its child.
                    composerImpl.endNode();
                    androidx.compose.ui.Alignment.Vertical centerVertically = w0.b_2.z;
                    MeasurePolicy rowPolicy = E0_2.a(D.m_2.a, centerVertically, composer, 48);
                    int compositeKeyHash2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializedModifier2 = w0.a_2.c(composer, modifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    g0.r.F(composer, setMeasurePolicy, rowPolicy);
                    g0.r.F(composer, setLocalMap, localMap2);
                    u.a_2.q(compositeKeyHash2, composer, setKeyHash, composer, applyKeyHash);
                    g0.r.F(composer, setModifier, materializedModifier2);
                    MutableState acceptedState = (MutableState) tertiary;
                    // Unboxing a null value here would throw NullPointerException, so the state
                    // passed to the constructor must hold a Boolean.
                    boolean accepted = (Boolean) acceptedState.getValue();
                    composerImpl.startReplaceGroup(5004770);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == emptyValue) {
                        // Built once with no keys, so the setter stays tied to the state object
                        // seen on the first composition.
                        rememberedValue = new StateSetterLambda(acceptedState, 16);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function1 onCheckedChange = (kotlin.jvm.functions.Function1) rememberedValue;
                    composerImpl.endReplaceGroup();
                    // The current flag and its setter go to d0.Q_2.a inside the same row as the
                    // acceptance label.
                    d0.Q_2.a(accepted, onCheckedChange, null, false, null, composer, 48, 60);
                    W4_2.b("Le\u00ed y acepto las condiciones", null, textColor, b0.a_2.x(14), null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 24966, 0, 262122);
                    composerImpl.endNode();
                    // Continuing requires accepting the conditions.
                    boolean enabled = (Boolean) acceptedState.getValue() && !busy;
                    Modifier fillWidth = K0_2.f(modifier, 1.0F);
                    PaddingValues buttonDefaults = player.B_2.a;
                    androidx.compose.material3.ButtonColors buttonColors = player.B_2.a(RewardsScreenKt.ColorSuccess, D0.v_2.b, composer, 12);
                    androidx.compose.runtime.internal.ComposableLambda buttonContent = RewardsScreenSingletons.lambdaConfirm;
                    // The confirm callback from the constructor is passed directly rather than
                    // remembered. Accepted true with busy false makes enabled true, and accepted
                    // false or busy true makes it false.
                    f3_2.b((Function0) secondary, fillWidth, enabled, null, buttonColors, null, null, null,
                            buttonContent, composer, 805306416, 488);
                    return unitINSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) flags).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unitINSTANCE;
                        }
                    }
                    // Both lambdas are created with fixed keys through q0.e_2.e and receive the
                    // same busy flag. The title gets the MutableState, and the content gets the
                    // SearchViewModel, the callback and 3.
                    androidx.compose.runtime.internal.ComposableLambda titleLambda = q0.e_2.e(-640283834, new TitleComposable(busy, (MutableState) primary, 0), composer);
                    androidx.compose.runtime.internal.ComposableLambda contentLambda = q0.e_2.e(1213225672,
                            new NotificationContentLambda(busy, (SearchViewModel) secondary, (Function0) tertiary, 3),
                            composer);
                    float defaultDimension = m5_2.a;
                    // Both lambdas go to d0.q_2.b together with m5_2.b applied to
                    // SugerenciasScreenKt.ColorPrimario.
                    d0.q_2.b(titleLambda, null, contentLambda, null, 0.0F, null,
                            m5_2.b(SugerenciasScreenKt.ColorPrimario, composer), composer, 390, 186);
                    return unitINSTANCE;
                }
        }
    }

    /**
     * Builds variant 0. The Context and PlanViewModel later serve as remember keys, so passing new
     * instances rebuilds the callbacks that depend on them.
     */
    public RewardsContentLambda(ReferidoDto referidoDto, Context context, PlanViewModel planViewModel, boolean busy) {
        this.variant = 0;
        this.primary = referidoDto;
        this.secondary = context;
        this.tertiary = planViewModel;
        this.busy = busy;
    }

    /**
     * Builds variant 2. The MutableState goes to TitleComposable, and the SearchViewModel and
     * Function0 go to NotificationContentLambda.
     */
    public RewardsContentLambda(boolean busy, MutableState mutableState, SearchViewModel searchViewModel, Function0 function0) {
        this.variant = 2;
        this.busy = busy;
        this.primary = mutableState;
        this.secondary = searchViewModel;
        this.tertiary = function0;
    }
}
