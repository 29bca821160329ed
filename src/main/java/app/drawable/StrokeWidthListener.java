/*
 * Function1 that takes a color as an Integer and sets it as the stroke color of the held
 * GradientDrawable, with a stroke width from the fragment's dp(3).
 */
package app.drawable;

import kotlin.Unit;

import android.graphics.drawable.GradientDrawable;

import kotlin.jvm.functions.Function1;

public final class StrokeWidthListener implements Function1 {
    public final int mode;
    public final RewardsFragment dimens;
    public final GradientDrawable drawable;

    public StrokeWidthListener(GradientDrawable drawable, RewardsFragment dimens, int i) {
        this.mode = i;
        this.drawable = drawable;
        this.dimens = dimens;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // obj must be a non-null Integer, or the cast or unboxing throws before the
                // drawable is touched.
                int intValue = (Integer) obj;
                GradientDrawable gradientDrawable = this.drawable;
                RewardsFragment rewardsFragment = this.dimens;
                // The width is recomputed through dp on every call, so each new color also resets
                // the stroke width.
                gradientDrawable.setStroke(rewardsFragment.dp(3), intValue);
                // Returning Unit.INSTANCE satisfies the Function1 contract for a Kotlin function
                // with no result.
                return Unit.INSTANCE;
            default:
                int intValue2 = (Integer) obj;
                GradientDrawable gradientDrawable2 = this.drawable;
                RewardsFragment rewardsFragment2 = this.dimens;
                gradientDrawable2.setStroke(rewardsFragment2.dp(3), intValue2);
                return Unit.INSTANCE;
        }
    }
}
