package app.compose;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

/**
 * StateUpdateAction's last kind (6), split out of that out-of-build grab-bag (its other kinds need the
 * reseller screens and the notification prompt): the home scaffold's status closes, its flag false and its
 * text null.
 */
public final class StatusResetAction implements kotlin.jvm.functions.Function0<Unit> {
  public final MutableState textState;
  public final MutableState flagState;

  /**
   * Argument order is flagState then textState, the reverse of the field order.
   */
  public StatusResetAction(MutableState flagState, MutableState textState) {
    this.flagState = flagState;
    this.textState = textState;
  }

  @Override
  public final Unit invoke() {
    flagState.setValue(Boolean.FALSE);
    textState.setValue(null);
    return Unit.INSTANCE;
  }
}
