// Compat for the R8-merged Compose runtime helper class `g0.r` (also imported as `runtime.state.r`).
// Each member hands on to the androidx.compose.runtime API it stands for:
//   F = Updater.set(value, block)            B = Updater.reconcile(block)
//   H = updateChangedFlags(flags)            t = currentCompositeKeyHash
//   y = mutableStateOf(value)                q = derivedStateOf(policy, calculation)
//   f = LaunchedEffect(key, block)           D = rememberUpdatedState(value)
//   o = createCompositionCoroutineScope (the remembered scope of rememberCoroutineScope())
//   a = CompositionLocalProvider(value, content)
package g0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Objects;

public final class r {
    private r() {
    }

    /** Updater.set(value, block): applies block to the node when inserting or when value changed. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void F(Composer composer, Function2 block, Object value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Updater.reconcile(block): applies block to the node on every composition. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void B(Composer composer, Function1 block) {
        composer.apply(Unit.INSTANCE, (Function2) (node, unit) -> {
            block.invoke(node);
            return Unit.INSTANCE;
        });
    }

    /** updateChangedFlags(flags). */
    public static int H(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** currentCompositeKeyHash. */
    public static int t(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }

    /** mutableStateOf(value) with the structural equality policy. */
    public static MutableState y(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** derivedStateOf(policy, calculation). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static State q(SnapshotMutationPolicy policy, Function0 calculation) {
        return SnapshotStateKt.derivedStateOf(policy, calculation);
    }

    /** LaunchedEffect(key, block). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void f(Composer composer, Object block, Object key) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }

    /** rememberUpdatedState(value). */
    public static State D(Object value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** The coroutine scope that rememberCoroutineScope() remembers. */
    public static CoroutineScope o(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** CompositionLocalProvider(value, content). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }
}
