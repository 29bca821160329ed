/*
 * Holds the suspended state of DownloadWorker.markCompleted, keeping the request across a
 * suspension; resuming stores the value and re-enters markCompleted with this object.
 */
package artwork;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.db.entity.DownloadEntity;

import com.branodor.features.offline.data.worker.DownloadWorker;

public final class ArtworkStoreContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DownloadWorker owner;

    public DownloadEntity request;

    public ArtworkStoreContinuation(DownloadWorker downloadWorker, ContinuationImpl continuation) {
        super(continuation);
        this.owner = downloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so markCompleted reuses this frame and its label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.markCompleted(null, 0L, null, this);
    }
}
