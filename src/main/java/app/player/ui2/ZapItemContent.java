/*
 * Composes one indexed row inside a column. From the row's ColumnScope, index, Composer and
 * changed flags it reads the CanalZap at that index from zaps and draws a PlayerStatusCard for it.
 * The click action is an IndexCallbackAction remembered in the composition and rebuilt only when
 * onClick, onSelect or the index changes. When scope and index are reported unchanged, the
 * composer skips the row.
 */
package app.player.ui2;

import com.branodor.features.player.data.model.CanalZap;

import columns.ColumnScope;
import focus.PlayerHolder;
import kotlin.jvm.functions.Function4;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

public final class ZapItemContent implements Function4 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int selectedIndex;
    public final PlayerHolder style;
    public final List zaps;

    public ZapItemContent(List zaps, int selectedIndex, PlayerHolder style, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onSelect) {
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
        // Fills an empty slot of the changed flags: 4 for a new scope, 2 for an unchanged one; the
        // index slot below uses 32 and 16 the same way.
        if ((flags & 6) == 0) {
            flags |= ((Composer) composer).changed(columnScope) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= ((Composer) composer).changed(intValue) ? 32 : 16;
        }
        int dirty = flags & 147;
        // Masks bits 0, 1, 4 and 7; only 146 lets the row skip. Example: unchanged scope and index
        // give 2 and 16, plus bit 7 from the caller and no force bit, so 2 + 16 + 128 = 146.
        boolean shouldRun = dirty != 146;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(shouldRun, flags & 1)) {
            CanalZap canalZap = (CanalZap) this.zaps.get(intValue);
            // Every startReplaceGroup is matched by an endReplaceGroup below; dropping one
            // unbalances the composer's groups.
            composerImpl.startReplaceGroup(-745869370);
            Integer numero = canalZap.getNumero();
            String nombre = canalZap.getNombre();
            String logoUrl = canalZap.getLogoUrl();
            boolean selected = intValue == this.selectedIndex;
            float size = 44;
            boolean bloqueado = canalZap.getBloqueado();
            int current = this.selectedIndex;
            // Only the selected row, or row 0 when selectedIndex is negative, receives style.
            // Example: selectedIndex -1 gives style to row 0 and null to the rest.
            PlayerHolder playerHolder = (intValue == current || (current < 0 && intValue == 0)) ? this.style : null;
            composerImpl.startReplaceGroup(-1746271574);
            boolean changed = composerImpl.changed(this.onClick) | composerImpl.changed(this.onSelect);
            // The index counts as changed when its slot reads 32, or when the slot is neither 16
            // nor 32 and changed(intValue) is true; slot 16 gives 16 ^ 48 = 32, not above 32, so
            // no recheck.
            boolean invalid = changed | (((flags & 112) ^ 48) > 32 && composerImpl.changed(intValue) || (flags & 48) == 32);
            Object rememberedValue = composerImpl.rememberedValue();
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                IndexCallbackAction indexCallbackAction = new IndexCallbackAction(this.onClick, this.onSelect, intValue, 1);
                composerImpl.updateRememberedValue(indexCallbackAction);
                rememberedValue = indexCallbackAction;
            }
            kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) rememberedValue;
            composerImpl.endReplaceGroup();
            ZapScreensKt.PlayerStatusCard(numero, nombre, logoUrl, selected, clickAction, playerHolder, bloqueado, size, size, composer, 0);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
