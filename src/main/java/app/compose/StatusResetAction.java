package app.compose;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

/**
 * StateUpdateAction's last kind (6), split out of that out-of-build grab-bag (its other kinds need the
 * reseller screens and the notification prompt): the home scaffold's status closes, its flag false and its
 * text null.
 */
public final class StatusResetAction implements kotlin.jvm.functions.Function0<Unit> {
  public final MutableState flagState;
  public final MutableState valueState;

  /**
   * Argument order is valueState then flagState, the reverse of the field order.
   */
  public StatusResetAction(MutableState valueState, MutableState flagState) {
    this.valueState = valueState;
    this.flagState = flagState;
  }

  @Override
  public final Unit invoke() {
    valueState.setValue(Boolean.FALSE);
    flagState.setValue(null);
    return Unit.INSTANCE;
  }
}
