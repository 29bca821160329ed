/*
 * Holds the suspended state of DownloadWorker.reportProgress, keeping the request, progress value
 * and byte count; resuming re-enters reportProgress with this object.
 */
package artwork;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.db.entity.DownloadEntity;

import com.branodor.features.offline.data.worker.DownloadWorker;

public final class ArtworkRetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DownloadWorker owner;

    public DownloadEntity request;
    public int progress;
    public long downloadedBytes;

    public ArtworkRetryContinuation(DownloadWorker downloadWorker, ContinuationImpl continuation) {
        super(continuation);
        this.owner = downloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the resume so reportProgress carries on from label instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.reportProgress(null, 0, 0L, this);
    }
}
