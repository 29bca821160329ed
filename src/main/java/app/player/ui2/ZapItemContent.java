package app.player.ui2;

import com.branodor.features.player.data.model.CanalZap;

import columns.ColumnScope;
import focus.PlayerHolder;
import functions.ChannelData;

import java.util.List;

import runtime.state.Composer;
import runtime.state.ComposerImpl;
import runtime.state.ComposerKey;

/**
 * Same row pattern as kind 0 of ZapListItemContent, but it draws a status card and always builds
 * its click action with kind 1.
 */
public final class ZapItemContent implements ChannelData {
    public final functions.Function0 onClick;
    public final functions.Function1 onSelect;
    public final int selectedIndex;
    public final PlayerHolder style;
    public final List zaps;

    public ZapItemContent(List zaps, int selectedIndex, PlayerHolder style, functions.Function0 onClick, functions.Function1 onSelect) {
        this.zaps = zaps;
        this.selectedIndex = selectedIndex;
        this.style = style;
        this.onClick = onClick;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object item, Object position, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) item;
        int intValue = ((Number) position).intValue();
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        if ((flags & 6) == 0) {
            flags |= ((ComposerImpl) composer).changed(columnScope) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= ((ComposerImpl) composer).changed(intValue) ? 32 : 16;
        }
        int dirty = flags & 147;
        boolean shouldRun = dirty != 146;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldSkip(flags & 1, shouldRun)) {
            CanalZap canalZap = (CanalZap) this.zaps.get(intValue);
            composerImpl.startGroup(-745869370);
            Integer numero = canalZap.getNumero();
            String nombre = canalZap.getNombre();
            String logoUrl = canalZap.getLogoUrl();
            boolean selected = intValue == this.selectedIndex;
            // The same value, 44, is passed for both size arguments.
            float size = 44;
            boolean bloqueado = canalZap.getBloqueado();
            int current = this.selectedIndex;
            // The style goes to the selected row, or to row 0 when selectedIndex is negative.
            // Every other row gets null.
            PlayerHolder playerHolder = (intValue == current || (current < 0 && intValue == 0)) ? this.style : null;
            composerImpl.startGroup(-1746271574);
            boolean changed = composerImpl.changed(this.onClick) | composerImpl.changed(this.onSelect);
            // Same index test as the list rows: flags holding 16 without 64 give 16 ^ 48 = 32,
            // which is not above 32, so onClick and onSelect alone decide whether the action is
            // rebuilt.
            boolean invalid = changed | (((flags & 112) ^ 48) > 32 && composerImpl.changed(intValue) || (flags & 48) == 32);
            Object rememberedValue = composerImpl.rememberedValue();
            if (invalid || rememberedValue == ComposerKey.EMPTY) {
                IndexCallbackAction indexCallbackAction = new IndexCallbackAction(this.onClick, this.onSelect, intValue, 1);
                composerImpl.updateRememberedValue(indexCallbackAction);
                rememberedValue = indexCallbackAction;
            }
            functions.Function0 clickAction = (functions.Function0) rememberedValue;
            composerImpl.endGroup(false);
            ZapScreensKt.PlayerStatusCard(numero, nombre, logoUrl, selected, clickAction, playerHolder, bloqueado, size, size, composer, 0);
            composerImpl.endGroup(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return core.Unit.INSTANCE;
    }
}
