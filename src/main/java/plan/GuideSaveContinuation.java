package plan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for submitYapePayment. title, subtitle and amount keep the call's values across
 * suspension.
 */
public final class GuideSaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RecompensasRepository owner;
    public String subtitle;
    public String title;
    public int amount;

    public GuideSaveContinuation(RecompensasRepository recompensasRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = recompensasRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        // The null and 0 arguments are placeholders. The values live in the fields above.
        return this.owner.submitYapePayment(null, 0, null, null, this);
    }
}
