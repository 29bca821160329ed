package app.player.ui2;

import com.branodor.features.player.data.model.CanalZap;
import com.branodor.features.player.data.model.QualityOption;

import layout.LayoutKt;

import app.feedback.TitleComposable;
import app.radio.list.RadioActionLambda;

import clickables.ButtonKt;
import columns.ColumnScope;
import composables.ComposableLambdaFactory;
import functions.ChannelData;
import lazylists.LazyItemScope;
import modifiers.Modifier;
import modifiers.ModifierCompanion;

import player.SurfaceKt;

import runtime.state.Composer;
import runtime.state.ComposerImpl;
import runtime.state.ComposerKey;

import java.util.List;

/**
 * Row content for two kinds of list. Kind 0 draws a CanalZap channel card, and any other kind
 * draws a QualityOption button. The zaps list must hold the element type that matches kind.
 */
public final class ZapListItemContent implements ChannelData {
    public final int kind;
    public final Object extra;
    public final functions.Function1 onSelect;
    public final int selectedIndex;
    public final List zaps;

    public ZapListItemContent(List zaps, int selectedIndex, Object extra, functions.Function1 onSelect, int kind) {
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
                // Mask 6 carries the change state of the item scope. If the caller left it empty,
                // the composer is asked: 4 means changed, 2 means unchanged.
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2;
                }
                // Mask 48 does the same for the index: 32 means changed, 16 means unchanged.
                if ((flags & 48) == 0) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    flags |= composerImpl.changed(intValue) ? 32 : 16;
                }
                // 147 is 128 + 16 + 2 + 1. A masked value of 146 means both parameters are flagged
                // unchanged, bit 128 is set and bit 0 is clear.
                int dirty = flags & 147;
                boolean shouldRun = dirty != 146;
                ComposerImpl impl = (ComposerImpl) composer;
                // Despite the name, true here means the body is composed; false skips to the end
                // of the group.
                if (impl.shouldSkip(flags & 1, shouldRun)) {
                    // intValue is used as an index into zaps without any bounds check.
                    CanalZap canalZap = (CanalZap) this.zaps.get(intValue);
                    impl.startGroup(407605702);
                    Integer numero = canalZap.getNumero();
                    String nombre = canalZap.getNombre();
                    String logoUrl = canalZap.getLogoUrl();
                    boolean selected = intValue == this.selectedIndex;
                    boolean gratis = canalZap.getGratis();
                    impl.startGroup(-1746271574);
                    functions.Function0 onClick = (functions.Function0) this.extra;
                    boolean changed = impl.changed(onClick);
                    functions.Function1 onSelectCallback = this.onSelect;
                    boolean changed2 = changed | impl.changed(onSelectCallback);
                    // The index counts as changed if it is flagged 32, or if bit 64 is set and the
                    // composer reports a change. For example, flags holding 16 without 64 give 16
                    // ^ 48 = 32, which is not above 32, so the index counts as unchanged.
                    boolean invalid = (((flags & 112) ^ 48) > 32 && impl.changed(intValue) || (flags & 48) == 32) | changed2;
                    Object rememberedValue = impl.rememberedValue();
                    // The remembered click action is reused across recompositions, so it keeps the
                    // same identity until one of its inputs changes.
                    if (invalid || rememberedValue == ComposerKey.EMPTY) {
                        IndexCallbackAction indexCallbackAction = new IndexCallbackAction(onClick, onSelectCallback, intValue, 0);
                        impl.updateRememberedValue(indexCallbackAction);
                        rememberedValue = indexCallbackAction;
                    }
                    functions.Function0 clickAction = (functions.Function0) rememberedValue;
                    impl.endGroup(false);
                    ZapScreensKt.ChannelCard(numero, nombre, logoUrl, selected, gratis, clickAction, null, composer, 0);
                    impl.endGroup(false);
                } else {
                    impl.skipToGroupEnd();
                }
                return core.Unit.INSTANCE;
            default:
                ColumnScope columnScope = (ColumnScope) item;
                intValue = ((Number) position).intValue();
                Composer optionComposer = (Composer) composerArg;
                int optionFlags = ((Number) changedArg).intValue();
                if ((optionFlags & 6) == 0) {
                    optionFlags |= ((ComposerImpl) optionComposer).changed(columnScope) ? 4 : 2;
                }
                if ((optionFlags & 48) == 0) {
                    ComposerImpl composerImpl = (ComposerImpl) optionComposer;
                    optionFlags |= composerImpl.changed(intValue) ? 32 : 16;
                }
                int optionDirty = optionFlags & 147;
                boolean optionShouldRun = optionDirty != 146;
                ComposerImpl optionImpl = (ComposerImpl) optionComposer;
                if (optionImpl.shouldSkip(optionFlags & 1, optionShouldRun)) {
                    QualityOption qualityOption = (QualityOption) this.zaps.get(intValue);
                    optionImpl.startGroup(-985168034);
                    boolean selected = intValue == this.selectedIndex;
                    // Only index 0 gets the "Auto" prefix, and only when extra is a non-empty
                    // String. For example, "HD" becomes "Auto  •  HD".
                    if (intValue == 0 && (autoLabel = (String) this.extra).length() > 0) {
                        str = "Auto  •  ".concat(autoLabel);
                    } else {
                        str = qualityOption.getEtiqueta();
                    }
                    Modifier weight = LayoutKt.weight(ModifierCompanion.Default, 1.0f);
                    optionImpl.startGroup(-1633490746);
                    functions.Function1 onSelectCallback = this.onSelect;
                    // Unlike kind 0, the click action here is keyed on the option itself rather
                    // than the index.
                    boolean optionChanged = optionImpl.changed(onSelectCallback) | optionImpl.changed(qualityOption);
                    Object rememberedValue = optionImpl.rememberedValue();
                    if (optionChanged || rememberedValue == ComposerKey.EMPTY) {
                        RadioActionLambda radioActionLambda = new RadioActionLambda(18, onSelectCallback, qualityOption);
                        optionImpl.updateRememberedValue(radioActionLambda);
                        rememberedValue = radioActionLambda;
                    }
                    functions.Function0 clickAction = (functions.Function0) rememberedValue;
                    optionImpl.endGroup(false);
                    Modifier modifierButton = ButtonKt.Button(weight, false, null, clickAction, 15);
                    SurfaceKt.Surface(ComposableLambdaFactory.composableLambda(2121899525, new TitleComposable(selected, str, 1), optionComposer), modifierButton, ComposableLambdaFactory.composableLambda(-1625507168, new QualityCheckContent(selected, intValue), optionComposer), null, 0.0f, 0.0f, optionComposer, 196614);
                    optionImpl.endGroup(false);
                } else {
                    optionImpl.skipToGroupEnd();
                }
                return core.Unit.INSTANCE;
        }
    }
}
