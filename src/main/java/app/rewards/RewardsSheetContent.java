/*
 * Composable content that builds a remembered click action and passes it to f3_2.p along with the
 * confirm-charge button label. The action is a ChargeAction over the view model, the amount and
 * four states. It is kept across recompositions and rebuilt only when the view model instance, the
 * amount or either key state changes. The two extra states are passed in but are not keys, so if
 * only those are replaced the old action keeps the states it was built with.
 */
package app.rewards;

import player.f3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import plan.PlanViewModel;

public final class RewardsSheetContent implements Function2 {

    public final PlanViewModel viewModel;

    public final int amount;

    public final MutableState firstKeyState;

    public final MutableState secondKeyState;

    public final MutableState firstExtraState;

    public final MutableState secondExtraState;

    public RewardsSheetContent(PlanViewModel planViewModel, int amount, MutableState firstKeyState, MutableState secondKeyState, MutableState firstExtraState, MutableState secondExtraState) {
        this.viewModel = planViewModel;
        this.amount = amount;
        this.firstKeyState = firstKeyState;
        this.secondKeyState = secondKeyState;
        this.firstExtraState = firstExtraState;
        this.secondExtraState = secondExtraState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the change flags equal 2 and skipping is allowed, the group is
        // skipped and the remembered action is left untouched.
        if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
            Composer composerImpl = (Composer) composer;
            // The replace group keeps the remembered slot at a stable position for this content.
            composerImpl.startReplaceGroup(-1224400529);
            PlanViewModel planViewModel = this.viewModel;
            // Single | is used on purpose so every changed call runs. Each call reads a composer
            // slot, and short-circuiting would leave some slots unread and misalign later reads.
            boolean zChanged = composerImpl.changedInstance(planViewModel) | composerImpl.changed(this.amount) | composerImpl.changed(this.firstKeyState) | composerImpl.changed(this.secondKeyState);
            Object objRememberedValue = composerImpl.rememberedValue();
            // The action is recreated only when one of its keys changed.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ChargeAction(planViewModel, this.amount, this.firstExtraState, this.firstKeyState, this.secondKeyState, this.secondExtraState);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            // The remembered value is only ever set to a ChargeAction here, which is why the cast
            // to Function0 holds.
            Function0 onClick = (Function0) objRememberedValue;
            composerImpl.endReplaceGroup();
            f3_2.p(onClick, null, false, null, null, null, ButtonTextLambda.ConfirmChargeButton, composer, 805306368, 510);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
