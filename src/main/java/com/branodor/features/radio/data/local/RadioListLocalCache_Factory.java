/*
 * Builds a RadioListLocalCache from a Context and a Moshi taken from two c_2 sources kept in final
 * fields.
 */
package com.branodor.features.radio.data.local;

import R7.c_2;

import android.content.Context;

import com.squareup.moshi.Moshi;

public final class RadioListLocalCache_Factory implements c_2 {

    private final c_2 contextProvider;

    private final c_2 moshiProvider;

    public RadioListLocalCache_Factory(c_2 contextProvider, c_2 moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    public static RadioListLocalCache_Factory create(c_2 contextp, c_2 moshiProvider) {
        RadioListLocalCache_Factory factory = new RadioListLocalCache_Factory(contextp, moshiProvider);
        return factory;
    }

    public static RadioListLocalCache newInstance(Context context, Moshi moshi) {
        RadioListLocalCache instance = new RadioListLocalCache(context, moshi);
        return instance;
    }

    /**
     * Each call reads both sources and returns a fresh cache through newInstance, so this class
     * never reuses an instance.
     */
    @Override
    public RadioListLocalCache get() {
        return newInstance((Context) contextProvider.get(), (Moshi) moshiProvider.get());
    }
}
