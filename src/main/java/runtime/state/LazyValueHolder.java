/*
 * Value holder whose initializer runs once, on the first read, through a Kotlin Lazy; the scope
 * argument is ignored.
 */
package runtime.state;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class LazyValueHolder implements ValueHolder {
    public final Lazy lazyValue;

    public LazyValueHolder(kotlin.jvm.functions.Function0 initializer) {
        this.lazyValue = LazyKt.lazy(initializer);
    }

    @Override
    public final Object read(ComposerScope scope) {
        return this.lazyValue.getValue();
    }
}
