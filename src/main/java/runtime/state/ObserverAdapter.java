/*
 * Remember observer that releases its owner when forgotten or abandoned; being remembered does
 * nothing, and each release goes straight to the owner.
 */
package runtime.state;

public final class ObserverAdapter implements RememberObserver {
    public final ReleasableOwner owner;

    public ObserverAdapter(ReleasableOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onAbandoned() {
        this.owner.release();
    }

    @Override
    public final void onForgotten() {
        this.owner.release();
    }

    @Override
    public final void onRemembered() {
    }
}
