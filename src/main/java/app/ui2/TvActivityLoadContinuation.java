/*
 * Resume point for TvActivity.loadItems: it stores the result, sets the sign bit of label and
 * re-enters loadItems with itself as the continuation.
 */
package app.ui2;

import com.branodor.app.TvActivity;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TvActivityLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * This class never writes this List field.
     */
    public List L$0;
    public final TvActivity this$0;

    public TvActivityLoadContinuation(TvActivity activity, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TvActivity.loadItems(this.this$0, this);
    }
}
