/*
 * Hilt entry point whose one method injects a TvBibliotecaFragment; Hilt_TvBibliotecaFragment
 * casts its component to this type and calls it on attach.
 */
package com.branodor.app.biblioteca;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TvBibliotecaFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface TvBibliotecaFragment_GeneratedInjector {
    void injectTvBibliotecaFragment(TvBibliotecaFragment tvBibliotecaFragment);
}
