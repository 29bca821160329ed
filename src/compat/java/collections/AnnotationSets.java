package collections;

import java.lang.annotation.Annotation;
import java.util.Set;
import kotlin.collections.SetsKt;

/** Compat: stands for kotlin.collections.SetsKt.emptySet() as the generated Moshi adapters pass it (no qualifier annotations). */
public final class AnnotationSets {
    private AnnotationSets() {}

    /** SetsKt.emptySet() */
    public static final Set<Annotation> EMPTY = SetsKt.emptySet();
}
