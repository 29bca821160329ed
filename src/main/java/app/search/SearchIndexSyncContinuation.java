/*
 * Coroutine continuation for SearchIndexSyncWorker.doWork. On resume it stores the result, marks
 * its state and calls doWork again with itself, so the suspended function can pick up where it
 * stopped.
 */
package app.search;

import com.branodor.app.search.SearchIndexSyncWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchIndexSyncContinuation extends ContinuationImpl {

    public Object result;

    /**
     * The low bits hold the resume point that doWork sets.
     */
    public int state;

    /**
     * Kept so invokeSuspend can re-enter the same worker's doWork.
     */
    public final SearchIndexSyncWorker worker;

    public SearchIndexSyncContinuation(SearchIndexSyncWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks this continuation as resumed.
        this.state = this.state | Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
