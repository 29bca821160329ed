/*
 * Supplies MoviesListLocalCache instances: get() pulls a Context and a Moshi from the two c_2
 * sources and passes them to newInstance, producing a new cache on every call.
 */
package com.branodor.features.movies.data.local;

import R7.c_2;

import android.content.Context;

import com.squareup.moshi.Moshi;

public final class MoviesListLocalCache_Factory implements c_2 {

    private final c_2 contextProvider;

    private final c_2 moshiProvider;

    public MoviesListLocalCache_Factory(c_2 contextProvider, c_2 moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    public static MoviesListLocalCache_Factory create(c_2 contextp, c_2 moshiProvider) {
        MoviesListLocalCache_Factory factory = new MoviesListLocalCache_Factory(contextp, moshiProvider);
        return factory;
    }

    /**
     * Can be called directly when the caller already holds a Context and a Moshi; it keeps nothing
     * between calls.
     */
    public static MoviesListLocalCache newInstance(Context context, Moshi moshi) {
        MoviesListLocalCache instance = new MoviesListLocalCache(context, moshi);
        return instance;
    }

    @Override
    public MoviesListLocalCache get() {
        return newInstance((Context) contextProvider.get(), (Moshi) moshiProvider.get());
    }
}
