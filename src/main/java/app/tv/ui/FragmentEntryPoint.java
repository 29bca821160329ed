/*
 * Empty Hilt entry point installed in the fragment component for VoiceSearchFragment; HiltFragment
 * casts its component to it.
 */
package app.tv.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = VoiceSearchFragment.class)
@GeneratedEntryPoint
public interface FragmentEntryPoint {
}
