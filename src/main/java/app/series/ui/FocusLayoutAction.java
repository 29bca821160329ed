/*
 * Zero-argument Kotlin function that asks the stored LinearLayout for focus and returns Unit; both
 * mode branches do the same thing.
 */
package app.series.ui;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;

public final class FocusLayoutAction implements Function0 {
    public final int mode;
    public final LinearLayout focusTarget;

    public FocusLayoutAction(LinearLayout linearLayout, int mode) {
        this.mode = mode;
        this.focusTarget = linearLayout;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                View view = this.focusTarget;
                // A null layout is tolerated, and requestFocus's boolean result is dropped, so
                // callers cannot tell whether focus actually moved.
                if (view != null) {
                    view.requestFocus();
                }
                return kotlin.Unit.INSTANCE;
            default:
                View view2 = this.focusTarget;
                if (view2 != null) {
                    view2.requestFocus();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
