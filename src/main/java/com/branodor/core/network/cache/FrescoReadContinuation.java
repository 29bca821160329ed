/*
 * Holds the resume state for leerFresco: each invokeSuspend stores the incoming result, flags the
 * label and calls leerFresco again with two null arguments and this object as its continuation.
 */
package com.branodor.core.network.cache;

/**
 * Continuation state for the suspending [SnapshotCache.leerFresco].
 */
public final class FrescoReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SnapshotCache cache;

    public int coroutineLabel;

    public Object result;

    public FrescoReadContinuation(SnapshotCache cache, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set and the low bits are kept, so label 2 becomes 0x80000002.
        int n = coroutineLabel | Integer.MIN_VALUE;
        this.coroutineLabel = n;
        return cache.leerFresco(null, null, this);
    }
}
