// Stands for androidx.compose.material3.TypographyKt: a = LocalTypography (internal in Kotlin, public on the JVM).
package d0;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class q5_2 {
    private q5_2() {
    }

    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();
}
