// Stands for androidx.compose.foundation.lazy.LazyListScope as the minified code calls it: a(scope, content) is
// LazyListScope.item(key = null, contentType = null, content), R8's item$default. Its content is a ComposableLambda
// (q0.d_2), which Kotlin source can't hand to item's LazyItemScope function parameter (its cast checks arity 2).
package F;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;

public final class r {
    private r() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(LazyListScope scope, Function3 content) {
        scope.item(null, null, content);
    }
}
