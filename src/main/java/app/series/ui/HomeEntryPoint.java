/*
 * Empty Hilt entry point installed in FragmentComponent and tied to SeriesFragment; it declares no
 * accessor methods.
 */
package app.series.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SeriesFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface HomeEntryPoint {
}
