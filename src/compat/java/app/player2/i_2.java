// Stands for R8-merged precondition statics (androidx.media3.common.util.Assertions and
// com.google.common.base.Preconditions, same checks): z(b) = checkState(b), o(b) = checkArgument(b),
// n(message, b) = checkArgument(b, message), p(b, template, value) = checkArgument(b, template, value).
package app.player2;

import com.google.common.base.Preconditions;

public final class i_2 {
    private i_2() {
    }

    public static void z(boolean expression) {
        Preconditions.checkState(expression);
    }

    public static void o(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static void n(Object message, boolean expression) {
        Preconditions.checkArgument(expression, message);
    }

    public static void p(boolean expression, String template, long value) {
        Preconditions.checkArgument(expression, template, value);
    }
}
