/*
 * Hilt entry point installed in the fragment component, with ArtistFragment as its originating
 * element; it declares no methods.
 */
package app.music.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = ArtistFragment.class)
@GeneratedEntryPoint
public interface DetailFragmentEntryPoint {
}
