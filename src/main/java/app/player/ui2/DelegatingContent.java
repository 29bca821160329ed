/*
 * Sends one composable call to one of five section functions chosen by $classId, and gives each
 * the same captured list, selected index, select callback and dismiss callback. The composer comes
 * from the first invoke argument, and every branch passes the value returned by g0.r.H(1) as its
 * last argument. The call always returns Unit.
 */
package app.player.ui2;

import androidx.compose.runtime.Composer;

import app.compose2.ComposeHelpers;

import app.player2.PlayerHelpers;

import app.accounts.EmojiFontProvider;

import java.util.List;

public final class DelegatingContent implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the target. Values 0, 1, 2 and 3 each have their own branch, and any other value,
     * negatives included, falls through to PlayerHelpers.PlayerSection.
     */
    public final int $classId;
    public final List $items;
    public final int $selectedIndex;
    public final kotlin.jvm.functions.Function1 $onSelect;
    public final kotlin.jvm.functions.Function0 $onDismiss;

    /**
     * The argument order differs from the field order: classId comes last, after mask. Callers
     * must pass the list and selection first.
     */
    public DelegatingContent(List items, int selectedIndex, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onDismiss, int mask, int classId) {
        this.$classId = classId;
        this.$items = items;
        this.$selectedIndex = selectedIndex;
        this.$onSelect = onSelect;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.$classId) {
            case 0: {
                int updateChangedFlags = g0.r.H(1);
                kotlin.jvm.functions.Function1 onSelect = this.$onSelect;
                kotlin.jvm.functions.Function0 onDismiss = this.$onDismiss;
                // Every branch uses the argument order items, selectedIndex, onSelect, onDismiss,
                // composer, flags. A target function must keep that parameter order, or the values
                // would reach the wrong parameters.
                androidx.fragment.app.Q_2.a(this.$items, this.$selectedIndex, onSelect, onDismiss, composer, updateChangedFlags);
                break;
            }
            case 1: {
                int updateChangedFlags = g0.r.H(1);
                kotlin.jvm.functions.Function1 onSelect = this.$onSelect;
                kotlin.jvm.functions.Function0 onDismiss = this.$onDismiss;
                ComposeHelpers.TrackSelectionSheet(this.$items, this.$selectedIndex, onSelect, onDismiss, composer, updateChangedFlags);
                break;
            }
            case 2: {
                int updateChangedFlags = g0.r.H(1);
                kotlin.jvm.functions.Function1 onSelect = this.$onSelect;
                kotlin.jvm.functions.Function0 onDismiss = this.$onDismiss;
                androidx.leanback.transition.h_2.f(this.$items, this.$selectedIndex, onSelect, onDismiss, composer, updateChangedFlags);
                break;
            }
            case 3: {
                int updateChangedFlags = g0.r.H(1);
                kotlin.jvm.functions.Function1 onSelect = this.$onSelect;
                kotlin.jvm.functions.Function0 onDismiss = this.$onDismiss;
                EmojiFontProvider.AccountSection(this.$items, this.$selectedIndex, onSelect, onDismiss, composer, updateChangedFlags);
                break;
            }
            // Besides the four listed ids, every other id lands here, so an unexpected id still
            // draws the player section rather than failing.
            default: {
                int updateChangedFlags = g0.r.H(1);
                kotlin.jvm.functions.Function1 onSelect = this.$onSelect;
                kotlin.jvm.functions.Function0 onDismiss = this.$onDismiss;
                PlayerHelpers.PlayerSection(this.$items, this.$selectedIndex, onSelect, onDismiss, composer, updateChangedFlags);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
