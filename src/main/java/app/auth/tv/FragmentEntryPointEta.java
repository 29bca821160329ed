/*
 * Empty generated Hilt entry point installed in the fragment component and tied to
 * TvLoginFragment; it declares no methods.
 */
package app.auth.tv;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = TvLoginFragment.class)
@GeneratedEntryPoint
public interface FragmentEntryPointEta {
}
