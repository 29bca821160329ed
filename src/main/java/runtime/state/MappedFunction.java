/*
 * Adapts a function in one of two ways chosen by mode: mode 0 divides a number before passing it
 * on, and other modes wrap the input with a fresh sequence number.
 */
package runtime.state;

public final class MappedFunction implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 delegate;

    public MappedFunction(int mode, kotlin.jvm.functions.Function1 delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.mode) {
            case 0:
                // Integer division truncates: 2,500,000 becomes 2 and 999,999 becomes 0.
                Long val = ((Number)input).longValue() / 1000000L;
                return this.delegate.invoke(val);
            default:
                u0.k request = (u0.k)input;
                long newIndex;
                // Reading and advancing u0.m_2.e under the same lock gives each call a distinct
                // number.
                synchronized (u0.m_2.c) {
                    newIndex = u0.m_2.e;
                    u0.m_2.e = newIndex + 1;
                }
                kotlin.jvm.functions.Function1 cb = this.delegate;
                return new u0.f_2(newIndex, request, cb);
        }
    }
}
