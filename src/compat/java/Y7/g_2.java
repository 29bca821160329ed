package Y7;

import kotlin.coroutines.Continuation;

/**
 * Compat: stands for kotlin.coroutines.jvm.internal.RestrictedContinuationImpl, the base of state
 * machines that run in an empty coroutine context. It is internal to the stdlib, so Kotlin source
 * extends it through this Java class.
 */
public abstract class g_2 extends kotlin.coroutines.jvm.internal.RestrictedContinuationImpl {
    @SuppressWarnings("unchecked")
    public g_2(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }
}
