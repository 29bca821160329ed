/*
 * Empty Hilt entry point installed in the activity component for PlayerActivity; ActivityInjector
 * casts the component from generatedComponent() to it before reaching the providers.
 */
package app.player.ui;

import com.branodor.features.player.ui.mobile.PlayerActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PlayerActivity.class)
@GeneratedEntryPoint
public interface PlayerActivityEntryPoint {
}
