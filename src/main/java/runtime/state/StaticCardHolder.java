/*
 * Card holder whose rows carry the given value and a flag that is true exactly when the value is
 * null.
 */
package runtime.state;

public final class StaticCardHolder extends HomeCardHolder {

    public StaticCardHolder(kotlin.jvm.functions.Function0 initializer) {
        super(initializer);
    }

    @Override
    public final HomeRowCardHolder createRow(Object value) {
        return new HomeRowCardHolder(this, value, value == null, null, false);
    }
}
