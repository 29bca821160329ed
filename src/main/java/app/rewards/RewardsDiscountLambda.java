/*
 * Composable content for choosing a points discount: it prints the user's saldo and the cap
 * maxDiscount, then the chosen discount with its point cost, then a slider bound to that discount.
 * The chosen value lives in the captured MutableIntState, which the slider callback writes and
 * both the text and the slider position read, so moving the slider recomposes all three with the
 * new number.
 */
package app.rewards;

import com.branodor.core.network.api.dto.recompensas.PagoInfoDto;

import player.N3_2;
import player.W3_2;
import player.W4_2;
import player.o2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

public final class RewardsDiscountLambda implements kotlin.jvm.functions.Function2 {
    public final MutableIntState $discountState;
    public final PagoInfoDto $pagoInfo;
    public final int $maxDiscount;

    public RewardsDiscountLambda(PagoInfoDto pagoInfoDto, int maxDiscount, MutableIntState discountState) {
        this.$pagoInfo = pagoInfoDto;
        this.$maxDiscount = maxDiscount;
        this.$discountState = discountState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of the changed flags equal 2 and the composer is skipping, nothing
        // is drawn and the group is skipped to its end.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            Composer skipComposer = (Composer) composer;
            if (skipComposer.getSkipping()) {
                skipComposer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
        PagoInfoDto pagoInfo = this.$pagoInfo;
        StringBuilder builder = androidx.recyclerview.widget.d_2.n(pagoInfo.getSaldo(), "Tienes ", " puntos. Descuentas hasta S/ ");
        int maxDiscount = this.$maxDiscount;
        W4_2.b(androidx.recyclerview.widget.d_2.l(builder, maxDiscount, "."), null, RewardsScreenKt.getColorMuted(), b0.a_2.x(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
        MutableIntState discountState = this.$discountState;
        int discount = discountState.getIntValue();
        int discountForPoints = discountState.getIntValue();
        // Point cost is puntosPorSol times the chosen discount: a discount of 3 at 100 points per
        // sol reads "Descuento: S/ 3 (300 puntos)".
        String discountText = "Descuento: S/ " + discount + " (" + pagoInfo.getPuntosPorSol() * discountForPoints + " puntos)";
        long lightColor = RewardsScreenKt.getColorLight();
        W4_2.b(discountText, null, lightColor, b0.a_2.x(15), l1.k.t, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
        float sliderValue = (float) discountState.getIntValue();
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(5004770);
        boolean changed = composerImpl.changed(discountState);
        Object remembered = composerImpl.rememberedValue();
        // The o2_2 callback is rebuilt and stored only when changed is set or the slot holds
        // Composer.Companion.getEmpty(). Otherwise the stored one is reused.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new o2_2(discountState, 1);
            composerImpl.updateRememberedValue(remembered);
        }
        kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) remembered;
        composerImpl.endReplaceGroup();
        // The slider runs from 0 up to maxDiscount inclusive.
        kotlin.ranges.ClosedFloatingPointRange sliderRange = kotlin.ranges.RangesKt.rangeTo(0.0F, maxDiscount);
        int steps = maxDiscount - 1;
        // The step count is maxDiscount minus 1, floored at 0: a cap of 5 gives 4, and a cap of 0
        // gives 0 instead of -1.
        int stepCount = steps < 0 ? 0 : steps;
        N3_2 sliderDefaults = N3_2.a;
        W3_2.b(sliderValue, onValueChange, null, false, sliderRange, stepCount, N3_2.e(lightColor, lightColor, composer), null, composer, 0, 332);
        return kotlin.Unit.INSTANCE;
    }
}
