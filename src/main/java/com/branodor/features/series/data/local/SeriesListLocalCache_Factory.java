/*
 * Supplies SeriesListLocalCache objects built from a Context and a Moshi that come from two c_2
 * sources. create wraps the constructor, newInstance builds directly from values the caller
 * already has, and get() reads the sources and constructs a new cache on each call.
 */
package com.branodor.features.series.data.local;

import R7.c_2;

import android.content.Context;

import com.squareup.moshi.Moshi;

public final class SeriesListLocalCache_Factory implements c_2 {

    private final c_2 contextProvider;

    private final c_2 moshiProvider;

    public SeriesListLocalCache_Factory(c_2 contextProvider, c_2 moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    public static SeriesListLocalCache_Factory create(c_2 contextp, c_2 moshiProvider) {
        SeriesListLocalCache_Factory factory = new SeriesListLocalCache_Factory(contextp, moshiProvider);
        return factory;
    }

    public static SeriesListLocalCache newInstance(Context context, Moshi moshi) {
        SeriesListLocalCache instance = new SeriesListLocalCache(context, moshi);
        return instance;
    }

    @Override
    public SeriesListLocalCache get() {
        return newInstance((Context) contextProvider.get(), (Moshi) moshiProvider.get());
    }
}
