/*
 * Empty Hilt entry-point interface installed in the fragment component, with RewardsFragment
 * recorded as its originating class.
 */
package app.drawable;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = RewardsFragment.class)
public interface FragmentEntryPoint {
}
