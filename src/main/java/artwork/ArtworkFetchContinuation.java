/*
 * Holds the suspended state of DownloadWorker.markFailed: resuming stores the value in result,
 * flags label and re-enters markFailed with this object as its continuation.
 */
package artwork;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.db.entity.DownloadEntity;

import com.branodor.features.offline.data.worker.DownloadWorker;

public final class ArtworkFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DownloadWorker owner;
    public DownloadEntity request;

    public ArtworkFetchContinuation(DownloadWorker downloadWorker, ContinuationImpl continuation) {
        super(continuation);
        this.owner = downloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells markFailed this is a resumption of its own frame, not a new
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.markFailed(null, null, this);
    }
}
