/*
 * Wraps PrecomputedText.Params.Builder, available from API level 28: one method creates a builder
 * for a TextPaint and the other calls build on it.
 */
package app.ui.compat;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class PrecomputedTextUtils {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
