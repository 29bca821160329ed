package v9;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Compat: stands for kotlin.text.StringsKt (R8 merged several of its functions under v9.e_2,
 * some with their arguments reordered). Each member hands on to the stdlib function named.
 */
public final class e_2 {
    private e_2() {}

    /** StringsKt.isBlank(CharSequence) */
    public static boolean i0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** StringsKt.trim(CharSequence) */
    public static CharSequence D0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * StringsKt.indexOf(CharSequence, String, startIndex, ignoreCase) as its $default form: mask bit 2
     * leaves startIndex at 0, bit 4 leaves ignoreCase false.
     */
    public static int g0(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    /** StringsKt.regionMatchesImpl(text, thisOffset, other, otherOffset, length, ignoreCase) */
    public static boolean n0(CharSequence text, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        return StringsKt.regionMatchesImpl(text, thisOffset, other, otherOffset, length, ignoreCase);
    }

    /** StringsKt.split(CharSequence, char[] delimiters) with ignoreCase false and no limit */
    public static List<String> s0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** StringsKt.contains(CharSequence, CharSequence, ignoreCase) */
    public static boolean X(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** StringsKt.dropLast(String, 1) */
    public static String Z(String text) {
        return StringsKt.dropLast(text, 1);
    }

    /** StringsKt.take(text, n) */
    public static String C0(int n, String text) {
        return StringsKt.take(text, n);
    }
}
