/*
 * Pairs a remembered reference to a view-model method with banner content from ResellerComposables
 * and passes both to f3_2.p. Index 0 uses clearError with errorBannerLambda, and any other index
 * uses clearAviso with noticeBannerLambda. The reference is cast to Function0 and given as the
 * first argument of f3_2.p.
 */
package app.password;

import app.library.ActionRef;
import player.f3_2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClearMessageContent implements Function2 {
    public final int index;
    public final PasswordViewModel viewModel;

    public ClearMessageContent(PasswordViewModel passwordViewModel, int i) {
        this.index = i;
        this.viewModel = passwordViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        int i = index;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Composer composerImpl = (Composer) composer;
        PasswordViewModel passwordViewModel = viewModel;
        // Index 0 selects the error branch; every other value, not just 1, selects the notice
        // branch.
        switch (i) {
            case 0:
                // Skipping happens only when the low two bits of the changed flags equal 2 and the
                // composer reports skipping. Otherwise the remember block and the f3_2.p call run
                // again.
                if ((intValue & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return unit;
                    }
                }
                // The startReplaceGroup and endReplaceGroup pair brackets only the remember
                // lookup, keeping it apart from the f3_2.p call that follows.
                composerImpl.startReplaceGroup(5004770);
                // The ActionRef is rebuilt only when h reports a different passwordViewModel or
                // the slot from P holds Composer.Companion.getEmpty(). Otherwise the stored reference is reused.
                boolean changed = composerImpl.changedInstance(passwordViewModel);
                Object rememberedValue = composerImpl.rememberedValue();
                // Remembers a reference to clearError() for the dismiss action
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ActionRef(0, passwordViewModel, PasswordViewModel.class, "clearError", "clearError()V", 0, 13);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                composerImpl.endReplaceGroup();
                f3_2.p((Function0) ((m8.g_2) rememberedValue), null, false, null, null, null, ResellerComposables.errorBannerLambda, composer, 805306368, 510);
                return unit;
            default:
                if ((intValue & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return unit;
                    }
                }
                composerImpl.startReplaceGroup(5004770);
                // Same caching rule as the error branch: a new ActionRef for clearAviso is stored
                // only when the view model instance differs or nothing is remembered yet.
                boolean changed2 = composerImpl.changedInstance(passwordViewModel);
                Object rememberedValue2 = composerImpl.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new ActionRef(0, passwordViewModel, PasswordViewModel.class, "clearAviso", "clearAviso()V", 0, 14);
                    composerImpl.updateRememberedValue(rememberedValue2);
                }
                composerImpl.endReplaceGroup();
                f3_2.p((Function0) ((m8.g_2) rememberedValue2), null, false, null, null, null, ResellerComposables.noticeBannerLambda, composer, 805306368, 510);
                return unit;
        }
    }
}
