package T7;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Compat: stands for kotlin.collections.CollectionsKt (R8 merged several of its functions under
 * T7.q_2, some with their arguments reordered). Each member hands on to the stdlib function named.
 */
public final class q_2 {
    private q_2() {}

    /** CollectionsKt.plus(Collection, element) */
    public static <T> List<T> w0(Collection<? extends T> collection, T element) {
        return CollectionsKt.plus(collection, element);
    }

    /** CollectionsKt.plus(Collection, Iterable) */
    public static <T> List<T> v0(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    /** CollectionsKt.firstOrNull(List) */
    public static <T> T i0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** CollectionsKt.first(List) */
    public static <T> T g0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** CollectionsKt.lastOrNull(List) */
    public static <T> T q0(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** CollectionsKt.single(List) */
    public static <T> T y0(List<? extends T> list) {
        return CollectionsKt.single(list);
    }

    /** CollectionsKt.getOrNull(list, index) */
    public static <T> T j0(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** CollectionsKt.take(Iterable, n) */
    public static <T> List<T> E0(Iterable<? extends T> iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    /** CollectionsKt.drop(iterable, n) */
    public static <T> List<T> d0(int n, Iterable<? extends T> iterable) {
        return CollectionsKt.drop(iterable, n);
    }

    /** CollectionsKt.distinct(Iterable) */
    public static <T> List<T> c0(Iterable<? extends T> iterable) {
        return CollectionsKt.distinct(iterable);
    }

    /** CollectionsKt.sorted(Iterable) */
    public static <T extends Comparable<? super T>> List<T> C0(Iterable<? extends T> iterable) {
        return CollectionsKt.sorted(iterable);
    }

    /**
     * CollectionsKt.joinToString$default: mask bit 1 = separator, 2 = prefix, 4 = postfix,
     * 8 = limit, 16 = truncated, 32 = transform left at their defaults.
     */
    public static <T> String n0(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    /** CollectionsKt.takeLast(list, n) (callers hand the list over typed as an Iterable) */
    @SuppressWarnings("unchecked")
    public static <T> List<T> F0(int n, Iterable<? extends T> list) {
        return CollectionsKt.takeLast((List<? extends T>) list, n);
    }

    /** CollectionsKt.toList(Iterable) */
    public static <T> List<T> J0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
