/*
 * Zero-argument action that binds a row index. On invoke it runs action, then passes index, boxed
 * as an Integer, to callback, and returns Unit. For any kind value the steps and their order are
 * the same.
 */
package app.player.ui2;

public final class IndexCallbackAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;
    public final kotlin.jvm.functions.Function1 callback;
    public final int index;

    public IndexCallbackAction(kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function1 callback, int index, int kind) {
        this.kind = kind;
        this.action = action;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // action runs first, so an exception from it keeps callback from being called.
                this.action.invoke();
                Integer boxed = Integer.valueOf(this.index);
                this.callback.invoke(boxed);
                return kotlin.Unit.INSTANCE;
            default:
                this.action.invoke();
                Integer boxedIndex = Integer.valueOf(this.index);
                this.callback.invoke(boxedIndex);
                return kotlin.Unit.INSTANCE;
        }
    }
}
