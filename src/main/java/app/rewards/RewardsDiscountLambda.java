package app.rewards;

import com.branodor.core.network.api.dto.recompensas.PagoInfoDto;

import player.N3_2;
import player.W3_2;
import player.W4_2;
import player.o2_2;

import runtime.state.I_2;
import runtime.state.g0_2;

public final class RewardsDiscountLambda implements g8.n_2 {
    public final g0_2 $discountState;
    public final PagoInfoDto $pagoInfo;
    public final int $maxDiscount;

    public RewardsDiscountLambda(PagoInfoDto pagoInfoDto, int maxDiscount, g0_2 discountState) {
        this.$pagoInfo = pagoInfoDto;
        this.$maxDiscount = maxDiscount;
        this.$discountState = discountState;
    }

    /**
     * Each call draws the points line, the discount line and a slider. All of them read
     * discountState afresh.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        g0.l composer = (g0.l) composerArg;
        // The early return happens only when the low two changed bits equal 2 and E() is true. Any
        // other value always draws.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            I_2 skipComposer = (I_2) composer;
            if (skipComposer.E()) {
                skipComposer.V();
                return S7.r.a;
            }
        }
        PagoInfoDto pagoInfo = this.$pagoInfo;
        StringBuilder builder = androidx.recyclerview.widget.d_2.n(pagoInfo.getSaldo(), "Tienes ", " puntos. Descuentas hasta S/ ");
        int maxDiscount = this.$maxDiscount;
        W4_2.b(B1.c_2.q(builder, maxDiscount, "."), null, RewardsScreenKt.ColorMuted, b0.a_2.x(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
        g0_2 discountState = this.$discountState;
        int discount = discountState.g();
        int discountForPoints = discountState.g();
        // Both parts read the same state. For example, discount 5 with getPuntosPorSol() 100 gives
        // "Descuento: S/ 5 (500 puntos)".
        String discountText = "Descuento: S/ " + discount + " (" + pagoInfo.getPuntosPorSol() * discountForPoints + " puntos)";
        long lightColor = RewardsScreenKt.ColorLight;
        W4_2.b(discountText, null, lightColor, b0.a_2.x(15), l1.k.t, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
        float sliderValue = (float) discountState.g();
        I_2 composerImpl = (I_2) composer;
        composerImpl.b0(5004770);
        boolean changed = composerImpl.f(discountState);
        Object remembered = composerImpl.P();
        // The o2_2 callback is rebuilt and stored only when changed is set or the slot holds
        // g0.k.a. Otherwise the stored one is reused.
        if (changed || remembered == g0.k.a) {
            remembered = new o2_2(discountState, 1);
            composerImpl.m0(remembered);
        }
        g8.k onValueChange = (g8.k) remembered;
        composerImpl.p(false);
        l8.a_2 sliderRange = new l8.a_2(0.0F, maxDiscount);
        // This is max(maxDiscount - 1, 0). A maxDiscount of 10 gives 9 on the 0..10 range, and 0
        // or less gives 0, never a negative count.
        int steps = maxDiscount - 1;
        int stepCount = steps < 0 ? 0 : steps;
        N3_2 sliderDefaults = N3_2.a;
        W3_2.b(sliderValue, onValueChange, null, false, sliderRange, stepCount, N3_2.e(lightColor, lightColor, composer), null, composer, 0, 332);
        return S7.r.a;
    }
}
