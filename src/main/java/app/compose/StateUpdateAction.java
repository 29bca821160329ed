/*
 * Function0 that applies one of several fixed updates to two MutableState references. The update
 * is chosen by kind. It returns Unit in every case.
 */
package app.compose;

import kotlin.Unit;

import app.password.ResellerScreensKt;
import zennotec.ResultState;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import java.util.List;

public final class StateUpdateAction implements kotlin.jvm.functions.Function0 {
  public final int kind;
  public final MutableState flagState;
  public final MutableState valueState;

  /**
   * The parameter order is valueState, flagState, kind, which differs from the field order.
   */
  public StateUpdateAction(MutableState valueState, MutableState flagState, int kind) {
    this.kind = kind;
    this.valueState = valueState;
    this.flagState = flagState;
  }

  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    MutableState flagState = this.flagState;
    MutableState valueState = this.valueState;
    switch (this.kind) {
      // The value is read and cleared before the callback runs. So a callback that stores a new
      // pending value is not then overwritten with null.
      case 0: {
        kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) valueState.getValue();
        valueState.setValue(null);
        flagState.setValue(Boolean.TRUE);
        if (callback != null) {
          callback.invoke();
        }
        return unit;
      }
      // This does the same thing as kind 0. Reading defaultLocal has no effect on the result.
      case 1: {
        ProvidableCompositionLocal defaultLocal = NotificationPermissionScreen.defaultLocal;
        kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) valueState.getValue();
        valueState.setValue(null);
        flagState.setValue(Boolean.TRUE);
        if (callback != null) {
          callback.invoke();
        }
        return unit;
      }
      case 2: {
        // valueState must hold a non-null ResultState. The flag becomes true only when its items
        // are non-empty, and an empty list leaves the flag as it was.
        if (!((ResultState) valueState.getValue()).items.isEmpty()) {
          flagState.setValue(Boolean.TRUE);
        }
        return unit;
      }
      case 3: {
        // This clears one level per call: a non-null string is cleared first, and only once the
        // string is null does a call clear the flag.
        if ((String) valueState.getValue() != null) {
          valueState.setValue(null);
        } else {
          flagState.setValue(null);
        }
        return unit;
      }
      case 4: {
        List planOptions = ResellerScreensKt.planOptions;
        // Kinds 4 and 5 differ only in the Boolean they store. Both reset flagState to the empty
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
      // Any kind outside 0 to 5 stores false and null.
      default: {
        valueState.setValue(Boolean.FALSE);
        flagState.setValue(null);
        return unit;
      }
    }
  }
}
