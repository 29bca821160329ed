/*
 * Singleton provider for BibliotecaViewModel's key-set entry: create returns the one shared
 * instance, and get boxes the true from KeyModule.provide.
 */
package com.branodor.app.biblioteca;

import app.inject.Provider;

public final class BibliotecaViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    /**
     * The holder's static field is set when create first touches it, so class-initialization rules
     * make creation lazy and thread-safe.
     */
    public static final class InstanceHolder {
        static final BibliotecaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BibliotecaViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static BibliotecaViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return BibliotecaViewModel_HiltModules.KeyModule.provide();
    }
}
