/*
 * A zero-argument callback that, when invoked, passes its stored index, boxed as an Integer, to
 * the wrapped one-argument function and returns Unit. All three switch branches do the same thing,
 * so $classId does not change the behaviour. TrackListItemContent creates it with ids 0, 1 and 2.
 */
package app.player.ui2;

public final class IndexClickCallback implements kotlin.jvm.functions.Function0 {
    public final int $classId;
    public final kotlin.jvm.functions.Function1 $onCheckedChange;
    public final int $index;

    public IndexClickCallback(int index, int classId, kotlin.jvm.functions.Function1 onCheckedChange) {
        this.$classId = classId;
        this.$onCheckedChange = onCheckedChange;
        this.$index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.$classId) {
            case 0:
                this.$onCheckedChange.invoke(Integer.valueOf(this.$index));
                return kotlin.Unit.INSTANCE;
            case 1:
                this.$onCheckedChange.invoke(Integer.valueOf(this.$index));
                return kotlin.Unit.INSTANCE;
            default:
                this.$onCheckedChange.invoke(Integer.valueOf(this.$index));
                return kotlin.Unit.INSTANCE;
        }
    }
}
