package app.ui2;

import com.branodor.app.BranoDorApp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Application-wide Hilt entry point, generated for BranoDorApp.
 */
@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = BranoDorApp.class)
@GeneratedEntryPoint
public interface AppHiltEntryPoint {
}
