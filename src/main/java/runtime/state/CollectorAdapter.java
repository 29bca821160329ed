/*
 * Batches flow changes and applies them together. E1 queues a SourceUpdate in pending. F1 holds
 * the inherited lock p while it replays each queued ValueUpdate or SourceUpdate into applier, then
 * empties the queue. R1 hands out one cached function per flow, S1 drops that cache entry and
 * queues and applies a SourceUpdate at once, and G1 resets every part of the state. The
 * constructor registers a StateSaverAdapter globally and wraps it in shared.
 */
package runtime.state;

import app.adapters.SharedWrapper;

import app.ixtator.StateSaverAdapter;

import app.tasks.IllegalResultException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectorAdapter extends H.M_2 {
    public final collections.G_2 applier;
    /**
     * Filled without locking; F1 accepts only ValueUpdate and SourceUpdate entries.
     */
    public final ArrayList pending;
    public final collections.H_2 keys;
    public final collections.G_2 cache;
    public final SharedWrapper shared;

    public CollectorAdapter() {
        super(3);
        this.applier = androidx.fragment.app.Q_2.m();
        this.pending = new ArrayList();
        collections.H_2 emptyMap = collections.O_2.a;
        this.keys = new collections.H_2();
        this.cache = new collections.G_2();
        StateSaverAdapter adapter = new StateSaverAdapter(18, this);
        u0.m_2.e(u0.m_2.a);
        // u0.m_2.h is read and replaced within one block synchronized on u0.m_2.c, so constructors
        // running at the same time cannot overwrite each other's change.
        synchronized (u0.m_2.c) {
            u0.m_2.h = T7.q_2.w0((Collection)u0.m_2.h, adapter);
        }

        this.shared = new SharedWrapper(7, adapter);
    }

    @Override
    public final void E1(z9.i_2 flow) {
        List pendingList = this.pending;
        pendingList.add(new SourceUpdate(flow));
    }

    @Override
    public final void F1() {
        synchronized (this.p) {
            List pendingList = this.pending;
            int size = pendingList.size();

            for (int i = 0; i < size; ++i) {
                LoginUiState state = (LoginUiState)pendingList.get(i);

                if (state instanceof ValueUpdate) {
                    collections.G_2 applierObj = this.applier;
                    Object value = ((ValueUpdate)state).value;
                    z9.i_2 flow = ((ValueUpdate)state).source;
                    androidx.fragment.app.Q_2.g(applierObj, value, flow);
                } else {
                    if (!(state instanceof SourceUpdate)) {
                        // Any other entry aborts the loop; the exception skips the clear below, so
                        // pending keeps all its entries, including those already applied.
                        throw new IllegalResultException(0);
                    }

                    androidx.fragment.app.Q_2.E(this.applier, ((SourceUpdate)state).source);
                }
            }
        }

        // Reached only after every entry was applied without error.
        this.pending.clear();
    }

    @Override
    public final void G1() {
        this.shared.addToRegistry();
        this.pending.clear();
        this.cache.a();

        synchronized (this.p) {
            this.applier.a();
        }
    }

    @Override
    public final kotlin.jvm.functions.Function1 R1(z9.i_2 flow) {
        collections.G_2 cacheMap = this.cache;
        kotlin.jvm.functions.Function1 cached = (kotlin.jvm.functions.Function1)cacheMap.g(flow);

        if (cached == null) {
            cached = new Q7.h_2(17, this, flow);
            int index = cacheMap.f(flow);
            // A negative index is replaced by its bitwise complement, e.g. -4 becomes 3; the
            // result is the slot where the flow and its function are written into cache.b and
            // cache.c.
            int insertPosition = index >= 0 ? index : index ^ -1;
            Object[] target = cacheMap.c;
            Object previous = target[insertPosition];
            target[insertPosition] = cached;
            Object subject = flow;
            cacheMap.b[insertPosition] = subject;
        }

        return cached;
    }

    @Override
    public final void S1(z9.i_2 flow) {
        // Drops the cached function first, so a later R1 for this flow builds a new one, then
        // queues and applies the SourceUpdate immediately.
        this.cache.k(flow);
        this.E1(flow);
        this.F1();
    }
}
