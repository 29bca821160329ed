/*
 * Builds the two dismiss buttons of the account creation dialogs as Function2 instances keyed by
 * an operation code. Each invoke takes the Composer from p1 and opens a replace group. It then
 * reuses or stores a FocusCallbackInvoker naming a no-argument method of the captured
 * AccountsViewModel, closes the group, and hands that Function0 with an AdminComposableCache
 * content to f3_2.p. Code 0 names dismissError with dialogStyle; any other code names
 * dismissSuccess with successStyle.
 */
package app.accounts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import player.f3_2;

import focus.FocusCallbackInvoker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Dismiss actions of the error and success dialogs, bound to AccountsViewModel
// through a remembered function reference.
public final class DismissErrorDialogLambda implements Function2 {

    public final int operation;
    /**
     * Checked with changedInstance on each composition; a different view model object forces a new
     * reference to be stored.
     */
    public final AccountsViewModel viewModel;

    public DismissErrorDialogLambda(AccountsViewModel viewModel, int op) {
        this.operation = op;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (operation) {

            // remember { viewModel::dismissError }
            case 0: {
                Composer comp = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((Composer) comp).getSkipping()) {
                    Composer impl = (Composer) comp;
                    // The group brackets rememberedValue and updateRememberedValue so the stored
                    // reference lives in this slot. endReplaceGroup must follow on every path
                    // before f3_2.p, or the composer's group nesting goes out of balance.
                    impl.startReplaceGroup(5004770);
                    boolean changed = impl.changedInstance(viewModel);
                    Object obj = impl.rememberedValue();
                    // A new reference is built only when changed is true or the remembered value
                    // is Composer.Companion.getEmpty(). Otherwise the stored one is reused, so the button keeps the same
                    // Function0 across recompositions.
                    if (changed || obj == Composer.Companion.getEmpty()) {
                        FocusCallbackInvoker ref =
                                new FocusCallbackInvoker(0, viewModel, AccountsViewModel.class,
                                        "dismissError", "dismissError()V", 0, 10);
                        impl.updateRememberedValue(ref);
                        obj = ref;
                    }
                    impl.endReplaceGroup();
                    // Runs only on the non-skip path; when skipToGroupEnd is taken, no reference
                    // is built and f3_2.p is not called.
                    f3_2.p((Function0) obj, null, false, null, null, null,
                            AdminComposableCache.dialogStyle, comp, 805306368, 510);
                } else {
                    ((Composer) comp).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // remember { viewModel::dismissSuccess }
            default: {
                // Identical steps to case 0 but with dismissSuccess and successStyle, and the same
                // group key in both branches, since operation is final and one instance only ever
                // runs one of them.
                Composer comp = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((Composer) comp).getSkipping()) {
                    Composer impl = (Composer) comp;
                    impl.startReplaceGroup(5004770);
                    boolean changed = impl.changedInstance(viewModel);
                    Object obj = impl.rememberedValue();
                    if (changed || obj == Composer.Companion.getEmpty()) {
                        FocusCallbackInvoker ref =
                                new FocusCallbackInvoker(0, viewModel, AccountsViewModel.class,
                                        "dismissSuccess", "dismissSuccess()V", 0, 12);
                        impl.updateRememberedValue(ref);
                        obj = ref;
                    }
                    impl.endReplaceGroup();
                    f3_2.p((Function0) obj, null, false, null, null, null,
                            AdminComposableCache.successStyle, comp, 805306368, 510);
                } else {
                    ((Composer) comp).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
