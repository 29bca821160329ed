package app.compose;

import S7.r;

import app.password.ResellerScreensKt;
import zennotec.ResultState;

import runtime.state.a0;
import runtime.state.v_2;

import java.util.List;

public final class StateUpdateAction implements g8.a_2 {
  public final int kind;
  public final a0 flagState;
  public final a0 valueState;

  /**
   * Argument order is valueState then flagState, the reverse of the field order.
   */
  public StateUpdateAction(a0 valueState, a0 flagState, int kind) {
    this.kind = kind;
    this.valueState = valueState;
    this.flagState = flagState;
  }

  @Override
  public final Object invoke() {
    r unit = r.a;
    a0 flagState = this.flagState;
    a0 valueState = this.valueState;
    switch (this.kind) {
      case 0: {
        // The state is cleared before the callback runs, so a re-entrant call sees null and does
        // not run it twice.
        g8.a_2 callback = (g8.a_2) valueState.getValue();
        valueState.setValue(null);
        flagState.setValue(Boolean.TRUE);
        if (callback != null) {
          callback.invoke();
        }
        return unit;
      }
      case 1: {
        v_2 defaultLocal = NotificationPermissionScreen.defaultLocal;
        g8.a_2 callback = (g8.a_2) valueState.getValue();
        valueState.setValue(null);
        flagState.setValue(Boolean.TRUE);
        if (callback != null) {
          callback.invoke();
        }
        return unit;
      }
      case 2: {
        // The cast fails on a null value. An empty item list leaves the flag unchanged.
        if (!((ResultState) valueState.getValue()).items.isEmpty()) {
          flagState.setValue(Boolean.TRUE);
        }
        return unit;
      }
      case 3: {
        // A pending string is cleared first, and only when none is set does flagState become null.
        if ((String) valueState.getValue() != null) {
          valueState.setValue(null);
        } else {
          flagState.setValue(null);
        }
        return unit;
      }
      case 4: {
        List planOptions = ResellerScreensKt.planOptions;
        // Cases 4 and 5 differ only in the boolean they store. Both reset flagState to an empty
        // string.
        valueState.setValue(Boolean.TRUE);
        flagState.setValue("");
        return unit;
      }
      case 5: {
        List planOptions = ResellerScreensKt.planOptions;
        valueState.setValue(Boolean.FALSE);
        flagState.setValue("");
        return unit;
      }
      default: {
        valueState.setValue(Boolean.FALSE);
        flagState.setValue(null);
        return unit;
      }
    }
  }
}
