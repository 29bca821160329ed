/*
 * Adjusts one counter by one in either direction: kind 0 targets ComposerImpl.activeCount, and any
 * other kind targets u0.u_2.k_2. The cast fails with ClassCastException when target does not match
 * the kind.
 */
package runtime.state;

public final class CounterRef {
    public final int kind;
    public final Object target;

    public CounterRef(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void decrement() {
        switch (this.kind) {
            case 0:
                ((ComposerImpl)this.target).activeCount--;
                return;
            default:
                ((u0.u_2)this.target).k_2--;
                return;
        }
    }

    public final void increment() {
        switch (this.kind) {
            case 0:
                ((ComposerImpl)this.target).activeCount++;
                return;
            default:
                ((u0.u_2)this.target).k_2++;
       }
    }
}
