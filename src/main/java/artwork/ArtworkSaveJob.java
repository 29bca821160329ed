/*
 * Coroutine body that downloads artwork next to a saved file: an artist image and a poster go into
 * the file's folder, and a series poster into the folder above it. Each image is written only when
 * its URL and target folder exist. Without a poster URL, the series poster is saved under the
 * poster's name instead. create copies the captured values into a fresh instance bound to a new
 * continuation, and invoke runs that copy at once.
 */
package artwork;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import com.branodor.features.offline.data.worker.DownloadWorker;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

public final class ArtworkSaveJob extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String filePath;
    public final String artistUrl;
    public final String posterUrl;
    public final DownloadWorker worker;
    public final String seriesPosterUrl;

    public ArtworkSaveJob(String filePath, String artistUrl, String posterUrl, DownloadWorker worker, String seriesPosterUrl, Continuation continuation) {
        super(2, continuation);
        this.filePath = filePath;
        this.artistUrl = artistUrl;
        this.posterUrl = posterUrl;
        this.worker = worker;
        this.seriesPosterUrl = seriesPosterUrl;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ArtworkSaveJob(this.filePath, this.artistUrl, this.posterUrl, this.worker, this.seriesPosterUrl, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; a new instance bound to the given continuation is
        // started with Unit as its resume value.
        return ((ArtworkSaveJob)this.create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any file is touched.
        ResultKt.throwOnFailure(obj);
        File file = new File(this.filePath);
        File parentFile = file.getParentFile();
        // Example: for /a/b/c the parent is /a/b and the grandparent is /a; either stays null when
        // the path has no such folder.
        File file1 = null;
        if (parentFile != null) {
            file1 = parentFile.getParentFile();
        }

        DownloadWorker associatedWorker = this.worker;
        String artistUrlStr = this.artistUrl;
        if (artistUrlStr != null && parentFile != null) {
            File artistFile = new File(parentFile, "artista.webp");
            DownloadWorker.fetchToFile(associatedWorker, artistUrlStr, artistFile);
        }

        String posterUrlStr = this.posterUrl;
        String seriesPosterStr = this.seriesPosterUrl;
        if (posterUrlStr != null && parentFile != null) {
            // The poster is named from d8.i_2.J(file) plus ".webp" in the same folder; in this
            // branch the series poster is written only when a grandparent folder exists.
            File posterFile = new File(parentFile, d8.i_2.J(file).concat(".webp"));
            DownloadWorker.fetchToFile(associatedWorker, posterUrlStr, posterFile);

            if (seriesPosterStr != null && file1 != null) {
                File seriesPosterFile = new File(file1, "serie_poster.webp");
                DownloadWorker.fetchToFile(associatedWorker, seriesPosterStr, seriesPosterFile);
            }
        } else if (seriesPosterStr != null && parentFile != null) {
            File seriesFile = new File(parentFile, d8.i_2.J(file).concat(".webp"));
            DownloadWorker.fetchToFile(associatedWorker, seriesPosterStr, seriesFile);
        }

        return Unit.INSTANCE;
    }
}
