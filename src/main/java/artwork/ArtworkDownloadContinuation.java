/*
 * Holds the suspended state of DownloadWorker.doWork across suspensions, so doWork can pick up
 * after each resume. That state is the label, the request, the artwork URLs, the user path and an
 * interim response.
 */
package artwork;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.db.entity.DownloadEntity;

import com.branodor.features.offline.data.worker.DownloadWorker;

public final class ArtworkDownloadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DownloadWorker owner;

    public DownloadEntity request;
    public String posterUrl;
    public String seriesUrl;
    public String artistUrl;
    public String userPath;
    public Object response;
    public Object input;
    public DownloadWorker downloadWorker;

    public ArtworkDownloadContinuation(DownloadWorker downloadWorker, ContinuationImpl continuation) {
        super(continuation);
        this.owner = downloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The sign bit marks this object as a resumption before doWork is re-entered with it; the
        // resumed value is kept in input.
        this.label |= Integer.MIN_VALUE;

        return this.owner.doWork(this);
    }
}
