/*
 * An empty Hilt entry point installed in the fragment component, whose originating element is
 * HomeRowCardHolder; FragmentHiltComponent implements it.
 */
package app.ui2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = HomeRowCardHolder.class)
@GeneratedEntryPoint
public interface FragmentHiltEntryPoint {
}
