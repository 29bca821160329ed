package app.player.ui2;

import player.h1_2;

/**
 * Marks the chosen row. It draws the a.a_2.v() icon only when $index equals $selectedIndex and
 * emits nothing otherwise. Both branches behave the same; $classId 0 comes from audio rows and 1
 * from subtitle rows.
 */
public final class SelectedIndicator implements g8.n_2 {
    public final int $classId;
    public final int $selectedIndex;
    public final int $index;

    public SelectedIndicator(int index, int selectedIndex, int classId) {
        this.$classId = classId;
        this.$index = index;
        this.$selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        g0.l composer = (g0.l) composerArg;
        switch (this.$classId) {
            case 0:
                // Low two bits equal to 2 with E() true call V(), and no indicator is drawn.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    runtime.state.I_2 composerImpl = (runtime.state.I_2) composer;
                    if (composerImpl.E()) {
                        composerImpl.V();
                        return S7.r.a;
                    }
                }
                if ($index == $selectedIndex) {
                    h1_2.a(a.a_2.v(), null, null, 0L, composer, 48, 12);
                }
                return S7.r.a;
            default:
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    runtime.state.I_2 composerImpl = (runtime.state.I_2) composer;
                    if (composerImpl.E()) {
                        composerImpl.V();
                        return S7.r.a;
                    }
                }
                if ($index == $selectedIndex) {
                    h1_2.a(a.a_2.v(), null, null, 0L, composer, 48, 12);
                }
                return S7.r.a;
        }
    }
}
