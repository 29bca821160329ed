package Y7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Compat: stands for kotlin.coroutines.jvm.internal.ContinuationImpl, the base of the state
 * machines of compiled suspend functions. It is internal to the stdlib, so Kotlin source extends
 * it through this Java class.
 */
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @SuppressWarnings("unchecked")
    public c_2(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }

    @SuppressWarnings("unchecked")
    public c_2(Continuation<?> completion, CoroutineContext context) {
        super((Continuation<Object>) completion, context);
    }
}
