/*
 * Abstract base owning a CoroutineSource built with 10; subclasses supply b(), returning an o_2,
 * and two methods taking a v_2.
 */
package androidx.lifecycle;

import source.CoroutineSource;

public abstract class p_2 {
    public final CoroutineSource a;

    public p_2() {
        this.a = new CoroutineSource(10);
    }

    public abstract void a(v_2 observer);

    public abstract o_2 b();

    public abstract void c(v_2 observer);
}
