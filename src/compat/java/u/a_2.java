// Compat for the R8-outlined composer sequences of the merged class `u.a_2` (androidx.compose.runtime):
//   q, r = Updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash) then Updater.reconcile(block) (a layout node's key hash)
//   k = endReplaceGroup, startReplaceGroup(key), rememberedValue()
//   A = endReplaceGroup, startReplaceGroup(key), changedInstance(value)
//   y = a composable route lambda's parameter checks (its Number argument unboxed, the scope and the entry non-null)
//   m, n = string concatenation of two and three parts
package u;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    private a_2() {
    }

    public static void q(int keyHash, Composer composer, Function2 setKeyHash, Composer node, Function1 block) {
        g0.r.F(composer, setKeyHash, keyHash);
        g0.r.B(node, block);
    }

    public static void r(int keyHash, Composer composer, Function2 setKeyHash, Composer node, Function1 block) {
        q(keyHash, composer, setKeyHash, node, block);
    }

    public static Object k(Composer composer, boolean unused, int key) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    public static boolean A(Composer composer, boolean unused, int key, Object value) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.changedInstance(value);
    }

    public static void y(Number changed, Object scope, String scopeName, Object entry, String entryName) {
        changed.intValue();
        Intrinsics.checkNotNullParameter(scope, scopeName);
        Intrinsics.checkNotNullParameter(entry, entryName);
    }

    public static String m(String first, String second) {
        return first + second;
    }

    public static String n(String first, String second, String third) {
        return first + second + third;
    }
}
