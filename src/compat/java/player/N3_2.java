// Stands for androidx.compose.material3.SliderDefaults (a = the object): e = colors(thumbColor, activeTrackColor).
package player;

import androidx.compose.material3.SliderColors;
import androidx.compose.runtime.Composer;

public final class N3_2 {
    /**
     * The single instance plays the part of the Kotlin object. Because e is static, calls do not
     * need it.
     */
    public static final N3_2 a = new N3_2();

    private N3_2() {
    }

    /**
     * Hands both packed colour longs to ComposeBridge with a $changed mask of 0.
     */
    public static SliderColors e(long thumbColor, long activeTrackColor, Composer composer) {
        return compat.compose.ComposeBridge.sliderColors(thumbColor, activeTrackColor, composer, 0);
    }
}
