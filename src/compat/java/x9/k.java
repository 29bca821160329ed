// Stands for kotlinx.coroutines.CancellableContinuationImpl (@PublishedApi internal, so it is extended from
// Java here) as the minified code uses it: k(resumeMode, delegate) = CancellableContinuationImpl(delegate,
// resumeMode), s = initCancellability(), u = invokeOnCancellation(handler), r = getResult().
package x9;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

public class k<T> extends CancellableContinuationImpl<T> {
    public k(int resumeMode, Continuation<? super T> delegate) {
        super(delegate, resumeMode);
    }

    /** CancellableContinuationImpl.initCancellability() */
    public final void s() {
        initCancellability();
    }

    /** CancellableContinuationImpl.invokeOnCancellation(handler) */
    public final void u(Function1<? super Throwable, Unit> handler) {
        invokeOnCancellation(handler);
    }

    /** CancellableContinuationImpl.getResult() */
    public final Object r() {
        return getResult();
    }
}
