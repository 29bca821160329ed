/*
 * Restart callback that redraws one of three rewards sections with the captured estado DTO, active
 * flag and PlanViewModel: ids 0 and 1 both draw ReferralSection, id 2 draws DiscountBanner, and
 * any other id draws YapeCollectCard. Neither the incoming changed int nor the constructor's
 * changedFlags is used; every branch passes g0.r.H(513) as its changed value.
 */
package app.rewards;

import androidx.compose.runtime.Composer;

import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto;

import plan.PlanViewModel;

public final class RewardsSectionLambda implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final RecompensasEstadoDto $rewardsState;
    /**
     * Forwarded unchanged as the second argument of whichever section is drawn.
     */
    public final boolean $isActive;
    public final PlanViewModel $viewModel;

    public RewardsSectionLambda(RecompensasEstadoDto recompensasEstadoDto, boolean isActive, PlanViewModel viewModel, int changedFlags, int id) {
        this.id = id;
        this.$rewardsState = recompensasEstadoDto;
        this.$isActive = isActive;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (this.id) {
            case 0:
                RewardsScreenKt.ReferralSection(this.$rewardsState, this.$isActive, this.$viewModel, composer, g0.r.H(513));
                break;
            case 1:
                RewardsScreenKt.ReferralSection(this.$rewardsState, this.$isActive, this.$viewModel, composer, g0.r.H(513));
                break;
            case 2:
                RewardsScreenKt.DiscountBanner(this.$rewardsState, this.$isActive, this.$viewModel, composer, g0.r.H(513));
                break;
            default:
                RewardsScreenKt.YapeCollectCard(this.$rewardsState, this.$isActive, this.$viewModel, composer, g0.r.H(513));
        }
        return kotlin.Unit.INSTANCE;
    }
}
