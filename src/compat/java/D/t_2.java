// Stands for androidx.compose.foundation.layout.BoxKt: d = maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
// (@PublishedApi internal, public on the JVM).
package D;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class t_2 {
    private t_2() {
    }

    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
