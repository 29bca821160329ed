/*
 * Draws the filled check icon only when $index equals $selectedIndex, after the standard Compose
 * skip check; otherwise it emits nothing. Both switch branches are identical, so $classId does not
 * change the output.
 */
package app.player.ui2;

import androidx.compose.runtime.Composer;

import player.h1_2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;

public final class SelectedIndicator implements kotlin.jvm.functions.Function2 {
    public final int $classId;
    public final int $selectedIndex;
    public final int $index;

    /**
     * TrackListItemContent passes the row index, its stored selection, and 0 for AudioTrack rows
     * or 1 for SubtitleTrack rows.
     */
    public SelectedIndicator(int index, int selectedIndex, int classId) {
        this.$classId = classId;
        this.$index = index;
        this.$selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.$classId) {
            case 0:
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // For example, index 2 with selectedIndex 2 draws the check. With selectedIndex -1
                // no row matches, so no row shows a check. The icon gets a null label and a null
                // modifier.
                if ($index == $selectedIndex) {
                    h1_2.a(CheckKt.getCheck(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                if ($index == $selectedIndex) {
                    h1_2.a(CheckKt.getCheck(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
