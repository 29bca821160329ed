package d;

import androidx.activity.OnBackPressedCallback;

import androidx.compose.runtime.MutableState;

/**
 * Back callback that invokes the handler currently held in [d] when back is pressed.
 */
public final class e_2 extends OnBackPressedCallback {

    public final MutableState d;

    public e_2(boolean enabled, MutableState onBackState) {
        super(enabled);
        d = onBackState;
    }

    /**
     * The handler is read at press time, so later state updates take effect.
     */
    @Override
    public final void handleOnBackPressed() {
        ((kotlin.jvm.functions.Function0) d.getValue()).invoke();
    }
}
