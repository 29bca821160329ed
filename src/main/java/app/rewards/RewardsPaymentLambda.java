/*
 * Restart callback shared by two sections, picked by id: 0 redraws
 * RewardsScreenKt.EarnByAdsSection with the captured estado DTO, enabled flag and a Function0
 * handler, and any other id redraws PaymentScreenKt.PaymentSection with a PagoInfoDto, the flag
 * and a PlanViewModel. $content and $handler are stored as Object and cast by id, so the
 * constructor arguments must match that id's types or invoke throws a ClassCastException.
 */
package app.rewards;

import androidx.compose.runtime.Composer;

import com.branodor.core.network.api.dto.recompensas.PagoInfoDto;
import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto;

import payment.PaymentScreenKt;
import plan.PlanViewModel;
import kotlin.jvm.functions.Function0;

public final class RewardsPaymentLambda implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final Object $content;
    public final boolean $enabled;
    public final Object $handler;

    public RewardsPaymentLambda(Object content, boolean enabled, Object handler, int changedFlags, int id) {
        this.id = id;
        this.$content = content;
        this.$enabled = enabled;
        this.$handler = handler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.id;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (id) {
            case 0:
                int adsChanged = g0.r.H(1);
                RewardsScreenKt.EarnByAdsSection((RecompensasEstadoDto) this.$content, this.$enabled, (Function0) this.$handler, composer, adsChanged);
                break;
            default:
                int paymentChanged = g0.r.H(1);
                PaymentScreenKt.PaymentSection((PagoInfoDto) this.$content, this.$enabled, (PlanViewModel) this.$handler, composer, paymentChanged);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
