// Stands for androidx.compose.material3.BadgeKt: a = Badge(modifier, containerColor, contentColor, content) as R8 left
// it (its only caller defaults modifier and both colours, so R8 dropped the constant $default mask: 7 here).
package d0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class v_2 {
    private v_2() {
    }

    public static void a(Modifier modifier, long containerColor, long contentColor, Function3 content,
            Composer composer, int changed) {
        compat.compose.ComposeBridge.badge(modifier, containerColor, contentColor, content, composer, changed, 7);
    }
}
