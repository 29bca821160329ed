/*
 * Swaps a TextView's background between a focused and a normal GradientDrawable whenever its focus
 * changes. All four branches, kinds 0 to 2 and the default, do the same swap, so the kind value
 * never changes the result. The drawables set are the ones passed to the constructor, reused on
 * every change rather than built anew.
 */
package app.auth.tv;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public final class TextBackgroundFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final TextView label;
    public final GradientDrawable focusedBackground;
    public final GradientDrawable normalBackground;

    /**
     * Kind comes last among the arguments, and the two gradients come in the order focused, then
     * normal.
     */
    public TextBackgroundFocusListener(TextView textView, GradientDrawable gradientDrawable, GradientDrawable gradientDrawable2, int i) {
        this.kind = i;
        this.label = textView;
        this.focusedBackground = gradientDrawable;
        this.normalBackground = gradientDrawable2;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Every branch assigns the drawable before setBackground, so the null start value is never
        // applied.
        GradientDrawable gradientDrawable = null;
        switch (this.kind) {
            // True picks focusedBackground and false picks normalBackground; repeated events with
            // the same flag reapply the same drawable.
            case 0:
                TextView label2 = this.label;
                if (hasFocus) {
                    gradientDrawable = this.focusedBackground;
                } else {
                    gradientDrawable = this.normalBackground;
                }
                label2.setBackground(gradientDrawable);
                return;
            case 1:
                TextView label3 = this.label;
                if (hasFocus) {
                    gradientDrawable = this.focusedBackground;
                } else {
                    gradientDrawable = this.normalBackground;
                }
                label3.setBackground(gradientDrawable);
                return;
            case 2:
                TextView label4 = this.label;
                if (hasFocus) {
                    gradientDrawable = this.focusedBackground;
                } else {
                    gradientDrawable = this.normalBackground;
                }
                label4.setBackground(gradientDrawable);
                return;
            default:
                List list = TvSignUpFragment.hints;
                TextView label5 = this.label;
                if (hasFocus) {
                    gradientDrawable = this.focusedBackground;
                } else {
                    gradientDrawable = this.normalBackground;
                }
                label5.setBackground(gradientDrawable);
                return;
        }
    }
}
