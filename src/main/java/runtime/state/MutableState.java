/*
 * Readable state that also accepts a new value through setValue.
 */
package runtime.state;

public interface MutableState extends ReadableState {
    void setValue(Object value);
}
