/*
 * Composes one indexed row, with two layouts chosen by kind. For kind 0 the row sits in a lazy
 * list: zaps holds CanalZap items, extra is a Function0, and the row draws a ChannelCard whose
 * remembered click runs extra and then onSelect with the index. For any other kind the row sits in
 * a column: zaps holds QualityOption items, extra is a String, and the row draws a Surface holding
 * a TitleComposable and a QualityCheckContent, both given the selection state. Both layouts share
 * the same changed-flags and skip logic, and both remember their click action in the composition.
 */
package app.player.ui2;

import com.branodor.features.player.data.model.CanalZap;
import com.branodor.features.player.data.model.QualityOption;

import layout.LayoutKt;

import app.feedback.TitleComposable;
import app.radio.list.RadioActionLambda;

import clickables.ButtonKt;
import columns.ColumnScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function4;
import lazylists.LazyItemScope;
import modifiers.Modifier;
import modifiers.ModifierCompanion;

import player.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import java.util.List;

public final class ZapListItemContent implements Function4 {
    public final int kind;
    public final Object extra;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int selectedIndex;
    public final List zaps;

    /**
     * extra must match kind, a Function0 for kind 0 and a String otherwise, or the casts in invoke
     * throw ClassCastException.
     */
    public ZapListItemContent(List zaps, int selectedIndex, Object extra, kotlin.jvm.functions.Function1 onSelect, int kind) {
        this.kind = kind;
        this.zaps = zaps;
        this.selectedIndex = selectedIndex;
        this.extra = extra;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object item, Object position, Object composerArg, Object changedArg) {
        int intValue;
        String autoLabel;
        String str;
        switch (this.kind) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) item;
                intValue = ((Number) position).intValue();
                Composer composer = (Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                // Fills empty flag slots: scope slot 4 when changed or 2 when not, index slot 32
                // or 16, only where the caller left the slot at 0.
                if ((flags & 6) == 0) {
                    flags |= ((Composer) composer).changed(lazyItemScope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    Composer composerImpl = (Composer) composer;
                    flags |= composerImpl.changed(intValue) ? 32 : 16;
                }
                int dirty = flags & 147;
                // Skips the row only when flags & 147 equals 146: scope and index reported
                // unchanged, bit 7 set, force bit clear.
                boolean shouldRun = dirty != 146;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(shouldRun, flags & 1)) {
                    CanalZap canalZap = (CanalZap) this.zaps.get(intValue);
                    // Each startReplaceGroup here is closed by the matching endReplaceGroup; an
                    // unmatched start leaves the composer's group stack unbalanced.
                    impl.startReplaceGroup(407605702);
                    Integer numero = canalZap.getNumero();
                    String nombre = canalZap.getNombre();
                    String logoUrl = canalZap.getLogoUrl();
                    boolean selected = intValue == this.selectedIndex;
                    boolean gratis = canalZap.getGratis();
                    impl.startReplaceGroup(-1746271574);
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.extra;
                    boolean changed = impl.changed(onClick);
                    kotlin.jvm.functions.Function1 onSelectCallback = this.onSelect;
                    boolean changed2 = changed | impl.changed(onSelectCallback);
                    // The remembered click is rebuilt when onClick or onSelect changed, or when
                    // the index did: slot 32, or a slot that is neither 16 nor 32 with
                    // changed(intValue) true.
                    boolean invalid = (((flags & 112) ^ 48) > 32 && impl.changed(intValue) || (flags & 48) == 32) | changed2;
                    Object rememberedValue = impl.rememberedValue();
                    if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                        // The click runs onClick first, then onSelect with this row's index.
                        IndexCallbackAction indexCallbackAction = new IndexCallbackAction(onClick, onSelectCallback, intValue, 0);
                        impl.updateRememberedValue(indexCallbackAction);
                        rememberedValue = indexCallbackAction;
                    }
                    kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) rememberedValue;
                    impl.endReplaceGroup();
                    ZapScreensKt.ChannelCard(numero, nombre, logoUrl, selected, gratis, clickAction, null, composer, 0);
                    impl.endReplaceGroup();
                } else {
                    impl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                ColumnScope columnScope = (ColumnScope) item;
                intValue = ((Number) position).intValue();
                Composer optionComposer = (Composer) composerArg;
                int optionFlags = ((Number) changedArg).intValue();
                if ((optionFlags & 6) == 0) {
                    optionFlags |= ((Composer) optionComposer).changed(columnScope) ? 4 : 2;
                }
                if ((optionFlags & 48) == 0) {
                    Composer composerImpl = (Composer) optionComposer;
                    optionFlags |= composerImpl.changed(intValue) ? 32 : 16;
                }
                int optionDirty = optionFlags & 147;
                boolean optionShouldRun = optionDirty != 146;
                Composer optionImpl = (Composer) optionComposer;
                if (optionImpl.shouldExecute(optionShouldRun, optionFlags & 1)) {
                    QualityOption qualityOption = (QualityOption) this.zaps.get(intValue);
                    optionImpl.startReplaceGroup(-985168034);
                    boolean selected = intValue == this.selectedIndex;
                    // extra is cast only for row 0, so other rows never read it. Example: extra
                    // "720p" labels row 0 "Auto  •  720p"; an empty extra makes row 0 use
                    // getEtiqueta like every other row.
                    if (intValue == 0 && (autoLabel = (String) this.extra).length() > 0) {
                        str = "Auto  •  ".concat(autoLabel);
                    } else {
                        str = qualityOption.getEtiqueta();
                    }
                    Modifier weight = LayoutKt.weight(ModifierCompanion.Default, 1.0f);
                    optionImpl.startReplaceGroup(-1633490746);
                    kotlin.jvm.functions.Function1 onSelectCallback = this.onSelect;
                    // Keyed on onSelect and the option itself, so a different option at the same
                    // index still replaces the remembered click action.
                    boolean optionChanged = optionImpl.changed(onSelectCallback) | optionImpl.changed(qualityOption);
                    Object rememberedValue = optionImpl.rememberedValue();
                    if (optionChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        RadioActionLambda radioActionLambda = new RadioActionLambda(18, onSelectCallback, qualityOption);
                        optionImpl.updateRememberedValue(radioActionLambda);
                        rememberedValue = radioActionLambda;
                    }
                    kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) rememberedValue;
                    optionImpl.endReplaceGroup();
                    Modifier modifierButton = ButtonKt.Button(weight, false, null, clickAction, 15);
                    // Both lambdas are built with composableLambda under fixed numeric keys, the
                    // title lambda with the label and the second with selected and the index; the
                    // button modifier carries the remembered click.
                    SurfaceKt.Surface(ComposableLambdaKt.composableLambda(optionComposer, 2121899525, true, new TitleComposable(selected, str, 1)), modifierButton, ComposableLambdaKt.composableLambda(optionComposer, -1625507168, true, new QualityCheckContent(selected, intValue)), null, 0.0f, 0.0f, optionComposer, 196614);
                    optionImpl.endReplaceGroup();
                } else {
                    optionImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
