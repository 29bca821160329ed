/*
 * Builds a ZennoTecLocalCache from a Context and a Moshi, both read from c_2 sources that are
 * stored at construction.
 */
package com.branodor.features.music.data.local;

import R7.c_2;

import android.content.Context;

import com.squareup.moshi.Moshi;

/**
 * Provider for ZennoTecLocalCache; each get() builds a new instance, so any sharing comes from
 * scoping elsewhere.
 */
public final class ZennoTecLocalCache_Factory implements c_2 {

    private final c_2 contextProvider;

    private final c_2 moshiProvider;

    public ZennoTecLocalCache_Factory(c_2 contextProvider, c_2 moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    /**
     * Works the same as the constructor; the sources are stored as given and not read until get().
     */
    public static ZennoTecLocalCache_Factory create(c_2 contextp, c_2 moshiProvider) {
        ZennoTecLocalCache_Factory factory = new ZennoTecLocalCache_Factory(contextp, moshiProvider);
        return factory;
    }

    public static ZennoTecLocalCache newInstance(Context context, Moshi moshi) {
        ZennoTecLocalCache instance = new ZennoTecLocalCache(context, moshi);
        return instance;
    }

    @Override
    public ZennoTecLocalCache get() {
        // The sources are read on each call, Context first and then Moshi; a source that yields
        // the wrong type throws ClassCastException.
        return newInstance((Context) contextProvider.get(), (Moshi) moshiProvider.get());
    }
}
