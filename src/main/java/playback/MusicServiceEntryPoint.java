/*
 * Declares no methods; its annotations register it as an entry point in Hilt's ServiceComponent,
 * with MusicPlaybackService as its originating class.
 */
package playback;

import com.branodor.features.player.service.MusicPlaybackService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ServiceComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MusicPlaybackService.class)
public interface MusicServiceEntryPoint {
}
