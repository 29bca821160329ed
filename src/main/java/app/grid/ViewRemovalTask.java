/*
 * Runnable that performs one deferred action on a TextView: action 0 detaches the view from its
 * parent, and any other value requests focus for it.
 */
package app.grid;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public final class ViewRemovalTask implements Runnable {
    public final TextView view;

    public final int action;




    @Override
    public final void run() {
        switch (action) {
            case 0:
                View view = this.view;
                ViewParent parent = view.getParent();
                // When the parent is null or is not a ViewGroup, nothing is removed.
                ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (group != null) {
                    group.removeView(view);
                }
                break;

            default:
                this.view.requestFocus();
                break;
        }
    }

    public ViewRemovalTask(TextView textView, int action) {
        this.action = action;
        this.view = textView;
    }
}
