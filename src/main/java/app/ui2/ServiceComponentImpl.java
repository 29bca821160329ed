/*
 * Service-level component that holds the application component and implements three interfaces,
 * among them MusicServiceEntryPoint, without declaring any methods of its own.
 */
package app.ui2;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import playback.MusicServiceEntryPoint;

public final class ServiceComponentImpl implements MusicServiceEntryPoint, ServiceComponent, GeneratedComponent {
    public final ApplicationComponentImpl appComponent;

    public ServiceComponentImpl(ApplicationComponentImpl appComponent) {
        this.appComponent = appComponent;
    }
}
