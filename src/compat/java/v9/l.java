package v9;

import kotlin.text.StringsKt;

/** Compat: stands for kotlin.text.StringsKt (startsWith, toIntOrNull, regionMatches; R8 reordered arguments). */
public final class l {
    private l() {}

    /** StringsKt.startsWith(text, prefix, ignoreCase) */
    public static boolean U(boolean ignoreCase, String text, String prefix) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** StringsKt.toIntOrNull(String) */
    public static Integer V(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase) */
    public static boolean P(int thisOffset, int otherOffset, int length, String text, String other, boolean ignoreCase) {
        return StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }
}
