/*
 * Restyles a framed card when its focus changes. On focus it starts a pulse animation on the
 * frame, shows the focused gradient and padding, and brings the inner layout to full opacity at
 * 1.05 scale. On losing focus it stops the pulse and resets the background, padding, alpha and
 * scale. The two kinds differ only in the number passed to GradientColorListener along with the
 * focused gradient.
 */
package app.auth.tv;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.grid.FocusAnimator;
import app.grid.GradientColorListener;

public final class LayoutFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final FrameLayout frame;
    public final GradientDrawable focusedBackground;
    public final GradientDrawable normalBackground;
    public final int padding;
    public final LinearLayout layout;

    /**
     * Argument order is frame, focused gradient, normal gradient, padding, layout, with kind last
     * even though it is stored first.
     */
    public LayoutFocusListener(FrameLayout frameLayout, GradientDrawable gradientDrawable, GradientDrawable gradientDrawable2, int i, LinearLayout linearLayout, int i2) {
        this.kind = i2;
        this.frame = frameLayout;
        this.focusedBackground = gradientDrawable;
        this.normalBackground = gradientDrawable2;
        this.padding = i;
        this.layout = linearLayout;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                FrameLayout frameLayout = this.frame;
                GradientDrawable gradientDrawable = this.focusedBackground;
                // The pulse listener gets the focused gradient, the same drawable that is set as
                // the background just below.
                if (hasFocus) {
                    FocusAnimator.INSTANCE.startPulse(frameLayout, new GradientColorListener(gradientDrawable, 1));
                } else {
                    // Each focus gain starts a pulse and each loss stops one, so starts and stops
                    // stay paired.
                    FocusAnimator.INSTANCE.stopPulse(frameLayout);
                }
                frameLayout.setBackground(hasFocus ? gradientDrawable : this.normalBackground);
                int i = this.padding;
                // Padding applies only while focused. For example, padding 8 gives 8, 8, 8, 8 on
                // focus and 0 on all four sides on blur.
                if (!hasFocus) {
                    i = 0;
                }
                frameLayout.setPadding(i, i, i, i);
                float f = 1.0f;
                // An unfocused card dims to 0.75 alpha and returns to scale 1.0; a focused one
                // gets alpha 1.0 and scale 1.05 on both axes.
                float f2 = hasFocus ? 1.0f : 0.75f;
                LinearLayout linearLayout = this.layout;
                linearLayout.setAlpha(f2);
                linearLayout.setScaleX(hasFocus ? 1.05f : 1.0f);
                if (hasFocus) {
                    f = 1.05f;
                }
                linearLayout.setScaleY(f);
                return;
            default:
                FrameLayout frameLayout2 = this.frame;
                GradientDrawable gradientDrawable2 = this.focusedBackground;
                if (hasFocus) {
                    // Same steps as kind 0, except that GradientColorListener is built with 2.
                    FocusAnimator.INSTANCE.startPulse(frameLayout2, new GradientColorListener(gradientDrawable2, 2));
                } else {
                    FocusAnimator.INSTANCE.stopPulse(frameLayout2);
                }
                frameLayout2.setBackground(hasFocus ? gradientDrawable2 : this.normalBackground);
                int i2 = this.padding;
                if (!hasFocus) {
                    i2 = 0;
                }
                frameLayout2.setPadding(i2, i2, i2, i2);
                float f3 = 1.0f;
                float f4 = hasFocus ? 1.0f : 0.75f;
                LinearLayout linearLayout2 = this.layout;
                linearLayout2.setAlpha(f4);
                linearLayout2.setScaleX(hasFocus ? 1.05f : 1.0f);
                if (hasFocus) {
                    f3 = 1.05f;
                }
                linearLayout2.setScaleY(f3);
                return;
        }
    }
}
