/*
 * Hilt module pair that registers BibliotecaViewModel. BindsModule binds it into the ViewModel map
 * in the ViewModel component. KeyModule adds its key to the key set in the activity-retained
 * component. The outer class and both modules have private constructors, so they serve only as
 * holders.
 */
package com.branodor.app.biblioteca;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = BibliotecaViewModel.class)
public final class BibliotecaViewModel_HiltModules {

    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @HiltViewModelMap
        public abstract ViewModel binds(BibliotecaViewModel bibliotecaViewModel);
    }

    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }

    private BibliotecaViewModel_HiltModules() {
    }
}
