package com.branodor.core.network.cache;

import S7.r;

import Y7.i_2;

import android.util.Log;

import g8.n_2;

import x9.y_2;

/**
 * Two-argument suspend lambda that writes one snapshot; create() binds a copy to each new
 * continuation.
 */
public final class SaveSnapshotTask extends i_2 implements n_2 {

    public final SnapshotCache cache;

    public final String key;

    public final CacheSnapshot snapshot;

    public SaveSnapshotTask(SnapshotCache cache, String key, CacheSnapshot snapshot, W7.c_2 completion) {
        super(2, completion);
        this.cache = cache;
        this.key = key;
        this.snapshot = snapshot;
    }

    @Override
    public final W7.c_2 create(Object value, W7.c_2 completion) {
        return new SaveSnapshotTask(cache, key, snapshot, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveSnapshotTask) create((y_2) p1, (W7.c_2) p2)).invokeSuspend(r.a);
    }

    /**
     * Persists the serialized snapshot under its key and prunes leftovers; on failure logs a
     * warning that includes the key.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        X7.a_2 suspendReturn = X7.a_2.COROUTINE_SUSPENDED;
        a.a_2.O(obj);
        SnapshotCache cache = this.cache;
        String key = this.key;
        try {
            // apply() updates memory at once and writes to disk later, so pruning already sees the
            // new value.
            cache.getPrefs().edit().putString(key, cache.adapter.toJson(snapshot)).apply();
            // Pruning runs only after a successful write, so a failed serialization leaves earlier
            // entries untouched.
            SnapshotCache._access$podarSobrantes(cache, key);
            return r.a;
        } catch (Exception error) {
            // Failures are not rethrown; the log call's result is returned instead.
            int result = Log.w(cache.prefsName, "No se pudo guardar el snapshot '" + key + "': " + error.getMessage());
            return new Integer(result);
        }
    }
}
