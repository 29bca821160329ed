/*
 * Returns the stored Float unchanged for every variant. The floatValue() call throws
 * NullPointerException when value is null, so a null value fails on invoke, not at construction.
 */
package app.content;

import kotlin.jvm.functions.Function0;

public final class FloatSupplier implements Function0 {
  public final int variant;
  public final Float value;

  public FloatSupplier(Float value, int variant) {
    this.variant = variant;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0: {
        Float value = this.value;
        value.floatValue();
        return value;
      }
      default: {
        Float value = this.value;
        value.floatValue();
        return value;
      }
    }
  }
}
