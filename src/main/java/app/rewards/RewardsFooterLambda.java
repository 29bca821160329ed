/*
 * Restart callback that redraws one rewards section for the captured RecompensasEstadoDto: id 0
 * draws BalanceSection and any other id draws ProfilesSection. The constructor's changedFlags
 * argument is not stored; each call passes g0.r.H(1) as the changed value, and the incoming
 * changed int is read but ignored.
 */
package app.rewards;

import androidx.compose.runtime.Composer;

import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto;

public final class RewardsFooterLambda implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final RecompensasEstadoDto $rewardsState;

    public RewardsFooterLambda(RecompensasEstadoDto recompensasEstadoDto, int changedFlags, int id) {
        this.id = id;
        this.$rewardsState = recompensasEstadoDto;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (this.id) {
            case 0:
                RewardsScreenKt.BalanceSection(this.$rewardsState, composer, g0.r.H(1));
                break;
            case 1:
                RewardsScreenKt.ProfilesSection(this.$rewardsState, composer, g0.r.H(1));
                break;
            default:
                RewardsScreenKt.ProfilesSection(this.$rewardsState, composer, g0.r.H(1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
