// Compat for `q0.e_2`, the R8 name of androidx.compose.runtime.internal.ComposableLambdaKt.
// e(key, block, composer) is rememberComposableLambda(key, tracked = true, block): it hands on to the public
// composableLambda(composer, key, tracked, block), which remembers the lambda and updates its block.
package q0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class e_2 {
    private e_2() {
    }

    public static ComposableLambda e(int key, Object block, Composer composer) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}
