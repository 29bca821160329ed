// Stands for androidx.compose.material3.ProgressIndicatorKt:
//   a = CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize)  (indeterminate)
//   c = LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator)
// Colours as packed longs, Dp as float, StrokeCap as int; $changed/$default handed on unchanged.
package player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import compat.compose.ComposeBridge;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class d3_2 {
    private d3_2() {
    }

    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            float gapSize, Composer composer, int changed, int defaults) {
        ComposeBridge.circularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer,
                changed, defaults);
    }

    public static void c(Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap,
            float gapSize, Function1 drawStopIndicator, Composer composer, int changed, int defaults) {
        ComposeBridge.linearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize,
                drawStopIndicator, composer, changed, defaults);
    }
}
