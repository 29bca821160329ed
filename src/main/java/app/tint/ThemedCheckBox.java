/*
 * CheckBox subclass that can tint its button from three theme colors. setUseMaterialThemeColors
 * stores the choice and applies or removes the tint; onAttachedToWindow applies it again only when
 * the flag is set and no button tint list exists yet. The ColorStateList is built once on demand
 * and cached in tintList.
 */
package app.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.media.session.b_2;
import android.util.AttributeSet;

import o.z_2;

public final class ThemedCheckBox extends z_2 {
    public static final int[][] checkStates;
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use only; later calls return the cached list even if the theme colors
        // have since changed.
        if (this.tintList == null) {
            int[] colors = new int[4];
            int checkedColor = b_2.C(this, 2130968835);
            int uncheckedColor = b_2.C(this, 2130968854);
            int backgroundColor = b_2.C(this, 2130968876);
            // Each entry lines up with the checkStates row at the same index: enabled and checked
            // uses checkedColor at 1.0, enabled and unchecked uses uncheckedColor at 0.54, and
            // both disabled rows use uncheckedColor at 0.38, each combined with backgroundColor.
            colors[0] = b_2.K(1.0F, backgroundColor, checkedColor);
            colors[1] = b_2.K(0.54F, backgroundColor, uncheckedColor);
            colors[2] = b_2.K(0.38F, backgroundColor, uncheckedColor);
            colors[3] = b_2.K(0.38F, backgroundColor, uncheckedColor);
            this.tintList = new ColorStateList(checkStates, colors);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }

    public ThemedCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    static {
        // Combinations of android.R.attr.state_enabled and android.R.attr.state_checked
        int[] enabledChecked = new int[]{16842910, 16842912};
        checkStates = new int[][]{enabledChecked, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
    }
}
