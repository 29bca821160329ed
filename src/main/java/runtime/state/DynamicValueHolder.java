/*
 * Value holder that reads the wrapped ObservableState afresh on every read, so later changes to
 * the state show through. Equality, hashing and text all follow that state.
 */
package runtime.state;

public final class DynamicValueHolder implements ValueHolder {
    public final ObservableState state;

    public DynamicValueHolder(ObservableState state) {
        this.state = state;
    }

    @Override
    public final Object read(ComposerScope composerScope) {
        // The composer scope is not consulted; the result depends only on the state.
        return this.state.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DynamicValueHolder)) {
            return false;
        }
        DynamicValueHolder that = (DynamicValueHolder)other;
        return this.state.equals(that.state);
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }
}
