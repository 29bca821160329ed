/*
 * Builds the two dismiss buttons of the account list dialogs for an AccountsViewModel2, keyed by
 * an operation code. Each invoke opens a replace group on the Composer from p1 and keeps a
 * FocusCallbackInvoker naming a no-argument view model method in the remembered slot. It then
 * closes the group and passes that Function0 with an AdminMenuStyles content to f3_2.p. Code 0
 * names dismissError with refreshStyle; every other code names dismissJustRefreshed with
 * topBarStyle.
 */
package app.accounts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import player.f3_2;

import focus.FocusCallbackInvoker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Dismiss actions of the error and refresh dialogs, bound to AccountsViewModel2
// through a remembered function reference.
public final class DismissStateLambda implements Function2 {

    /**
     * Final and read only by the switch, so one instance always builds the same button.
     */
    public final int operation;
    public final AccountsViewModel2 viewModel;

    public DismissStateLambda(AccountsViewModel2 viewModel, int op) {
        this.operation = op;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (operation) {

            // remember { viewModel::dismissError }
            case 0: {
                Composer comp = (Composer) p1;
                // When the low two bits of p2 are 2 and the composer is skipping, nothing is
                // remembered or emitted; for p2 = 1 the bits give 1, so the button is built even
                // while skipping.
                if ((((Number) p2).intValue() & 3) != 2 || !((Composer) comp).getSkipping()) {
                    Composer impl = (Composer) comp;
                    // rememberedValue must be read after startReplaceGroup, and the group must be
                    // closed with endReplaceGroup before f3_2.p, keeping the remembered slot
                    // inside this group.
                    impl.startReplaceGroup(5004770);
                    boolean changed = impl.changedInstance(viewModel);
                    Object obj = impl.rememberedValue();
                    // The reference is rebuilt only when changed is true or the remembered value
                    // is Composer.Companion.getEmpty(), so recompositions with the same view model reuse one Function0.
                    if (changed || obj == Composer.Companion.getEmpty()) {
                        FocusCallbackInvoker ref =
                                new FocusCallbackInvoker(0, viewModel,
                                        AccountsViewModel2.class,
                                        "dismissError", "dismissError()V", 0, 15);
                        impl.updateRememberedValue(ref);
                        obj = ref;
                    }
                    impl.endReplaceGroup();
                    f3_2.p((Function0) obj, null, false, null, null, null,
                            AdminMenuStyles.refreshStyle, comp, 805306368, 510);
                } else {
                    ((Composer) comp).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // remember { viewModel::dismissJustRefreshed }
            default: {
                Composer comp = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((Composer) comp).getSkipping()) {
                    Composer impl = (Composer) comp;
                    impl.startReplaceGroup(5004770);
                    boolean changed = impl.changedInstance(viewModel);
                    Object obj = impl.rememberedValue();
                    // Same reuse rule as case 0: the first composition sees the empty marker and
                    // stores the reference, and later passes with the same view model reuse it.
                    if (changed || obj == Composer.Companion.getEmpty()) {
                        FocusCallbackInvoker ref =
                                new FocusCallbackInvoker(0, viewModel,
                                        AccountsViewModel2.class,
                                        "dismissJustRefreshed",
                                        "dismissJustRefreshed()V", 0, 17);
                        impl.updateRememberedValue(ref);
                        obj = ref;
                    }
                    impl.endReplaceGroup();
                    f3_2.p((Function0) obj, null, false, null, null, null,
                            AdminMenuStyles.topBarStyle, comp, 805306368, 510);
                } else {
                    ((Composer) comp).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
