/*
 * Gathers one-line wrappers around Android framework constructors and setters for media route
 * discovery and window insets animation.
 */
package app.ui.compat;

import android.graphics.Insets;
import android.media.RouteDiscoveryPreference;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import com.google.common.collect.ImmutableList;

public abstract class PlatformApiHelper {
    public static void markIdle() {
    }

    public static void markReady() {
    }

    /**
     * Builds a RouteDiscoveryPreference.Builder from the preferred feature list with active
     * scanning off, which is the false argument. Requires API level 30.
     */
    public static RouteDiscoveryPreference.Builder createRouteDiscoveryBuilder(ImmutableList preferredFeatures) {
        return new RouteDiscoveryPreference.Builder(preferredFeatures, false);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    /**
     * i is the insets type mask and j the duration in milliseconds. Like the other insets calls
     * here, this needs API level 30.
     */
    public static WindowInsetsAnimation createInsetsAnimation(int i, Interpolator interpolator, long j) {
        return new WindowInsetsAnimation(i, interpolator, j);
    }

    public static void applyInsets(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsets(i, insets);
    }
}
