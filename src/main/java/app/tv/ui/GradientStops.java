/*
 * Holds three fixed lists of float pairs built once at class load, each starting at first value 0
 * and ordered by increasing first value. HeroCardView reads the primary list.
 */
package app.tv.ui;

import java.util.List;

import app.ui.compose.MediaUiKt;

public abstract class GradientStops
{

    /**
     * Second values fall from 0.94 at 0 to 0 at 0.9, dropping fastest between 0.44 and 0.68; no
     * pair lies beyond 0.9.
     */
    public static final List<kotlin.Pair<Float, Float>> primaryStops;

    /**
     * Second values stay at 1 until 0.55, then fall to 0 at 0.94.
     */
    public static final List<kotlin.Pair<Float, Float>> secondaryStops;

    /**
     * Runs the other way: second values stay at 0 until 0.62 and climb to 1 at the final point
     * 1.0.
     */
    public static final List<kotlin.Pair<Float, Float>> tertiaryStops;
    
    static 
    {
        primaryStops = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[] {
            new kotlin.Pair(Float.valueOf(0.0F), Float.valueOf(0.94F)),
            new kotlin.Pair(Float.valueOf(0.3F), Float.valueOf(0.9F)),
            new kotlin.Pair(Float.valueOf(0.44F), Float.valueOf(0.72F)),
            new kotlin.Pair(Float.valueOf(0.56F), Float.valueOf(0.46F)),
            new kotlin.Pair(Float.valueOf(0.68F), Float.valueOf(0.22F)),
            new kotlin.Pair(Float.valueOf(0.8F), Float.valueOf(0.06F)),
            new kotlin.Pair(Float.valueOf(0.9F), Float.valueOf(0.0F))
        });

        secondaryStops = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[] {
            new kotlin.Pair(Float.valueOf(0.0F), Float.valueOf(1.0F)),
            new kotlin.Pair(Float.valueOf(0.55F), Float.valueOf(1.0F)),
            new kotlin.Pair(Float.valueOf(0.65F), Float.valueOf(0.8F)),
            new kotlin.Pair(Float.valueOf(0.76F), Float.valueOf(0.45F)),
            new kotlin.Pair(Float.valueOf(0.86F), Float.valueOf(0.15F)),
            new kotlin.Pair(Float.valueOf(0.94F), Float.valueOf(0.0F))
        });

        tertiaryStops = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[] {
            new kotlin.Pair(Float.valueOf(0.0F), Float.valueOf(0.0F)),
            new kotlin.Pair(Float.valueOf(0.62F), Float.valueOf(0.0F)),
            new kotlin.Pair(Float.valueOf(0.78F), Float.valueOf(0.35F)),
            new kotlin.Pair(Float.valueOf(0.92F), Float.valueOf(0.85F)),
            new kotlin.Pair(Float.valueOf(1.0F), Float.valueOf(1.0F))
        });
    }
    
    public GradientStops()
    {
    }
}
