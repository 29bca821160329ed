/*
 * Holds resumption state for a suspended SearchViewModel.searchItems call. On resume,
 * invokeSuspend keeps the value in result and sets the sign bit of suspendState; for example, 1
 * becomes -2147483647. It then calls searchItems again with this object.
 */
package app.home.ui;

public final class SeriesSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int suspendState;
    public final SearchViewModel owner;

    public SeriesSuspendContinuation(SearchViewModel searchViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        SearchViewModel searchViewModel = this.owner;
        return SearchViewModel.searchItems(searchViewModel, null, this);
    }
}
