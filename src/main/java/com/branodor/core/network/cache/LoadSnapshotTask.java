package com.branodor.core.network.cache;

import S7.r;

import Y7.i_2;

import android.content.SharedPreferences;
import android.util.Log;

import g8.k;
import g8.n_2;

import x9.y_2;

/**
 * Two-argument suspend lambda that yields the stored snapshot or null.
 */
public final class LoadSnapshotTask extends i_2 implements n_2 {

    public final SnapshotCache cache;

    public final String key;

    public final k validator;

    public LoadSnapshotTask(SnapshotCache cache, String key, k validator, W7.c_2 completion) {
        super(2, completion);
        this.cache = cache;
        this.key = key;
        this.validator = validator;
    }

    @Override
    public final W7.c_2 create(Object value, W7.c_2 completion) {
        return new LoadSnapshotTask(cache, key, validator, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadSnapshotTask) create((y_2) p1, (W7.c_2) p2)).invokeSuspend(r.a);
    }

    /**
     * Reads the stored JSON, deserializes it and runs the [validator] on it. Returns null when
     * nothing is stored, the blob cannot be parsed or the validator rejects it.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        X7.a_2 suspendReturn = X7.a_2.COROUTINE_SUSPENDED;
        a.a_2.O(obj);
        SnapshotCache cache = this.cache;
        SharedPreferences prefs = cache.getPrefs();
        String key = this.key;
        // A missing key returns null before any parsing or validation.
        String stored = prefs.getString(key, null);
        if (stored == null) return null;
        try {
            // Moshi can return null, e.g. for a JSON null literal, which counts as no snapshot.
            CacheSnapshot current = (CacheSnapshot) cache.adapter.fromJson(stored);
            if (current != null) {
                Object result = this.validator.invoke(current);
                // The validator must return a Boolean; anything else throws here and is logged as
                // an invalid snapshot.
                boolean res = ((Boolean) result).booleanValue();
                if (res) {
                    return current;
                }
                return null;
            }
            return null;
        } catch (Exception error) {
            // The broken entry stays stored; only a warning is written.
            Log.w(cache.prefsName, "Snapshot inválido en '" + key + "': " + error.getMessage());
            return null;
        }
    }
}
