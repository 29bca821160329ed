/*
 * Zero-argument callback whose fixed id picks one PlanViewModel operation: 0 launches a
 * RefreshPlanTask, 1 launches a RewardsSummaryLoader, 2 calls reload, and any other id calls
 * refreshRewards. The two launched tasks go through launchAction together with the message text
 * passed beside them.
 */
package app.rewards;

import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto;

import plan.PlanViewModel;
import plan.RecompensasState;
import plan.RefreshPlanTask;
import plan.RewardsSummaryLoader;

public final class RewardsActions implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final PlanViewModel viewModel;

    public RewardsActions(PlanViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        PlanViewModel planViewModel = this.viewModel;
        switch (this.id) {
            case 0:
                RecompensasEstadoDto recompensasEstadoDto = ((RecompensasState) planViewModel.state.getValue()).estado;
                // With no estado in the current state, id 0 does nothing, because the version
                // handed to RefreshPlanTask is read from that DTO.
                if (recompensasEstadoDto == null) {
                    break;
                } else {
                    planViewModel.launchAction(new RefreshPlanTask(planViewModel, recompensasEstadoDto.getCondicionesVersion(), null), "¡Ya eres parte de Acme Recompensas!");
                    break;
                }
            case 1:
                planViewModel.launchAction(new RewardsSummaryLoader(planViewModel, null), "Reserva anulada: tus puntos volvieron.");
                break;
            case 2:
                planViewModel.reload();
                break;
            default:
                planViewModel.refreshRewards();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
