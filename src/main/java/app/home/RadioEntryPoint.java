/*
 * Empty Hilt entry point installed in the FragmentComponent and linked to RadioFragment through
 * its OriginatingElement annotation.
 */
package app.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = RadioFragment.class)
@GeneratedEntryPoint
public interface RadioEntryPoint {
}
