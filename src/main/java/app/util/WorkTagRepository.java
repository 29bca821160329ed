/*
 * Holds two untyped slots, first and second, that each method casts to the types it needs, so an
 * instance works only with the methods that match what was stored in it. Its methods cover
 * unrelated jobs: seeking by clock reference within a peeked byte window, scroll input, a cached
 * read-only map, batches of text edits, bitmap loading, whitespace-aware boundary moves, building
 * a retained Hilt component, task creation, one-shot cancellation, work tag queries, opening an
 * atomic file and posting playback events. No method checks what the slots hold, so a mismatch
 * fails with ClassCastException.
 */
package app.util;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import androidx.work.impl.WorkDatabase_Impl;

import bitmap.CachingBitmapLoader;

import collections.ListUtils;

import common.AtomicFileStream;
import common.BitmapLoader;
import common.ByteReader;
import common.Logger;
import common.ThreadUtil;
import common.TimestampAdjuster;

import concurrent.AtomicFlag;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.ui2.ActivityRetainedComponentImpl;
import app.ui2.ApplicationComponentImpl;

import extract.EditingBuffer;
import extract.SeekInput;
import extract.SeekResult;
import extract.TimestampSeeker;

import foundation.MutatePriority;

import app.tasks2.DirectExecutor;
import app.tasks2.ListenableFuture;

import gestures.UserInputBlock;

import app.ui.helpers.AppScreensKt;

import input.EditCommand;
import input.EditorValue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.livetv.ui.ActionLambda2;

import media.MediaInfo;
import media.PlaybackEvent;

import player.LaunchSyncJob;

import ps.ByteUtil;
import ps.PackHeaderReader;

import queue.QueueTask;

import refs.ReferenceVector;

import requests.RegisterUiState;
import requests.Request;
import requests.RequestOptions;
import requests.RequestPair;

import room.SqlQuery;

import runtime.Cancellable;

import scrolling.HomeCardHolder;
import scrolling.ScrollContinuation;
import scrolling.ScrollHandler;

import selection.SegmentFinder;

import app.series.ui.DispatchLambda;

import sources.TaskSource;

import strings.TextBuffer;

import support.CombinedTask;
import support.Size;

import tasks.Task;

import text.ClickHandler;
import text.ConditionProvider;
import text.StyledText;

import app.tv.ui.MultiDispatch;

public final class WorkTagRepository implements TimestampSeeker, BitmapLoader, RegisterUiState, ScrollHandler, Cancellable, SegmentFinder, ActivityRetainedComponentBuilder {
    /**
     * Primary slot, read as an adjuster, loader, map, editor value, text, database, file, handler,
     * task source, action or component, depending on the method.
     */
    public Object first;
    /**
     * Secondary slot, read as a byte reader, scroll target, cached map, editing buffer, boundary
     * finder, saved-state holder, list, flag, backup file or queue. getReadOnlyMap and
     * savedStateHandleHolder reassign it.
     */
    public Object second;

    public WorkTagRepository(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    // Scans the peeked pack headers for the clock reference closest to the target timestamp.
    @Override
    public SeekResult seekPosition(SeekInput input, long targetTimestamp) {
        // Offsets in the buffer are relative to this start, so every returned position adds it
        // back.
        long position = input.position;
        // At most 20000 bytes are searched. For example, at position 1000000 with length 1010000,
        // only 10000 bytes are peeked.
        int bytesToSearch = (int) Math.min(20000, input.length - position);
        ByteReader buffer = (ByteReader) this.second;
        // The reader is reset to exactly the window size before its data array is filled.
        buffer.reset(bytesToSearch);
        input.peekFully(buffer.data, 0, bytesToSearch, false);
        int lastTimestampPosition = -1;
        // -9223372036854775807L marks that no timestamp has been seen yet; readScr returns the
        // same value when it cannot read one.
        long lastTimestamp = -9223372036854775807L;
        int endPosition = -1;
        // A start word needs four bytes, so fewer remaining ends the scan.
        while (buffer.bytesLeft() >= 4) {
            // When the word here is not 442, the scan slides forward one byte and tries again.
            if (ByteUtil.peekInt(buffer.position, buffer.data) != 442) {
                buffer.skipBytes(1);
            } else {
                buffer.skipBytes(4);
                long scr = PackHeaderReader.readScr(buffer);
                if (scr != -9223372036854775807L) {
                    long adjusted = ((TimestampAdjuster) this.first).adjust(scr);
                    // Passing the target with no earlier timestamp gives kind -1, carrying this
                    // timestamp and the window start. Otherwise the result is kind 0, pointing
                    // back at the last pack that was not past the target.
                    if (adjusted > targetTimestamp) {
                        return lastTimestamp == -9223372036854775807L ? new SeekResult(-1, adjusted, position) : new SeekResult(0, -9223372036854775807L, position + ((long) lastTimestampPosition));
                    }
                    // Close enough also stops the search. With target 500000, timestamps 200000
                    // (200000 plus 100000 is not over the target, so it is kept) and then 450000
                    // (450000 plus 100000 gives 550000, which is over) return kind 0 at the
                    // current offset.
                    if (100000 + adjusted > targetTimestamp) {
                        return new SeekResult(0, -9223372036854775807L, position + ((long) buffer.position));
                    }
                    // Remembers this pack as the best candidate so far.
                    lastTimestampPosition = buffer.position;
                    lastTimestamp = adjusted;
                }
                // Any shortfall below jumps to the window limit, which ends the outer loop.
                int limit = buffer.limit;
                skipToNextPack:
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                } else {
                    buffer.skipBytes(9);
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skipBytes(stuffingLength);
                        if (buffer.bytesLeft() < 4) {
                            buffer.setPosition(limit);
                        } else {
                            // An optional 443 block follows, skipped by its two-byte length. If
                            // that length does not fit, break skipToNextPack leaves the labeled
                            // block and goes straight to recording endPosition.
                            if (ByteUtil.peekInt(buffer.position, buffer.data) == 443) {
                                buffer.skipBytes(4);
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit);
                                    break skipToNextPack;
                                }
                                buffer.skipBytes(headerLength);
                            }
                            // Skips the following packets whose start word has 1 in its upper 24
                            // bits, stopping at 442, at 441 or at anything else. Each packet is
                            // jumped by its two-byte length, clamped to the limit.
                            while (true) {
                                if (buffer.bytesLeft() >= 4) {
                                    int startCode = ByteUtil.peekInt(buffer.position, buffer.data);
                                    if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                        break;
                                    }
                                    buffer.skipBytes(4);
                                    if (buffer.bytesLeft() < 2) {
                                        buffer.setPosition(limit);
                                        break;
                                    }
                                    int packetLength = buffer.readUnsignedShort();
                                    buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                }
                // endPosition is where the last parsed pack ended; only the final result uses it.
                endPosition = buffer.position;
            }
        }
        // When the window runs out without passing the target, the result is kind -2 with the last
        // timestamp and the end of the last pack, or NO_RESULT if no timestamp was read.
        return lastTimestamp != -9223372036854775807L ? new SeekResult(-2, lastTimestamp, position + ((long) endPosition)) : SeekResult.NO_RESULT;
    }

    /**
     * Runs a UserInputBlock through second's scroll at UserInput priority. A suspended result is
     * passed back unchanged so the caller suspends; otherwise Unit is returned.
     */
    @Override
    public Object handleUserInput(HomeCardHolder holder, ScrollContinuation continuation) {
        MutatePriority priority = MutatePriority.UserInput;
        UserInputBlock block = new UserInputBlock(this, holder, null);
        Object result = ((DatabaseHolder) this.second).scroll(priority, block, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the read-only view once, from a copy of the HashMap in first, and keeps it in second,
     * so changes to first after the first call are not seen. synchronized stops two threads from
     * building it twice.
     */
    public synchronized Map getReadOnlyMap() {
        if (((Map) this.second) == null) {
            this.second = Collections.unmodifiableMap(new HashMap((HashMap) this.first));
        }
        return (Map) this.second;
    }

    /**
     * Applies each EditCommand in list order to the buffer in second, then snapshots the buffer's
     * text, selection and composition into a new EditorValue that also replaces first. An empty
     * list applies nothing and only takes the snapshot.
     */
    public EditorValue applyEdits(List list) {
        // Declared outside the try so the catch still has the command that was being applied when
        // the failure happened.
        EditCommand command = null;
        try {
            int size = list.size();
            int i = 0;
            while (i < size) {
                command = (EditCommand) list.get(i);
                command.applyTo((EditingBuffer) this.second);
                i++;
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            int length = ((TextBuffer) ((EditingBuffer) this.second).text).length();
            String composition = String.valueOf(((EditingBuffer) this.second).composition());
            EditingBuffer editingBuffer = (EditingBuffer) this.second;
            sb.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                    + ", selection=" + ConditionProvider.describe(ClickHandler.pack(editingBuffer.selectionStart, editingBuffer.selectionEnd)) + "):");
            sb.append('\n');
            // The failing command and this are handed to the formatter that renders each joined
            // command.
            ListUtils.joinTo(list, sb, "\n", null, null, new DispatchLambda(24, command, this), 60);
            String message = sb.toString();
            throw new RuntimeException(message, e);
        }
        EditingBuffer buffer = (EditingBuffer) this.second;
        // getClass throws NullPointerException if the buffer is null.
        buffer.getClass();
        StyledText text = new StyledText(((TextBuffer) buffer.text).toString());
        EditingBuffer current = (EditingBuffer) this.second;
        // Selection start and end are packed into one long, the form EditorValue takes.
        long selection = ClickHandler.pack(current.selectionStart, current.selectionEnd);
        ConditionProvider range = new ConditionProvider(selection);
        // A non-collapsed previous selection keeps the new range as is; otherwise it is rebuilt from its ends.
        long newSelection = !ConditionProvider.isCollapsed(((EditorValue) this.first).selection)
                ? range.packed
                : ClickHandler.pack(ConditionProvider.start(selection), ConditionProvider.end(selection));
        ConditionProvider composition = ((EditingBuffer) this.second).composition();
        EditorValue value = new EditorValue(text, newSelection, composition);
        // Stored so the next batch compares against this value's selection.
        this.first = value;
        return value;
    }

    /**
     * Each loader call is wrapped by transform with the same MultiDispatch mapping, applied
     * through DirectExecutor.
     */
    @Override
    public ListenableFuture decodeAsync(byte[] bytes) {
        CachingBitmapLoader loader = (CachingBitmapLoader) this.first;
        return LaunchSyncJob.transform(loader.decodeAsync(bytes), new MultiDispatch(22, this), DirectExecutor.INSTANCE);
    }

    /**
     * A null future from the loader is returned as null, since transform is only called with a
     * real future.
     */
    @Override
    public ListenableFuture fetchCached(MediaInfo key) {
        CachingBitmapLoader loader = (CachingBitmapLoader) this.first;
        ListenableFuture future = loader.fetchCached(key);
        if (future == null) {
            return null;
        }
        return LaunchSyncJob.transform(future, new MultiDispatch(22, this), DirectExecutor.INSTANCE);
    }

    @Override
    public ListenableFuture loadUri(Uri uri) {
        CachingBitmapLoader loader = (CachingBitmapLoader) this.first;
        return LaunchSyncJob.transform(loader.loadUri(uri), new MultiDispatch(22, this), DirectExecutor.INSTANCE);
    }

    /**
     * Steps forward through second's boundaries, passing each one whose character in first is
     * whitespace. Both -1 from following and reaching the text length give -1. For example, if
     * following returns 3 and first.charAt(3) is a space, it asks again from 3.
     */
    @Override
    public int nextNonBlankIndex(int startIndex) {
        int index = ((TextBuffer) this.second).following(startIndex);
        while (index != -1 && index != ((CharSequence) this.first).length() && Character.isWhitespace(((CharSequence) this.first).charAt(index))) {
            index = ((TextBuffer) this.second).following(index);
        }
        return index == ((CharSequence) this.first).length() ? -1 : index;
    }

    /**
     * Walks backward with preceding, passing boundaries that sit on a whitespace character, and
     * returns -1 when none is left.
     */
    @Override
    public int nextNonWhitespaceForward(int currentIndex) {
        int index = ((TextBuffer) this.second).preceding(currentIndex);
        while (index != -1 && Character.isWhitespace(((CharSequence) this.first).charAt(index))) {
            index = ((TextBuffer) this.second).preceding(index);
        }
        return index;
    }

    /**
     * Walks backward, passing boundaries whose preceding character is whitespace. Index 0 is
     * reported as -1, so the start of the text never counts as a result.
     */
    @Override
    public int previousNonBlankIndex(int currentIndex) {
        int index = ((TextBuffer) this.second).preceding(currentIndex);
        while (index != -1 && index != 0 && Character.isWhitespace(((CharSequence) this.first).charAt(index - 1))) {
            index = ((TextBuffer) this.second).preceding(index);
        }
        return index == 0 ? -1 : index;
    }

    /**
     * Walks forward, passing boundaries whose preceding character is whitespace, and returns the
     * first other boundary or -1.
     */
    @Override
    public int previousNonWhitespace(int currentIndex) {
        int index = ((TextBuffer) this.second).following(currentIndex);
        while (index != -1 && Character.isWhitespace(((CharSequence) this.first).charAt(index - 1))) {
            index = ((TextBuffer) this.second).following(index);
        }
        return index;
    }

    /**
     * getClass rejects a null holder with NullPointerException before it is stored. This must be
     * called before build, which checks that a holder was provided.
     */
    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        savedStateHandleHolder.getClass();
        this.second = savedStateHandleHolder;
        return this;
    }

    /**
     * The holder must be present in second, but only the application component in first is passed
     * to the new component.
     */
    @Override
    public ActivityRetainedComponent build() {
        AppScreensKt.checkProvided(SavedStateHandleHolder.class, (SavedStateHandleHolder) this.second);
        return new ActivityRetainedComponentImpl((ApplicationComponentImpl) this.first);
    }

    /**
     * Pairs request with options and combines the pair with the list in second under kind 7. The
     * source in first is only null-checked here.
     */
    @Override
    public Task createTask(Request request, RequestOptions options) {
        TaskSource source = (TaskSource) this.first;
        source.getClass();
        CombinedTask task = new CombinedTask(7, new RequestPair(request, options), (List) this.second);
        return task;
    }

    /**
     * Same combination, but the task comes from the source's own createTaskWithDefaults.
     */
    @Override
    public Task createTaskWithDefaults() {
        CombinedTask task = new CombinedTask(7, ((TaskSource) this.first).createTaskWithDefaults(), (List) this.second);
        return task;
    }

    /**
     * Replaces the reader's contents with ThreadUtil.EMPTY_BYTES, passing that array's own length
     * with it.
     */
    @Override
    public void writeMarker() {
        byte[] bytes = ThreadUtil.EMPTY_BYTES;
        ByteReader buffer = (ByteReader) this.second;
        buffer.getClass();
        buffer.replaceData(bytes.length, bytes);
    }

    /**
     * The action in first runs only when compareAndSet(0, 1) on second's flag succeeds, so
     * repeated or concurrent cancels invoke it once.
     */
    @Override
    public void cancel() {
        if (((AtomicFlag) this.second).compareAndSet(0, 1)) {
            ((ActionLambda2) this.first).invoke();
        }
    }

    /**
     * Returns each distinct tag stored for the given work spec id, in cursor order; an id with no
     * rows gives an empty list.
     */
    public ArrayList getTagsForWorkSpec(String str) {
        TreeMap pool = SqlQuery.pool;
        // The query has one bind slot, for the id placeholder, which bindString fills as slot 1.
        SqlQuery query = Size.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        query.bindString(1, str);
        WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) this.first;
        // checkNotSuspended runs before the database in first is queried.
        workDatabase.checkNotSuspended();
        Cursor cursor = QueryHelper.query(workDatabase, query);
        try {
            // The list is presized from the cursor's row count.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * If a backup already exists, the main file is deleted and the backup kept. Otherwise the
     * existing main file is renamed to the backup in second, with only a warning if the rename
     * fails.
     */
    public AtomicFileStream openAtomicFile() throws IOException {
        File file = (File) this.first;
        if (file.exists()) {
            File backupFile = (File) this.second;
            if (backupFile.exists()) {
                file.delete();
            } else if (!file.renameTo(backupFile)) {
                Logger.warn("AtomicFile", "Couldn't rename file " + file + " to backup file " + backupFile);
            }
        }
        // A FileNotFoundException is retried once after creating the parent directories. If mkdirs
        // returns false, including when the directories already exist, the first error is wrapped
        // in an IOException.
        try {
            return new AtomicFileStream(file);
        } catch (FileNotFoundException e) {
            File parentFile = file.getParentFile();
            if (parentFile != null && parentFile.mkdirs()) {
                try {
                    return new AtomicFileStream(file);
                } catch (FileNotFoundException e2) {
                    throw new IOException("Couldn't create " + file, e2);
                }
            } else {
                throw new IOException("Couldn't create " + file, e);
            }
        }
    }

    /**
     * Posts a QueueTask carrying this and the event to the handler in first; with no handler, the
     * event is dropped.
     */
    public void postOnHandler(PlaybackEvent event) {
        Handler handler = (Handler) this.first;
        if (handler != null) {
            handler.post(new QueueTask(1, this, event));
        }
    }

    /**
     * Leaves both slots null; the fields are public and can be assigned afterwards.
     */
    public WorkTagRepository() {
    }

    /**
     * Kind 19 starts first as an empty HashMap, the shape getReadOnlyMap copies. Any other kind
     * sets first to a ReferenceVector over an array of 16 null references and second to a new
     * ReferenceQueue.
     */
    public WorkTagRepository(int i) {
        switch (i) {
            case 19:
                this.first = new HashMap<>();
                return;
            default:
                this.first = new ReferenceVector(new Reference[16]);
                this.second = new ReferenceQueue<>();
                return;
        }
    }
}
