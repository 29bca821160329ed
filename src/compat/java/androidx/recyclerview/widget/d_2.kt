// Stands for an R8 outline class that the minifier placed in androidx.recyclerview.widget: it bundles
// StringBuilder concatenation helpers (f, g, i, e, j, l, n, p), Intrinsics.checkNotNullParameter (t),
// WorkInfo.State.isFinished (a) and the Compose Updater.set step for the composite key hash (s).
package androidx.recyclerview.widget

import androidx.compose.runtime.Composer

object d_2 {
    /** value + suffix */
    @JvmStatic fun f(value: Any?, suffix: String?): String = StringBuilder().append(value).append(suffix).toString()

    /** prefix + value + suffix */
    @JvmStatic fun g(value: Any?, prefix: String?, suffix: String?): String =
        StringBuilder().append(prefix).append(value).append(suffix).toString()

    /** prefix + value */
    @JvmStatic fun i(prefix: String?, value: Any?): String = StringBuilder().append(prefix).append(value).toString()

    /** first + a + second + b */
    @JvmStatic fun e(a: Any?, b: Any?, first: String?, second: String?): String =
        StringBuilder().append(first).append(a).append(second).append(b).toString()

    /** builder.append(value).append(c).toString() */
    @JvmStatic fun j(builder: StringBuilder, value: Any?, c: Char): String = builder.append(value).append(c).toString()

    /** builder.append(a).append(b).toString() */
    @JvmStatic fun l(builder: StringBuilder, a: Any?, b: Any?): String = builder.append(a).append(b).toString()

    /** StringBuilder(prefix).append(value).append(suffix) */
    @JvmStatic fun n(value: Any?, prefix: String?, suffix: String?): StringBuilder =
        StringBuilder().append(prefix).append(value).append(suffix)

    /** StringBuilder(a).append(b).append(c) */
    @JvmStatic fun p(a: String?, b: Any?, c: Any?): StringBuilder = StringBuilder().append(a).append(b).append(c)

    /** Intrinsics.checkNotNullParameter */
    @JvmStatic fun t(value: Any?, paramName: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $paramName")
    }

    /** WorkInfo.State.isFinished() */
    @JvmStatic fun a(state: androidx.work.WorkInfo.State): Boolean = state.isFinished

    /** Updater.set for the composite key hash: composer.updateRememberedValue(hash); composer.apply(key, block) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun s(hash: Int, composer: Composer, key: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(key, block as Function2<Any?, Int, Unit>)
    }
}
