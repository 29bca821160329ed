/*
 * A composable content lambda with two variants, fixed by which constructor built it. Kind 0
 * builds a confirmation sentence from the points to be deducted and two text states. Kind 1 emits
 * price rows for a plan payment: the plan, an optional TV box rent, an optional points discount
 * and the total. The fields primary, secondary and state change type with kind and are cast back
 * on use, so each constructor's argument order must match its branch.
 */
package app.rewards;

import com.branodor.core.network.api.dto.recompensas.PagoInfoDto;
import com.branodor.core.network.api.dto.recompensas.PlanPrecioDto;
import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto;

import player.W4_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.PriceRowKt;

public final class RewardsConfirmContent implements Function2 {

    public final int kind;

    public final int amount;

    public final Object primary;

    public final Object secondary;

    public final MutableState state;

    /**
     * Kind 0: primary is the points status dto, and both states hold strings that go into the
     * sentence.
     */
    public RewardsConfirmContent(int amount, RecompensasEstadoDto recompensasEstadoDto, MutableState firstState, MutableState secondState) {
        this.kind = 0;
        this.amount = amount;
        this.primary = recompensasEstadoDto;
        this.secondary = firstState;
        this.state = secondState;
    }

    /**
     * Kind 1: primary is the plan price, secondary the payment info and state an int discount.
     * Amount is the total to pay.
     */
    public RewardsConfirmContent(PlanPrecioDto planPrecioDto, PagoInfoDto pagoInfoDto, int amount, MutableIntState discountState) {
        this.kind = 1;
        this.primary = planPrecioDto;
        this.secondary = pagoInfoDto;
        this.amount = amount;
        this.state = discountState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        State currentState = this.state;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // The points deducted are points per sol times amount. For example, 10 points
                    // per sol and an amount of 5 give 50 points.
                    int puntosPorSol = ((RecompensasEstadoDto) this.primary).getPuntosPorSol() * this.amount;
                    int none = RewardsScreenKt.NONE;
                    // The first state fills the slot after the payment phrase. The second state
                    // fills the part in parentheses.
                    String str = (String) ((MutableState) this.secondary).getValue();
                    String str2 = (String) currentState.getValue();
                    W4_2.b(androidx.recyclerview.widget.d_2.l(new StringBuilder("Se descuentan ").append(puntosPorSol)
                            .append(" puntos ahora y te yapeamos a ").append(str).append(" ("), str2,
                            "). No se puede cancelar."), null, D0.C_2.d(4291875034L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    PlanPrecioDto planPrecioDto = (PlanPrecioDto) this.primary;
                    PriceRowKt.PriceRow(androidx.recyclerview.widget.d_2.i("Plan ", planPrecioDto.getNombre()), androidx.recyclerview.widget.d_2.i("S/ ", planPrecioDto.getPrecio()), false, composer2, 0, 4);
                    Composer composerImpl = (Composer) composer2;
                    // Each optional row is wrapped in its own replace group, so the composer can
                    // tell the rows apart when one appears or disappears.
                    composerImpl.startReplaceGroup(1472818150);
                    PagoInfoDto pagoInfoDto = (PagoInfoDto) this.secondary;
                    // The rent row shows only for a positive rent. Zero hides it.
                    if (pagoInfoDto.getAlquilerTvbox() > 0) {
                        PriceRowKt.PriceRow("Alquiler TV Box", androidx.recyclerview.widget.d_2.i("S/ ", pagoInfoDto.getAlquilerTvbox()), false, composer2, 6, 4);
                    }
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(1472820895);
                    MutableIntState discountState = (MutableIntState) currentState;
                    // The discount row shows only when the discount state is above zero, and
                    // prints it with a leading minus, as in "- S/ 5".
                    if (discountState.getIntValue() > 0) {
                        PriceRowKt.PriceRow("Descuento con puntos", androidx.recyclerview.widget.d_2.i("- S/ ", discountState.getIntValue()), false, composer2, 6, 4);
                    }
                    composerImpl.endReplaceGroup();
                    // The total shows amount as given. It is not worked out from the rows above,
                    // so the caller must pass a figure that matches them.
                    PriceRowKt.PriceRow("Total a yapear", "S/ " + this.amount, true, composer2, 390, 0);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return unit;
        }
    }
}
