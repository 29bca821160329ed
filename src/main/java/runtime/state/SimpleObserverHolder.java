/*
 * ObserverHolder with no added behavior; it only forwards the observer and index to the parent.
 */
package runtime.state;

public final class SimpleObserverHolder extends ObserverHolder implements HasRememberObserver {
    public SimpleObserverHolder(RememberObserver rememberObserver, int value) {
        super(rememberObserver, value);
    }
}
