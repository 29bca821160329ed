/*
 * Holds the resumable state of a suspend call that works on a DownloadDao and a list of items. On
 * resumption it stores the result and calls O9.d_2.K again with itself as the continuation.
 */
package app.data;

import java.util.List;

public final class ContinuationState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int flags;

    public DownloadDao outer;

    public List items;

    public ContinuationState(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this continuation as resumed before re-entering the suspend call.
        this.flags |= Integer.MIN_VALUE;
        return O9.d_2.K(null, null, this);
    }
}
