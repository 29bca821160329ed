/*
 * Lists four function kinds, each pairing a key from n_2 with a base name; nameWithArity appends
 * the arity, so KFunction with 3 passes KFunction3 to T8.f_2.e.
 */
package app.types.builtins;

import s8.n_2;

public enum FunctionClassKind {
    Function(n_2.j, "Function"),
    SuspendFunction(n_2.e, "SuspendFunction"),
    KFunction(n_2.h, "KFunction"),
    KSuspendFunction(n_2.h, "KSuspendFunction");

    public static final d2.c_2 cache = new d2.c_2(28);
    public final T8.c_2 classId;
    public final String packageName;

    FunctionClassKind(T8.c_2 key, String str) {
        this.classId = key;
        this.packageName = str;
    }

    public final T8.f_2 nameWithArity(int arity) {
        return T8.f_2.e(this.packageName + arity);
    }
}
