/*
 * Kotlin Function1 callback that takes a boxed int color and applies it to a GradientDrawable with
 * setColor, returning Unit. All three action branches do the same thing, so action does not change
 * the outcome. The argument must be a non-null Integer, or the cast and unboxing throw.
 */
package app.grid;

import android.graphics.drawable.GradientDrawable;

public final class GradientColorListener implements kotlin.jvm.functions.Function1 {
    public final GradientDrawable drawable;

    public final int action;



    @Override
    public final Object invoke(Object obj) {
        int color = (Integer) obj;
        switch (action) {
            case 0:
                this.drawable.setColor(color);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.drawable.setColor(color);
                return kotlin.Unit.INSTANCE;
            default:
                this.drawable.setColor(color);
                return kotlin.Unit.INSTANCE;
        }
    }

    public GradientColorListener(GradientDrawable gradientDrawable, int action) {
        this.action = action;
        this.drawable = gradientDrawable;
    }
}
