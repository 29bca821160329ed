/*
 * Lifecycle callbacks; the implementations here start work on onRemembered and cancel or release
 * it on the other two.
 */
package runtime.state;

public interface RememberObserver {
    void onAbandoned();

    void onForgotten();

    void onRemembered();
}
