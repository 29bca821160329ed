package app.player.ui2;

import functions.Function2;
import modifiers.Modifier;

import runtime.state.Composer;
import runtime.state.Composer2;

/**
 * Recomposition lambda that calls the toggle composable again with its captured state and actions.
 */
public final class ToggleContent implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final functions.Function0 fifth;
    public final functions.Function0 first;
    public final functions.Function0 fourth;
    public final Modifier style;
    public final functions.Function0 third;
    public final functions.Function0 second;

    public ToggleContent(boolean enabled, functions.Function0 first, functions.Function0 second, functions.Function0 third, functions.Function0 fourth, functions.Function0 fifth, boolean checked, Modifier style, int flags) {
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.checked = checked;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Always passes flags built from 1, whatever flags value was given to the constructor.
        androidx.leanback.transition.k.e(this.enabled, this.first, this.second, this.third, this.fourth, this.fifth, this.checked, this.style, composer, Composer2.updateChangedFlags(1));
        return core.Unit.INSTANCE;
    }
}
