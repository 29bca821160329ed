package app.player.ui2;

/**
 * Reports a fixed row index to onCheckedChange, boxed as an Integer: index 3 delivers 3. All three
 * branches are identical; $classId only records which list built it (0 audio, 1 channels, 2
 * subtitles).
 */
public final class IndexClickCallback implements g8.a_2 {
    public final int $classId;
    public final g8.k $onCheckedChange;
    public final int $index;

    public IndexClickCallback(int index, int classId, g8.k onCheckedChange) {
        this.$classId = classId;
        this.$onCheckedChange = onCheckedChange;
        this.$index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.$classId) {
            case 0:
                this.$onCheckedChange.invoke(Integer.valueOf(this.$index));
                return S7.r.a;
            case 1:
                this.$onCheckedChange.invoke(Integer.valueOf(this.$index));
                return S7.r.a;
            default:
                this.$onCheckedChange.invoke(Integer.valueOf(this.$index));
                return S7.r.a;
        }
    }
}
