/*
 * Bundles many unrelated zero-argument actions into one Function0: the case index fixed at
 * construction picks which action invoke runs against the single payload object. The actions range
 * from UI value reads and pixel conversions to starting song downloads, launching a media picker,
 * enqueuing or rescheduling background work, and flushing pending state-change notifications. Most
 * cases cast the payload to their own type and either return a computed value or return
 * Unit.INSTANCE after a side effect.
 */
package androidx.lifecycle;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.leanback.transition.c_2;
import androidx.leanback.transition.h_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import collections.ListUtils;
import kotlin.Pair;
import kotlin.Unit;
import contract.MediaTypeAll;
import contract.MediaTypeImage;
import contract.MediaTypeVideo;
import coroutines.CancellableContinuation;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import enqueue.WorkUtils;
import app.collect.MutableStateFlow;
import foundation.ContextHelper;
import foundation.Counter;
import foundation.LongState;
import kotlin.jvm.functions.Function0;
import geometry.PackedSize;
import holder.ImageRequestHolder;
import home.FeaturedCardHolder;
import home.HomeCardHolder;
import jobs.JobSchedulerCompat;
import jobs.JobUtils;
import d.LauncherBridge;
import layout.AnchorLocals;
import layout.AnchorNode;
import layout.AnchorResult;
import layout.AnchorSnapshot;
import limits.EnqueueUtils;
import player.AnimationSpec;
import material.DismissRequest;
import material.DismissResult;
import material.DrawerKt;
import material.DrawerState;
import material.PlayerStateHolder;
import material.ServiceHolder;
import modifier.ModifierNodes;
import app.music.ui.SongsFragment;
import node.ObserverNode;
import picker.PickerRequest;
import playlist.DownloadMissingSongs;
import app.playlist.addto.PlaylistDetailState;
import app.playlist.addto.PlaylistDetailViewModel;
import progress.ProgressHolder;
import request.ImageRequest;
import androidx.compose.runtime.MutableIntState;
import save.BundleWriter;
import saveable.SaveableHolder;
import saveable.SaveableSource;
import saveable.Saver;
import scatter.ScatterSet;
import sdk.SdkVersions;
import snapshot.ObservedScope;
import snapshot.StateObserver;
import sqlite.StatementHandle;
import storage.Bundles;
import storage.WorkSpecDao;
import storage.WorkSpecStatement;
import text.TextMeasure;
import unit.Density;
import unit.DpValue;
import vector.MutableVector;
import work.WorkContinuation;
import app.ui.compose.WorkScheduler;
import work.WorkerLauncher;

import com.branodor.core.network.cache.SnapshotCache;
import com.branodor.features.music.data.model.SongModel;
import com.branodor.features.offline.data.model.DownloadModel;
import com.branodor.features.offline.data.model.DownloadStatus;
import com.branodor.features.player.data.local.PreferenciasReproductor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

/** Runs one of several small actions on {@link #q}, chosen by {@link #p}. */
public final class W_2 implements Function0 {
    /**
     * Case index chosen at construction; values 0 through 25 select a case and every other value
     * falls through to the default image-request read.
     */
    public final int p;
    /**
     * Payload handed to the selected case, which casts it to the type that case expects; pairing
     * an index with the wrong payload type fails with ClassCastException inside invoke.
     */
    public final Object q;

    public W_2(int caseIndex, Object payload) {
        this.p = caseIndex;
        this.q = payload;
    }

    @Override
    public final Object invoke() {
        switch (p) {
            case 0:
                return V_2.h((j0_2) q);
            case 1:
                PlaylistDetailViewModel playlistDetailViewModel = (PlaylistDetailViewModel) q;
                MutableStateFlow uiState = playlistDetailViewModel.uiState;
                // Songs come from the current UI state, and each download lookup below reads
                // uiState again to key the downloads map by song id.
                Iterable songs = ((PlaylistDetailState) uiState.getValue()).songs;
                ArrayList pending = new ArrayList();
                for (Object item : songs) {
                    SongModel songModel = (SongModel) item;
                    DownloadModel downloadModel = (DownloadModel) ((PlaylistDetailState) uiState.getValue()).downloads.get(songModel.getId());
                    // A song counts as pending when it has no download entry or its entry's status
                    // is anything but COMPLETED; for example, songs A, B and C with only B
                    // COMPLETED yield pending [A, C].
                    if ((downloadModel != null ? downloadModel.getStatus() : null) != DownloadStatus.COMPLETED) {
                        pending.add(item);
                    }
                }
                // With nothing pending no coroutine is started; otherwise DownloadMissingSongs
                // receives the pending list and the view model and is launched through
                // CoroutineBuilders.launch on the scope from V_2.i.
                if (!pending.isEmpty()) {
                    CoroutineBuilders.launch(V_2.i(playlistDetailViewModel), null, null, new DownloadMissingSongs(pending, playlistDetailViewModel, null), 3);
                }
                return Unit.INSTANCE;
            case 2:
                ModifierNodes.refresh((ObserverNode) q);
                return Unit.INSTANCE;
            case 3:
                SongsFragment songsFragment = (SongsFragment) q;
                // firstOrNull yields null for an empty list, so nothing plays then; otherwise play
                // gets the first song together with the full list.
                SongModel firstSong = (SongModel) ListUtils.firstOrNull(songsFragment.songs);
                if (firstSong != null) {
                    songsFragment.getPlayer().play(firstSong, songsFragment.songs);
                }
                return Unit.INSTANCE;
            case 4:
                return SnapshotCache.computeValue((SnapshotCache) q);
            case 5:
                return PreferenciasReproductor.computeValue((PreferenciasReproductor) q);
            case 6:
                DrawerState drawerState = (DrawerState) q;
                Density density = (Density) drawerState.density.getValue();
                // A null density means it was never set, and the threshold cannot be turned into
                // pixels without it, so the case throws instead of returning a value.
                if (density != null) {
                    return density.toPx(DrawerKt.positionalThreshold);
                }
                throw new IllegalArgumentException("The density on DrawerState (" + drawerState + ") was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?");
            case 7:
                ((ServiceHolder) q).action.invoke();
                return Unit.INSTANCE;
            case 8:
                // The card width is whatever h_2.s gives for the two HomeCardHolder widths and the
                // holder's current invoke() result, wrapped as a DpValue.
                float width = h_2.s(HomeCardHolder.startWidth, HomeCardHolder.endWidth, ((FeaturedCardHolder) q).invoke());
                return new DpValue(width);
            case 9:
                return ((AnimationSpec) q).current;
            case 10:
                ((Boolean) ((PlayerStateHolder) q).visible.getValue()).booleanValue();
                return Unit.INSTANCE;
            case 11:
                DismissRequest dismissRequest = (DismissRequest) q;
                CancellableContinuation continuation = dismissRequest.continuation;
                // Resuming only while the continuation is active keeps a repeated call from
                // resuming one that has already completed or been cancelled; the case returns TRUE
                // either way.
                if (continuation.isActive()) {
                    continuation.resumeWith(DismissResult.Dismissed);
                }
                return Boolean.TRUE;
            case 12:
                MediaTypeAll mediaTypeAll = MediaTypeAll.INSTANCE;
                MediaTypeImage mediaTypeImage = MediaTypeImage.INSTANCE;
                int sdkInt = Build.VERSION.SDK_INT;
                // The picker limit exists from API 33, or from API 30 with SDK extension 2
                if (sdkInt >= 33 || sdkInt >= 30 && SdkVersions.getExtensionVersion() >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                MediaTypeVideo mediaTypeVideo = MediaTypeVideo.INSTANCE;
                if (sdkInt >= 33 || sdkInt >= 30 && SdkVersions.getExtensionVersion() >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                // The request is launched with mediaType set to the all-media type and
                // extraMediaType set to video, since the image assignment is replaced before
                // launch.
                PickerRequest pickerRequest = new PickerRequest();
                pickerRequest.mediaType = mediaTypeImage;
                if (sdkInt >= 33 || sdkInt >= 30 && SdkVersions.getExtensionVersion() >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                pickerRequest.mediaType = mediaTypeAll;
                pickerRequest.extraMediaType = mediaTypeVideo;
                ((LauncherBridge) q).launch(pickerRequest);
                return Unit.INSTANCE;
            case 13:
                WorkContinuation workContinuation = (WorkContinuation) q;
                String workTag = WorkUtils.TAG;
                HashSet hashSet = new HashSet();
                hashSet.addAll(workContinuation.ids);
                // The check below walks a copy of this continuation's ids and throws if any of
                // them is also among its prerequisites.
                HashSet prerequisites = WorkContinuation.prerequisitesFor(workContinuation);
                Iterator it = hashSet.iterator();
                boolean hasCycles = false;
                while (true) {
                    if (!it.hasNext()) {
                        hashSet.removeAll(workContinuation.ids);
                        break;
                    }
                    // One id found in the prerequisite set is enough to mark a cycle and stop; for
                    // example, ids {a, b} with prerequisites {b} stops at b.
                    if (prerequisites.contains((String) it.next())) {
                        hasCycles = true;
                        break;
                    }
                }
                if (!hasCycles) {
                    WorkScheduler workScheduler = workContinuation.scheduler;
                    WorkDatabase workDatabase = workScheduler.database;
                    // Limit checks and continuation processing share one transaction; if either
                    // throws, setTransactionSuccessful is skipped and endTransaction in the
                    // finally block rolls the changes back.
                    workDatabase.beginTransaction();
                    boolean needsScheduling;
                    try {
                        EnqueueUtils.checkLimits(workDatabase, workScheduler.configuration, workContinuation);
                        needsScheduling = WorkUtils.processContinuation(workContinuation);
                        workDatabase.setTransactionSuccessful();
                    } finally {
                        workDatabase.endTransaction();
                    }
                    // Schedulers run only after the transaction has ended, and only when
                    // processing reported that scheduling is needed.
                    if (needsScheduling) {
                        WorkerLauncher.schedule(workScheduler.configuration, workScheduler.database, workScheduler.schedulers);
                    }
                    return Unit.INSTANCE;
                }
                throw new IllegalStateException("WorkContinuation has cycles (" + workContinuation + ")");
            case 14:
                WorkScheduler workScheduler2 = (WorkScheduler) q;
                final int sdkVersion = Build.VERSION.SDK_INT;
                final Context context = workScheduler2.context;
                String jobTag = JobUtils.TAG;
                // From API 34 every job of the compat scheduler for this context is cancelled
                // first; the pending-job pass below runs on all versions.
                if (sdkVersion >= 34) {
                    JobSchedulerCompat.getScheduler(context).cancelAll();
                }
                final JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList pendingJobs = JobUtils.getPendingJobs(context, jobScheduler);
                // A null or empty pending list skips cancelling; otherwise each job is cancelled
                // by its JobInfo id.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    Iterator it2 = pendingJobs.iterator();
                    while (it2.hasNext()) {
                        JobUtils.cancelJob(jobScheduler, ((JobInfo) it2.next()).getId());
                    }
                }
                WorkDatabase workDatabase2 = workScheduler2.database;
                WorkSpecDao workSpecDao = workDatabase2.C();
                WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) workSpecDao.database;
                // The reset statement runs against the database directly, so this case must be
                // called off the main thread.
                workDatabase_Impl.assertNotMainThread();
                WorkSpecStatement workSpecStatement = (WorkSpecStatement) workSpecDao.resetStatement;
                // The handle is released in the outer finally even if the transaction fails, and
                // the update is committed only when executeUpdateDelete returns without throwing.
                StatementHandle statementHandle = workSpecStatement.acquire();
                try {
                    workDatabase_Impl.beginTransaction();
                    try {
                        statementHandle.executeUpdateDelete();
                        workDatabase_Impl.setTransactionSuccessful();
                    } finally {
                        workDatabase_Impl.endTransaction();
                    }
                } finally {
                    workSpecStatement.release(statementHandle);
                }
                WorkerLauncher.schedule(workScheduler2.configuration, workDatabase2, workScheduler2.schedulers);
                return Unit.INSTANCE;
            case 15:
                TextMeasure textMeasure = (TextMeasure) q;
                // Both packed halves NaN: the size is not specified yet
                if (((PackedSize) textMeasure.size.getValue()).packedValue == 9205357640488583168L || PackedSize.isEmpty(((PackedSize) textMeasure.size.getValue()).packedValue)) {
                    // An unspecified or empty size returns null, so source.create is reached only
                    // with a usable packed size.
                    return null;
                }
                return textMeasure.source.create(((PackedSize) textMeasure.size.getValue()).packedValue);
            case 16:
                SaveableHolder saveableHolder = (SaveableHolder) q;
                Saver saver = saveableHolder.saver;
                Object value = saveableHolder.value;
                // A null value is rejected with IllegalArgumentException before the saver is
                // called.
                if (value != null) {
                    return saver.save(saveableHolder, value);
                }
                throw new IllegalArgumentException("Value should be initialized");
            case 17:
                BundleWriter writer = ((SaveableSource) q).writer;
                if (writer != null) {
                    // A fresh empty bundle is filled by the writer; an empty result and a missing
                    // writer both yield null, so callers never get an empty bundle back.
                    Bundle bundle = Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0));
                    writer.writeTo(bundle);
                    if (!bundle.isEmpty()) {
                        return bundle;
                    }
                }
                return null;
            case 18:
                StateObserver stateObserver = (StateObserver) q;
                // The do-while runs one delivery pass before first calling drainChanges, then
                // repeats the pass each time drainChanges returns true.
                do {
                    synchronized (stateObserver.lock) {
                        // Because synchronized is reentrant, a call made from inside onChanged on
                        // the same thread would get past the lock; the sending flag makes such a
                        // call skip the drain.
                        if (!stateObserver.sending) {
                            stateObserver.sending = true;
                            try {
                                MutableVector mutableVector = stateObserver.scopes;
                                Object[] content = mutableVector.content;
                                int size = mutableVector.size;
                                for (int i4 = 0; i4 < size; i4++) {
                                    ObservedScope observedScope = (ObservedScope) content[i4];
                                    ScatterSet scatterSet = observedScope.invalidated;
                                    Object[] elements = scatterSet.elements;
                                    long[] metadata = scatterSet.metadata;
                                    // lastGroup is the index of the final metadata word to scan;
                                    // with a metadata array of length 3, groups 0 and 1 are
                                    // scanned, and an array shorter than 2 scans nothing.
                                    int lastGroup = metadata.length - 2;
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        while (true) {
                                            long word = metadata[group];
                                            // Visit every full slot: a metadata byte below 0x80 marks one
                                            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                                // slots is 8 for every group before lastGroup and 7
                                                // for lastGroup itself: with group 1 and lastGroup
                                                // 1, ~0 is -1, -1 >>> 31 is 1, and 8 - 1 is 7.
                                                int slots = 8 - ((~(group - lastGroup)) >>> 31);
                                                for (int slot = 0; slot < slots; slot++) {
                                                    if ((255 & word) < 128) {
                                                        // Each metadata word covers eight slots, so group 2,
                                                        // slot 5 maps to element index 21.
                                                        observedScope.onChanged.invoke(elements[(group << 3) + slot]);
                                                    }
                                                    word >>= 8;
                                                }
                                                // Only the last group scans fewer than eight slots,
                                                // so a short scan ends the loop.
                                                if (slots != 8) {
                                                    break;
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break;
                                            }
                                            group++;
                                        }
                                    }
                                    scatterSet.clear();
                                }
                            } finally {
                                // Resetting in finally keeps an exception from onChanged from
                                // leaving every later drain skipped.
                                stateObserver.sending = false;
                            }
                        }
                    }
                } while (stateObserver.drainChanges());
                return Unit.INSTANCE;
            case 19:
                return q;
            case 20:
                return ContextHelper.fromContext(((CoroutineScope) q).getCoroutineContext());
            case 21:
                Counter counter = (Counter) q;
                LongState longState = counter.tracker;
                // Without a tracker the stored last value becomes 0; otherwise it copies the
                // tracker's current state as a long.
                counter.lastValue = longState != null ? ((Number) longState.state.getValue()).longValue() : 0L;
                return Unit.INSTANCE;
            case 22:
                MutableIntState mutableIntState = (MutableIntState) q;
                // Adds one to the stored int; at Integer.MAX_VALUE the addition wraps to
                // Integer.MIN_VALUE.
                mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
                return Unit.INSTANCE;
            case 23:
                ProgressHolder progressHolder = (ProgressHolder) q;
                return Float.valueOf(c_2.n(progressHolder.percent, 0, 100) / 100.0F);
            case 24:
                AnchorNode anchorNode = (AnchorNode) q;
                // The anchor result is looked up from AnchorLocals.local at this node through
                // ModifierNodes.currentValueOf and may be null.
                AnchorResult anchorResult = (AnchorResult) ModifierNodes.currentValueOf(anchorNode, AnchorLocals.local);
                anchorNode.result = anchorResult;
                // The snapshot copies the result's context, density, color and config into a new
                // AnchorSnapshot and is null whenever the result is null, keeping both fields in
                // step.
                anchorNode.snapshot = anchorResult != null ? new AnchorSnapshot(anchorResult.context, anchorResult.density, anchorResult.color, anchorResult.config) : null;
                return Unit.INSTANCE;
            case 25:
                return ((Density) q).toPx(125);
            default:
                // Any index not matched above, including negatives and values above 25, reads the
                // holder's current image request.
                return (ImageRequest) ((ImageRequestHolder) q).requestState.getValue();
        }
    }
}
