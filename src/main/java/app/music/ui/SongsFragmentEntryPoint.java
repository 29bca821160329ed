/*
 * Hilt entry point marker tied to SongsFragment and installed in FragmentComponent; it declares no
 * methods of its own.
 */
package app.music.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = SongsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SongsFragmentEntryPoint {
}
