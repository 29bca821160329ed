/*
 * Empty Hilt entry point installed in the fragment component for HeroGridFragment; it declares no
 * members.
 */
package app.tv.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = HeroGridFragment.class)
@GeneratedEntryPoint
public interface ListFragmentEntryPoint {
}
