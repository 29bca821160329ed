package collections;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Compat: stands for kotlin.collections.CollectionsKt (toList, single, and the $default forms of
 * joinToString/joinTo that R8 left with the constant arguments removed).
 */
public final class CollectionsKt {
    private CollectionsKt() {}

    /** CollectionsKt.toList(Iterable) */
    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    /** CollectionsKt.single(Iterable) */
    public static <T> T single(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.single(iterable);
    }

    /**
     * CollectionsKt.joinToString$default: mask bit 1 = separator, 2 = prefix, 4 = postfix,
     * 8 = limit, 16 = truncated, 32 = transform left at their defaults.
     */
    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    /**
     * CollectionsKt.joinTo$default: mask bit 2 = separator, 4 = prefix, 8 = postfix, 16 = limit,
     * 32 = truncated, 64 = transform left at their defaults.
     */
    public static <T, A extends Appendable> A joinTo(Iterable<? extends T> iterable, A buffer, CharSequence separator,
            CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return ListUtils.joinTo(iterable, buffer, separator, prefix, postfix, transform, mask);
    }
}
