package text;

import kotlin.text.StringsKt;

/** Compat: stands for kotlin.text.StringsKt.isBlank. */
public final class TextChecks {
    private TextChecks() {}

    /** StringsKt.isBlank(CharSequence) */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
