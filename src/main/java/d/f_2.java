package d;

import X0.k0_2;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.V_2;

public abstract class f_2 {

    /**
     * Both dimensions are WRAP_CONTENT (-2).
     */
    public static final ViewGroup.LayoutParams a = new ViewGroup.LayoutParams(-2, -2);

    /**
     * Reuses the compose view already set as content of the activity, or creates a new one,
     * registers the missing view tree owners on the decor view and sets it as content.
     */
    public static void a(androidx.activity.ComponentActivity activity, androidx.compose.runtime.internal.ComposableLambda content) {
        View firstChild = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        k0_2 existingComposeView;
        if (firstChild instanceof k0_2) {
            existingComposeView = (k0_2) firstChild;
        } else {
            existingComposeView = null;
        }
        // An existing view only gets new content; owner registration is skipped on this path.
        if (existingComposeView != null) {
            existingComposeView.setParentCompositionContext(null);
            existingComposeView.setContent(content);
            return;
        }
        k0_2 composeView = new k0_2(activity);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        // Owners are registered before setContentView so the view finds them once attached.
        View decorView = activity.getWindow().getDecorView();
        // Each owner is set only when absent, so earlier ones are never replaced.
        if (V_2.e(decorView) == null) {
            V_2.l(decorView, activity);
        }
        if (V_2.f(decorView) == null) {
            V_2.m(decorView, activity);
        }
        if (O9.l.v(decorView) == null) {
            O9.l.Q(decorView, activity);
        }
        activity.setContentView(composeView, a);
    }
}
