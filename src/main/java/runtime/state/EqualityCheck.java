/*
 * Pluggable rule deciding whether two values count as equivalent.
 */
package runtime.state;

public interface EqualityCheck {
    boolean equivalent(Object a, Object b);
}
