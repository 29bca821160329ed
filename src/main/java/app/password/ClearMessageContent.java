package app.password;

import app.library.ActionRef;
import player.f3_2;
import runtime.state.I_2;
import g8.a_2;
import g8.n_2;

public final class ClearMessageContent implements n_2 {
    public final int index;
    public final PasswordViewModel viewModel;

    public ClearMessageContent(PasswordViewModel passwordViewModel, int i) {
        this.index = i;
        this.viewModel = passwordViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        g0.l composer = (g0.l) composerArg;
        int intValue = ((Number) changedArg).intValue();
        int i = index;
        S7.r unit = S7.r.a;
        I_2 composerImpl = (I_2) composer;
        PasswordViewModel passwordViewModel = viewModel;
        // Index 0 binds clearError with errorBannerLambda. Any other index binds clearAviso with
        // noticeBannerLambda.
        switch (i) {
            case 0:
                if ((intValue & 3) == 2) {
                    I_2 composerImpl2 = (I_2) composer;
                    if (composerImpl2.E()) {
                        composerImpl2.V();
                        return unit;
                    }
                }
                // b0 is always followed by p(false) before f3_2.p runs. Both branches use the same
                // key, 5004770.
                composerImpl.b0(5004770);
                // The ActionRef is rebuilt only when h reports a different passwordViewModel or
                // the slot from P holds g0.k.a. Otherwise the stored reference is reused.
                boolean changed = composerImpl.h(passwordViewModel);
                Object rememberedValue = composerImpl.P();
                // Remembers a reference to clearError() for the dismiss action
                if (changed || rememberedValue == g0.k.a) {
                    rememberedValue = new ActionRef(0, passwordViewModel, PasswordViewModel.class, "clearError", "clearError()V", 0, 13);
                    composerImpl.m0(rememberedValue);
                }
                composerImpl.p(false);
                f3_2.p((a_2) ((m8.g_2) rememberedValue), null, false, null, null, null, ResellerComposables.errorBannerLambda, composer, 805306368, 510);
                return unit;
            default:
                if ((intValue & 3) == 2) {
                    I_2 composerImpl3 = (I_2) composer;
                    if (composerImpl3.E()) {
                        composerImpl3.V();
                        return unit;
                    }
                }
                composerImpl.b0(5004770);
                boolean changed2 = composerImpl.h(passwordViewModel);
                Object rememberedValue2 = composerImpl.P();
                if (changed2 || rememberedValue2 == g0.k.a) {
                    rememberedValue2 = new ActionRef(0, passwordViewModel, PasswordViewModel.class, "clearAviso", "clearAviso()V", 0, 14);
                    composerImpl.m0(rememberedValue2);
                }
                composerImpl.p(false);
                f3_2.p((a_2) ((m8.g_2) rememberedValue2), null, false, null, null, null, ResellerComposables.noticeBannerLambda, composer, 805306368, 510);
                return unit;
        }
    }
}
