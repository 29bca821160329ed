/*
 * Builds and maintains the layered background of a MaterialButton: a RippleDrawable whose content
 * is an InsetDrawable around a two-layer LayerDrawable, plus a shape mask that bounds the ripple.
 * rebuildBackground creates every drawable from the current fields and installs it on the button.
 * The getters reach back into that structure by layer index, so they return null until a rebuild
 * has run. setShapeAppearance and updateCheckedColors push new values into the existing layers,
 * while updatePadding changes the insets and rebuilds unless skipPadding is set.
 */
package app.button;

import S1.S_2;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

import k5.k;
import ripple.RippleColors;
import shape.FillShapeDrawable;
import shape.ShapeState;
import shape.StrokeShapeDrawable;

public final class MaterialButtonHelper {
    /**
     * Replaced on every rebuild and passed to the RippleDrawable as its mask.
     */
    public FillShapeDrawable rippleMask;
    public k shapeAppearance;
    public RippleDrawable rippleDrawable;
    /**
     * Returns layer 2 when the ripple has more than two layers and layer 1 when it has exactly
     * two; it returns null when there is no ripple or only one layer.
     */
    public final StrokeShapeDrawable getBackgroundLayer() {
        RippleDrawable drawable = this.rippleDrawable;
        if (drawable != null && drawable.getNumberOfLayers() > 1) {
            return drawable.getNumberOfLayers() > 2
                ? (StrokeShapeDrawable) drawable.getDrawable(2)
                : (StrokeShapeDrawable) drawable.getDrawable(1);
        }
        return null;
    }

    /**
     * When true, updatePadding still stores the new insets and shifts the padding but keeps the
     * old background.
     */
    public boolean skipPadding = false;
    public boolean dirty = false;
    public boolean enabledState = true;
    public boolean checkable;

    public final MaterialButton button;

    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;

    public int cornerRadius;
    public int strokeWidth;

    public PorterDuff.Mode tintMode;
    public ColorStateList tintList;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;

    /**
     * Unwraps ripple layer 0 into its InsetDrawable and then the inner LayerDrawable; the casts
     * rely on the structure that rebuildBackground builds.
     */
    public final FillShapeDrawable getLayer(boolean foreground) {
        RippleDrawable drawable = this.rippleDrawable;
        if (drawable == null || drawable.getNumberOfLayers() <= 0) {
            return null;
        }
        InsetDrawable inset = (InsetDrawable) drawable.getDrawable(0);
        LayerDrawable layer = (LayerDrawable) inset.getDrawable();
        // Index 1 holds the main shape drawable, index 0 the one drawn beneath it.
        return (FillShapeDrawable) layer.getDrawable(foreground ? 0 : 1);
    }

    /**
     * The model is stored first so that a later rebuild uses it, and then it is applied to
     * whichever layers already exist.
     */
    public final void setShapeAppearance(k shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        FillShapeDrawable layer = getLayer(false);
        if (layer != null) {
            layer.setShapeAppearanceModel(shapeAppearance);
        }

        FillShapeDrawable bgLayer = getLayer(true);
        if (bgLayer != null) {
            bgLayer.setShapeAppearanceModel(shapeAppearance);
        }

        if (getBackgroundLayer() != null) {
            getBackgroundLayer().setShapeAppearanceModel(shapeAppearance);
        }
    }

    /**
     * Applied to the getLayer(false) drawable on each rebuild.
     */
    public int strokeAlpha;

    /**
     * When true, the lower layer is filled with the button's themed attribute color; otherwise its
     * fill is 0, fully transparent.
     */
    public boolean hasColorAttr = false;

    public MaterialButtonHelper(MaterialButton button, k shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    public final void updatePadding(int top, int bottom) {
        WeakHashMap tags = S_2.a;
        View view = this.button;
        int start = view.getPaddingStart();
        int paddingTop = view.getPaddingTop();
        int end = view.getPaddingEnd();
        int paddingBottom = view.getPaddingBottom();

        // The old insets must be read before they are overwritten, because the padding is shifted
        // by the difference.
        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // The new insets are stored before the rebuild, so the InsetDrawable it creates already
        // uses them.
        if (!skipPadding) {
            rebuildBackground();
        }
        // For example, paddingTop 20 with the old top inset 6 and the new one 10 gives 24;
        // paddingBottom 20 with the old bottom inset 6 and the new one 0 gives 14.
        view.setPaddingRelative(start, paddingTop + top - oldTop, end, paddingBottom + bottom - oldBottom);
    }

    public final void rebuildBackground() {
        // Upper layer: the tint list and mode come from the fields, and the fill comes from the
        // field named rippleColor.
        FillShapeDrawable material = new FillShapeDrawable(this.shapeAppearance);
        MaterialButton btn = this.button;
        material.initContext(btn.getContext());
        material.setTintList(this.tintList);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            material.setTintMode(mode);
        }
        float corner = (float) this.cornerRadius;
        ColorStateList fill = this.rippleColor;
        material.state.cornerRadius = corner;
        material.invalidateSelf();
        ShapeState materialState = material.state;
        // ColorStateList is compared by reference, so onStateChange runs only when a different
        // object is assigned, and that refreshes the drawn color.
        if (materialState.fillColor != fill) {
            materialState.fillColor = fill;
            material.onStateChange(material.getState());
        }

        FillShapeDrawable stateListDrawable = new FillShapeDrawable(this.shapeAppearance);
        // A tint of 0 is fully transparent.
        stateListDrawable.setTint(0);
        float corner2 = (float) this.cornerRadius;
        int tintInt = this.hasColorAttr
            ? android.support.v4.media.session.b_2.C(btn, 2130968876)
            : 0;
        stateListDrawable.state.cornerRadius = corner2;
        stateListDrawable.invalidateSelf();
        ColorStateList tint = ColorStateList.valueOf(tintInt);
        ShapeState tintState = stateListDrawable.state;
        if (tintState.fillColor != tint) {
            tintState.fillColor = tint;
            stateListDrawable.onStateChange(stateListDrawable.getState());
        }

        FillShapeDrawable mask = new FillShapeDrawable(this.shapeAppearance);
        this.rippleMask = mask;
        // A tint of -1 is opaque white in ARGB, so the mask's shape is what bounds the ripple.
        mask.setTint(-1);

        // The ripple's own color comes from the field named strokeColor, after
        // RippleColors.sanitize.
        ColorStateList rippleColor = RippleColors.sanitize(this.strokeColor);
        Drawable[] layers = new Drawable[] { stateListDrawable, material };
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // The shapes are drawn inside the four insets, and updatePadding offsets the padding by
        // the same amounts.
        InsetDrawable insetDrawable = new InsetDrawable(
            layerDrawable,
            this.insetLeft,
            this.insetTop,
            this.insetRight,
            this.insetBottom
        );
        this.rippleDrawable = new RippleDrawable(rippleColor, insetDrawable, this.rippleMask);
        btn.setInternalBackground(this.rippleDrawable);
        // This must come after rippleDrawable is assigned, because getLayer reads it to find the
        // new layer.
        FillShapeDrawable checkedLayer = getLayer(false);
        if (checkedLayer != null) {
            checkedLayer.setStrokeAlpha(strokeAlpha);
            // Copying the button's current drawable state makes the new drawable show the right
            // state at once instead of waiting for the next state change.
            checkedLayer.setState(btn.getDrawableState());
        }
    }

    /**
     * Reapplies the corner radius and the same fills as rebuildBackground to the existing layers
     * without making new ones; it does nothing before the first rebuild, and the getLayer(true)
     * drawable is updated only when getLayer(false) exists.
     */
    public final void updateCheckedColors() {
        FillShapeDrawable uncheckedLayer = getLayer(false);
        FillShapeDrawable checkedLayer = getLayer(true);
        if (uncheckedLayer != null) {
            float corner = (float) cornerRadius;
            ColorStateList fill = rippleColor;
            uncheckedLayer.state.cornerRadius = corner;
            uncheckedLayer.invalidateSelf();
            ShapeState uncheckedState = uncheckedLayer.state;
            if (uncheckedState.fillColor != fill) {
                uncheckedState.fillColor = fill;
                uncheckedLayer.onStateChange(uncheckedLayer.getState());
            }
            if (checkedLayer != null) {
                float cornerCheck = (float) cornerRadius;
                int checkTint = hasColorAttr
                    ? android.support.v4.media.session.b_2.C(button, 2130968876)
                    : 0;
                checkedLayer.state.cornerRadius = cornerCheck;
                checkedLayer.invalidateSelf();
                ColorStateList checkFill = ColorStateList.valueOf(checkTint);
                ShapeState checkedState = checkedLayer.state;
                if (checkedState.fillColor != checkFill) {
                    checkedState.fillColor = checkFill;
                    checkedLayer.onStateChange(checkedLayer.getState());
                }
            }
        }
    }
}
