/*
 * Holds the suspended state of RecompensasRepository.safeCall; on resume it keeps the value in
 * result, sets the sign bit of label to flag the resumption and re-enters safeCall.
 */
package plan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GuideLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RecompensasRepository owner;

    public GuideLoadContinuation(RecompensasRepository recompensasRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = recompensasRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.owner.safeCall(null, this);
    }
}
