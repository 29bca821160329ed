// Stands for androidx.compose.material3.SliderKt: b = Slider(value, onValueChange, modifier, enabled, valueRange, steps,
// colors, interactionSource) as R8 left it (onValueChangeFinished removed, always null). The $changed and $default
// masks keep the layout of the real Slider, so they are handed on unchanged.
package player;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class W3_2 {
    private W3_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(float value, Function1 onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange valueRange,
            int steps, SliderColors colors, MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        SliderKt.Slider(value, onValueChange, modifier, enabled, valueRange, steps, null, colors, interactionSource, composer, changed, defaults);
    }
}
