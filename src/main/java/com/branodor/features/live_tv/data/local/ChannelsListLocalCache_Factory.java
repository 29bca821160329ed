/*
 * Builds a ChannelsListLocalCache from a Context and a Moshi obtained from two stored c_2 sources.
 * get() reads both sources and calls newInstance, which constructs a fresh cache every time.
 */
package com.branodor.features.live_tv.data.local;

import R7.c_2;

import android.content.Context;

import com.squareup.moshi.Moshi;

public final class ChannelsListLocalCache_Factory implements c_2 {

    private final c_2 contextProvider;

    private final c_2 moshiProvider;

    public ChannelsListLocalCache_Factory(c_2 contextProvider, c_2 moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    /**
     * Works the same as the constructor: it only stores the sources and builds nothing yet.
     */
    public static ChannelsListLocalCache_Factory create(c_2 contextp, c_2 moshiProvider) {
        ChannelsListLocalCache_Factory factory = new ChannelsListLocalCache_Factory(contextp, moshiProvider);
        return factory;
    }

    public static ChannelsListLocalCache newInstance(Context context, Moshi moshi) {
        ChannelsListLocalCache instance = new ChannelsListLocalCache(context, moshi);
        return instance;
    }

    @Override
    public ChannelsListLocalCache get() {
        return newInstance((Context) contextProvider.get(), (Moshi) moshiProvider.get());
    }
}
