/*
 * Builds a HomeLocalCache from a Context and a Moshi read from the two c_2 fields. create and the
 * constructor only store the two sources, and nothing is built until get() runs.
 */
package com.branodor.features.home.data.local;

import R7.c_2;

import android.content.Context;

import com.squareup.moshi.Moshi;

public final class HomeLocalCache_Factory implements c_2 {

    private final c_2 contextProvider;

    private final c_2 moshiProvider;

    public HomeLocalCache_Factory(c_2 contextProvider, c_2 moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    public static HomeLocalCache_Factory create(c_2 contextp, c_2 moshiProvider) {
        HomeLocalCache_Factory factory = new HomeLocalCache_Factory(contextp, moshiProvider);
        return factory;
    }

    public static HomeLocalCache newInstance(Context context, Moshi moshi) {
        HomeLocalCache instance = new HomeLocalCache(context, moshi);
        return instance;
    }

    @Override
    public HomeLocalCache get() {
        // Both sources are read on every call and a new cache is made each time; a source of the
        // wrong type throws ClassCastException.
        return newInstance((Context) contextProvider.get(), (Moshi) moshiProvider.get());
    }
}
