// Stands for Guava's com.google.common.collect.CollectPreconditions (package-private in Guava, so the
// two checks are restated here): d = checkEntryNotNull(key, value), e = checkNonnegative(value, name).
package r5;

public final class s_2 {
    private s_2() {}

    /** CollectPreconditions.checkEntryNotNull */
    public static void d(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /** CollectPreconditions.checkNonnegative */
    public static int e(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
