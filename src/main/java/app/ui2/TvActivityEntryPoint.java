/*
 * Entry point with no methods, linked to TvActivity and installed in Hilt's activity component.
 */
package app.ui2;

import com.branodor.app.TvActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = TvActivity.class)
@InstallIn({ActivityComponent.class})
public interface TvActivityEntryPoint {
}
