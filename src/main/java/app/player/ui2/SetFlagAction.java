/*
 * Runs a fixed callback chain on invoke: before first, then setFlag with Boolean.FALSE, then
 * onResult with the stored message, returning Unit. An exception in one step stops the steps after
 * it.
 */
package app.player.ui2;

public final class SetFlagAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 before;
    public final kotlin.jvm.functions.Function1 setFlag;
    public final kotlin.jvm.functions.Function1 onResult;
    public final String message;

    public SetFlagAction(kotlin.jvm.functions.Function0 before, kotlin.jvm.functions.Function1 setFlag, kotlin.jvm.functions.Function1 onResult, String message) {
        this.before = before;
        this.setFlag = setFlag;
        this.onResult = onResult;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        this.before.invoke();
        Boolean bool = Boolean.FALSE;
        this.setFlag.invoke(bool);
        this.onResult.invoke(this.message);
        return kotlin.Unit.INSTANCE;
    }
}
