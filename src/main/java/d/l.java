package d;

import c.s_2;

import x9.y_2;

/**
 * Back callback that forwards back events to a job launched in the scope [d] running the
 * handler [e].
 */
public final class l extends s_2 {

    public y_2 d;

    public g8.n_2 e;

    public H2.f_2 f;

    public boolean g;

    @Override
    public final void a() {
        // The job is cancelled but f is kept, so a later b() decides from q whether to reuse it.
        H2.f_2 job = f;
        if (job != null) {
            job.c();
        }
        H2.f_2 job2 = f;
        if (job2 != null) {
            job2.q = false;
        }
        g = false;
    }

    @Override
    public final void b() {
        H2.f_2 job = f;
        // A job with q cleared is cancelled and replaced; one with q set is reused.
        if (job != null && !job.q) {
            job.c();
            f = null;
        }
        if (f == null) {
            f = new H2.f_2(d, false, e, this);
        }
        // Closes the event channel so the handler completes.
        H2.f_2 job2 = f;
        if (job2 != null) {
            ((z9.e_2) job2.r).j(null);
        }
        H2.f_2 job3 = f;
        if (job3 != null) {
            job3.q = false;
        }
        g = false;
    }

    @Override
    public final void c(c.a_2 backEvent) {
        super.c(backEvent);
        H2.f_2 job = f;
        // Without a job, events go only to the base call and are otherwise dropped.
        if (job != null) {
            ((z9.e_2) job.r).e(backEvent);
        }
    }

    @Override
    public final void d(c.a_2 backEvent) {
        super.d(backEvent);
        H2.f_2 job = f;
        if (job != null) {
            job.c();
        }
        // A new job is launched only if a is set; g stays true until a() or b() clears it.
        if (a) {
            f = new H2.f_2(d, true, e, this);
        }
        g = true;
    }

    public l(boolean enabled) {
        super(enabled);
    }
}
