/*
 * Empty Hilt entry point installed in FragmentComponent for SeriesEpisodesFragment; it exposes no
 * bindings of its own.
 */
package app.series.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SeriesEpisodesFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface ScreenEntryPoint {
}
