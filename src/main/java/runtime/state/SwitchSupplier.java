/*
 * Supplier that forwards to source.invoke() for any index other than 0.
 */
package runtime.state;

public final class SwitchSupplier implements kotlin.jvm.functions.Function0 {

    public final int index;
    public final ComposerImpl source;


    public SwitchSupplier(ComposerImpl source, int index) {
        this.index = index;
        this.source = source;
    }

    public SwitchSupplier(ComposerImpl source, RequestOptions options) {
        this.index = 0;
        // options is not stored; instances made this way have index 0.
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // throw null raises a NullPointerException.
                throw null;
            case 1:
                return this.source.invoke();
            default:
                return this.source.invoke();
        }
    }
}
