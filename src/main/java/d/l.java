/*
 * Back callback that keeps the H2.f_2 for the current gesture in f, built from scope d and handler
 * e. Starting a gesture calls c() on any previous one and creates a new one while the callback is
 * enabled. Progress passes each event to it, a press closes it after creating one if none exists,
 * and cancel calls c() on it. g marks a gesture in progress and is read by m_2.
 */
package d;

import androidx.activity.OnBackPressedCallback;

import kotlinx.coroutines.CoroutineScope;

/**
 * Back callback that forwards back events to a job launched in the scope [d] running the
 * handler [e].
 */
public final class l extends OnBackPressedCallback {

    public CoroutineScope d;

    public kotlin.jvm.functions.Function2 e;

    public H2.f_2 f;

    /**
     * Only handleOnBackStarted sets this to true; both press and cancel reset it.
     */
    public boolean g;

    @Override
    public final void handleOnBackCancelled() {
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
    public final void handleOnBackPressed() {
        H2.f_2 job = f;
        // An existing H2.f_2 whose q is false is dropped after c(); one whose q is true is kept
        // and finished below.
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
    public final void handleOnBackProgressed(androidx.activity.BackEventCompat backEvent) {
        super.handleOnBackProgressed(backEvent);
        H2.f_2 job = f;
        if (job != null) {
            ((z9.e_2) job.r).e(backEvent);
        }
    }

    @Override
    public final void handleOnBackStarted(androidx.activity.BackEventCompat backEvent) {
        super.handleOnBackStarted(backEvent);
        H2.f_2 job = f;
        if (job != null) {
            job.c();
        }
        if (isEnabled()) {
            f = new H2.f_2(d, true, e, this);
        }
        g = true;
    }

    public l(boolean enabled) {
        super(enabled);
    }
}
