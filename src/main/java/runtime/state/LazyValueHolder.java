package runtime.state;

import O9.l;

import S7.o_2;

public final class LazyValueHolder implements ValueHolder {
    public final o_2 lazyValue;

    /**
     * Reads return what lazyValue holds. The initializer is handed over only at construction.
     */
    public LazyValueHolder(g8.Function0 initializer) {
        this.lazyValue = l.I(initializer);
    }

    @Override
    public final Object read(ComposerScope scope) {
        return this.lazyValue.getValue();
    }
}
