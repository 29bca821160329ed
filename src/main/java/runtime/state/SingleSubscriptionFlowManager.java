/*
 * Manages a single flow subscription. R1 records the flow and always returns the same handler. F1
 * holds the inherited lock p while it publishes pending as current and swaps the spare and
 * snapshot maps. S1 and G1 clear the state, and S1 publishes the cleared values at once. The
 * constructor registers a StateSaverAdapter the same way CollectorAdapter does.
 */
package runtime.state;

import app.adapters.SharedWrapper;

import app.ixtator.StateSaverAdapter;

import java.util.Collection;

public final class SingleSubscriptionFlowManager extends H.M_2 {
    public final S.c_2 handler;
    public Object current;
    public Object pending;
    public collections.H_2 snapshot;
    public collections.H_2 spare;
    public z9.i_2 source;
    public final SharedWrapper shared;

    public SingleSubscriptionFlowManager() {
        super(3);
        this.handler = new S.c_2(19, this);
        StateSaverAdapter adapter = new StateSaverAdapter(20, this);
        u0.m_2.e(u0.m_2.a);

        synchronized (u0.m_2.c) {
            u0.m_2.h = T7.q_2.w0((Collection)u0.m_2.h, adapter);
        }

        this.shared = new SharedWrapper(7, adapter);
    }

    @Override
    public final void E1(z9.i_2 flow) {
        // The flow argument is ignored; any pending value and spare map are dropped.
        this.pending = null;
        this.spare = null;
    }

    @Override
    public final void F1() {
        synchronized (this.p) {
            this.current = this.pending;
            if (this.spare == null) {
                this.snapshot = null;
            } else {
                if (this.snapshot == null) {
                    collections.H_2 emptyMap = collections.O_2.a;
                    this.snapshot = new collections.H_2();
                }

                collections.H_2 temp = this.snapshot;
                this.snapshot = this.spare;
                this.spare = temp;
            }
        }
    }

    @Override
    public final void G1() {
        this.shared.addToRegistry();
        this.pending = null;
        this.spare = null;

        synchronized (this.p) {
            this.source = null;
            this.current = null;
            this.snapshot = null;
        }
    }

    @Override
    public final kotlin.jvm.functions.Function1 R1(z9.i_2 flow) {
        z9.i_2 currentSource = this.source;
        // A second, different flow triggers FocusListener.invalidState; requesting the same flow
        // again is allowed.
        if (currentSource != null && !currentSource.equals(flow)) {
            FocusListener.invalidState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }

        this.source = flow;
        return this.handler;
    }

    @Override
    public final void S1(z9.i_2 flow) {
        this.source = null;
        this.pending = null;
        this.spare = null;
        // With pending and spare cleared first, this F1 sets current and snapshot to null.
        this.F1();
    }
}
