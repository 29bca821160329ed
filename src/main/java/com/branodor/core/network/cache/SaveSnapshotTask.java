/*
 * Coroutine body that serializes one snapshot to JSON, stores it under a key in the cache's
 * SharedPreferences and then calls the cache's pruning hook with that key. create copies the
 * captured cache, key and snapshot for each run, and the body finishes without suspending.
 */
package com.branodor.core.network.cache;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.util.Log;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SaveSnapshotTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SnapshotCache cache;

    public final String key;

    public final CacheSnapshot snapshot;

    public SaveSnapshotTask(SnapshotCache cache, String key, CacheSnapshot snapshot, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.cache = cache;
        this.key = key;
        this.snapshot = snapshot;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SaveSnapshotTask(cache, key, snapshot, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveSnapshotTask) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Persists the serialized snapshot under its key and prunes leftovers; on failure logs a
     * warning that includes the key.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendReturn = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        SnapshotCache cache = this.cache;
        String key = this.key;
        try {
            // apply() updates memory at once and writes to disk later, so adapter or editor errors
            // reach the catch but disk write failures do not.
            cache.getPrefs().edit().putString(key, cache.adapter.toJson(snapshot)).apply();
            // Runs only when the put did not throw, so a failed serialization leaves the other
            // entries untouched.
            SnapshotCache._access$podarSobrantes(cache, key);
            return Unit.INSTANCE;
        } catch (Exception error) {
            int result = Log.w(cache.prefsName, "No se pudo guardar el snapshot '" + key + "': " + error.getMessage());
            // This path returns the boxed int from Log.w instead of Unit.
            return new Integer(result);
        }
    }
}
