// Stands for androidx.compose.material3.ColorSchemeKt: a = LocalColorScheme (internal in Kotlin, public on the JVM).
package d0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class j0_2 {
    private j0_2() {
    }

    public static final ProvidableCompositionLocal<ColorScheme> a = ColorSchemeKt.getLocalColorScheme();
}
