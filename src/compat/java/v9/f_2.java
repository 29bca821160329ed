package v9;

import kotlin.text.StringsKt;

/** Compat: stands for kotlin.text.StringsKt__IndentKt (K = prependIndent with the default indent of four spaces). */
public final class f_2 {
    private f_2() {}

    /** StringsKt.prependIndent(text, "    ") */
    public static String K(String text) {
        return StringsKt.prependIndent(text, "    ");
    }
}
