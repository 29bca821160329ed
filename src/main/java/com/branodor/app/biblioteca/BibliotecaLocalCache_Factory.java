/*
 * Provider for BibliotecaLocalCache: get takes a Context and a Moshi from the two providers and
 * builds the cache through newInstance.
 */
package com.branodor.app.biblioteca;

import android.content.Context;

import app.inject.Provider;
import com.squareup.moshi.Moshi;

public final class BibliotecaLocalCache_Factory implements Provider {
    private final Provider contextProvider;
    private final Provider moshiProvider;

    @Override
    public BibliotecaLocalCache get() {
        // Builds a new cache on each call and keeps none here; a provider that yields another type
        // fails the cast.
        return newInstance((Context) this.contextProvider.get(), (Moshi) this.moshiProvider.get());
    }

    public BibliotecaLocalCache_Factory(Provider contextProvider, Provider moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    public static BibliotecaLocalCache_Factory create(Provider provider, Provider provider2) {
        return new BibliotecaLocalCache_Factory(provider, provider2);
    }

    public static BibliotecaLocalCache newInstance(Context context, Moshi moshi) {
        return new BibliotecaLocalCache(context, moshi);
    }
}
