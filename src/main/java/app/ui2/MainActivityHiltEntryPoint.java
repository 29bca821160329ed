/*
 * An empty Hilt entry point installed in the activity component, whose originating element is
 * MainActivity; ActivityHiltComponent implements it.
 */
package app.ui2;

import com.branodor.app.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
public interface MainActivityHiltEntryPoint {
}
