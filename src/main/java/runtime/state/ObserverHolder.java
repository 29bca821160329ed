/*
 * Pairs a remember observer with an integer index and exposes the observer through
 * HasRememberObserver; both are fixed at construction.
 */
package runtime.state;

public class ObserverHolder implements HasRememberObserver {
    public final RememberObserver observer;
    public final int index;

    public ObserverHolder(RememberObserver observer, int index) {
        this.observer = observer;
        this.index = index;
    }

    @Override
    public final RememberObserver getObserver() {
        return this.observer;
    }
}
