/*
 * Coroutine body that reads one snapshot stored under a key in the cache's SharedPreferences,
 * decodes it with the cache's JSON adapter and keeps it only when the validator accepts it. create
 * copies the captured cache, key and validator into a fresh instance for each run, and invoke
 * builds one and runs its body once with Unit. The body has no suspension point, so it returns its
 * value directly.
 */
package com.branodor.core.network.cache;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.SharedPreferences;
import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadSnapshotTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SnapshotCache cache;

    public final String key;

    public final Function1 validator;

    public LoadSnapshotTask(SnapshotCache cache, String key, Function1 validator, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.cache = cache;
        this.key = key;
        this.validator = validator;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new LoadSnapshotTask(cache, key, validator, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadSnapshotTask) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Reads the stored JSON, deserializes it and runs the [validator] on it. Returns null when
     * nothing is stored, the blob cannot be parsed or the validator rejects it.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendReturn = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine is resumed with a failure, before preferences are
        // read.
        kotlin.ResultKt.throwOnFailure(obj);
        SnapshotCache cache = this.cache;
        SharedPreferences prefs = cache.getPrefs();
        String key = this.key;
        String stored = prefs.getString(key, null);
        if (stored == null) return null;
        try {
            // The unchecked cast means a decoded object of another type throws ClassCastException,
            // which the catch turns into a logged null.
            CacheSnapshot current = (CacheSnapshot) cache.adapter.fromJson(stored);
            if (current != null) {
                Object result = this.validator.invoke(current);
                // The validator must return a Boolean; a null or any other type throws and ends in
                // the same logged null.
                boolean res = ((Boolean) result).booleanValue();
                if (res) {
                    return current;
                }
                return null;
            }
            return null;
        } catch (Exception error) {
            // The preferences name serves as the log tag, and the message includes the key so the
            // bad entry can be found.
            Log.w(cache.prefsName, "Snapshot inválido en '" + key + "': " + error.getMessage());
            return null;
        }
    }
}
