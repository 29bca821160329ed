/*
 * Reads text styling from a style resource once, then resolves a Typeface and applies size, color,
 * shadow and letter spacing to a TextPaint. fetchFont loads the font resource synchronously,
 * ensureTypeface fills in a fallback from a family name or a generic family, and fetchFontAsync
 * requests the font with a TypefaceLoadCallback that stores the result. The fontLoaded flag is
 * shared with TypefaceLoadCallback and, once true, stops any further loading. applyToPaint is the
 * entry point: applyFont picks the synchronous or asynchronous path, and applyTypeface writes the
 * chosen typeface into the paint.
 */
package app.textfont;

import compat.FontResultCallback;
import compat.TypefaceResources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.leanback.transition.g_2;
import androidx.leanback.transition.h_2;
import androidx.leanback.transition.k;

import app.res.attrs.AttributeIds;

public final class TextAppearance {
    public final String fontFamilyName;
    /**
     * Read with default 1; ensureTypeface maps 1, 2 and 3 to sans-serif, serif and monospace, and
     * any other value to the default typeface.
     */
    public final int fontFamilyIndex;
    public final ColorStateList textColor;
    public float textSize;
    public Typeface typeface;
    /**
     * Set true once any load attempt ends, with or without success; later fetchFont calls then
     * return the stored typeface without touching resources.
     */
    public boolean fontLoaded = false;
    public final int textStyle;
    public final ColorStateList shadowColor;
    public final float shadowDy;
    public final float shadowRadius;
    public final float shadowDx;
    /**
     * Zero means there is no font resource: isFontAvailable reports false, and fetchFontAsync
     * treats the font as already loaded.
     */
    public final int fontId;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;

    public TextAppearance(Context context, int textAppearanceStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(textAppearanceStyle, AttributeIds.textAppearanceAttrs);
        textSize = typedArray.getDimension(0, 0.0F);
        textColor = g_2.r(context, typedArray, 3);
        g_2.r(context, typedArray, 4);
        g_2.r(context, typedArray, 5);
        textStyle = typedArray.getInt(2, 0);
        fontFamilyIndex = typedArray.getInt(1, 1);
        // Attribute 12 takes precedence over 10 when present, and the chosen index supplies both
        // the resource id and the family name string.
        int fontFamilyIndex = 10;
        if (typedArray.hasValue(12)) {
            fontFamilyIndex = 12;
        }
        this.fontId = typedArray.getResourceId(fontFamilyIndex, 0);
        this.fontFamilyName = typedArray.getString(fontFamilyIndex);
        typedArray.getBoolean(14, false);
        shadowColor = g_2.r(context, typedArray, 6);
        shadowDx = typedArray.getFloat(7, 0.0F);
        shadowDy = typedArray.getFloat(8, 0.0F);
        shadowRadius = typedArray.getFloat(9, 0.0F);
        // The first array is recycled before the second obtainStyledAttributes call, so each array
        // is released exactly once.
        typedArray.recycle();
        typedArray = context.obtainStyledAttributes(textAppearanceStyle, AttributeIds.letterSpacingAttrs);
        // Letter spacing is applied later only if this attribute was set, so an unset value does
        // not overwrite the paint's spacing with 0.
        this.hasLetterSpacing = typedArray.hasValue(0);
        letterSpacing = typedArray.getFloat(0, 0.0F);
        typedArray.recycle();
    }

    public final void ensureTypeface() {
        Typeface typeface = this.typeface;
        int style = this.textStyle;
        if (typeface == null) {
            String fontFamilyName = this.fontFamilyName;
            if (fontFamilyName != null) {
                this.typeface = Typeface.create(fontFamilyName, style);
            }
        }
        // Example: fontFamilyIndex 2, textStyle 1 and no usable family name give
        // Typeface.create(Typeface.SERIF, 1), a bold serif.
        if (this.typeface == null) {
            switch (this.fontFamilyIndex) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }
            this.typeface = Typeface.create(typeface, style);
        }
    }

    public final Typeface fetchFont(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                Typeface value;
                int n = this.fontId;
                ThreadLocal threadLocal = TypefaceResources.threadLocal;
                if (context.isRestricted()) {
                    value = null;
                } else {
                    value = TypefaceResources.loadFont(context, n, new TypedValue(), 0, null, false, false);
                }
                this.typeface = value;
                // A loaded font is restyled with textStyle; a null result leaves typeface null, so
                // ensureTypeface below supplies the fallback.
                if (value != null) {
                    this.typeface = Typeface.create(value, this.textStyle);
                }
            } catch (Exception e) {
            }
        }
        // Reached after success, a null result or a swallowed exception; a still-null typeface
        // gets the fallback, and fontLoaded then caches the result.
        ensureTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    public final void fetchFontAsync(Context context, h_2 fontCallback) {
        // Either path gives typeface a usable value right away, before any asynchronous load
        // finishes.
        if (isFontAvailable(context)) {
            fetchFont(context);
        } else {
            ensureTypeface();
        }
        int n = this.fontId;
        // With no font resource nothing can arrive later, so the request completes immediately.
        if (n == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            // When already resolved, the callback is invoked directly with the current typeface
            // and true as its second argument.
            fontCallback.y(this.typeface, true);
            return;
        }
        try {
            // On success or failure, TypefaceLoadCallback sets fontLoaded and notifies
            // fontCallback.
            FontResultCallback loadCallback = new TypefaceLoadCallback(this, fontCallback);
            ThreadLocal threadLocal = TypefaceResources.threadLocal;
            if (context.isRestricted()) {
                // A restricted context reports failure -4 through the load callback, which also
                // marks the font as loaded.
                loadCallback.notifyFailed(-4);
                return;
            }
            TypefaceResources.loadFont(context, n, new TypedValue(), 0, loadCallback, false, false);
        } catch (Resources.NotFoundException e) {
            this.fontLoaded = true;
            fontCallback.x(1);
        } catch (Exception e) {
            this.fontLoaded = true;
            fontCallback.x(-3);
        }
    }

    public final boolean isFontAvailable(Context context) {
        Typeface typeface;
        int fontId = this.fontId;
        if (fontId != 0) {
            ThreadLocal threadLocal = TypefaceResources.threadLocal;
            if (context.isRestricted()) {
                typeface = null;
            } else {
                // Only a non-null result counts as available; fontId 0 or a restricted context
                // always yields false.
                typeface = TypefaceResources.loadFont(context, fontId, new TypedValue(), 0, null, false, true);
            }
        } else {
            typeface = null;
        }
        return typeface != null;
    }

    public final void applyToPaint(Context context, TextPaint textPaint, h_2 fontCallback) {
        applyFont(context, textPaint, fontCallback);
        ColorStateList textColor = this.textColor;
        // Colors follow the paint's drawableState and fall back to each list's default; with no
        // text color the paint turns black, and with no shadow color 0 is used.
        int color = textColor != null ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor()) : android.graphics.Color.BLACK;
        textPaint.setColor(color);
        ColorStateList shadowColor = this.shadowColor;
        int shadowColorForState = shadowColor != null ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor()) : 0;
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorForState);
    }

    public final void applyFont(Context context, TextPaint textPaint, h_2 fontCallback) {
        if (isFontAvailable(context)) {
            applyTypeface(context, textPaint, fetchFont(context));
        } else {
            ensureTypeface();
            // The fallback typeface is applied at once so text can be drawn now;
            // PaintTypefaceCallback reapplies the loaded font to this same paint later.
            applyTypeface(context, textPaint, this.typeface);
            fetchFontAsync(context, new PaintTypefaceCallback(this, context, textPaint, fontCallback));
        }
    }

    public final void applyTypeface(Context context, TextPaint textPaint, Typeface typeface) {
        // A non-null result from k.v replaces the typeface; null keeps the one passed in.
        Typeface applyVariableFont = k.v(context.getResources().getConfiguration(), typeface);
        if (applyVariableFont != null) {
            typeface = applyVariableFont;
        }
        textPaint.setTypeface(typeface);

        // Fake the bold/italic parts of the style that the typeface itself lacks
        int nFakeStyle = this.textStyle & ~typeface.getStyle();
        // Example: textStyle 3 with a typeface of style 1 gives 3 & ~1 = 2, so there is no fake
        // bold but a skew of -0.25 for italic.
        textPaint.setFakeBoldText((nFakeStyle & 1) != 0);
        textPaint.setTextSkewX((nFakeStyle & 2) != 0 ? -0.25f : 0.0f);

        textPaint.setTextSize(this.textSize);

        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
