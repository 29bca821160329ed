/*
 * Its only dependency is a Context read from one c_2 source; get() reads it and builds a new
 * PreferenciasReproductor on every call.
 */
package com.branodor.features.player.data.local;

import R7.c_2;

import android.content.Context;

public final class PreferenciasReproductor_Factory implements c_2 {

    private final c_2 contextProvider;

    public PreferenciasReproductor_Factory(c_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PreferenciasReproductor_Factory create(c_2 contextp) {
        PreferenciasReproductor_Factory factory = new PreferenciasReproductor_Factory(contextp);
        return factory;
    }

    public static PreferenciasReproductor newInstance(Context context) {
        PreferenciasReproductor instance = new PreferenciasReproductor(context);
        return instance;
    }

    @Override
    public PreferenciasReproductor get() {
        // A source that yields something other than a Context throws ClassCastException here.
        return newInstance((Context) contextProvider.get());
    }
}
