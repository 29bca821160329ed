/*
 * Posted runnable that moves focus to one adapter position of a LinearLayoutManager list. When the
 * first attempt fails, it falls back to a single delayed ItemFocusRunnable. Mode 0 and the other
 * modes differ only in the mode value forwarded to that retry.
 */
package app.series.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerView is used only to post the retry. The item view itself comes from
 * layoutManager.findViewByPosition(position).
 */
public final class DelayedFocusRunnable implements Runnable {
    /**
     * Any value other than 0 takes the default branch, which always forwards 1 to the retry; for
     * example mode 5 produces a retry with mode 1.
     */
    public final int mode;
    public final LinearLayoutManager layoutManager;
    public final int position;
    public final RecyclerView recyclerView;

    public DelayedFocusRunnable(LinearLayoutManager linearLayoutManager, int position, RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.layoutManager = linearLayoutManager;
        this.position = position;
        this.recyclerView = recyclerView;
    }

    // Focuses the item at the position; if no view is found or it refuses focus, tries once more after 50 ms
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                LinearLayoutManager linearLayoutManager = this.layoutManager;
                int targetPosition = this.position;
                View itemView = linearLayoutManager.findViewByPosition(targetPosition);
                // requestFocus can return false even when the view exists, for example when it is
                // not focusable or is hidden, and that case also schedules the retry.
                if (itemView != null && itemView.requestFocus()) {
                    break;
                } else {
                    // ItemFocusRunnable ignores requestFocus's result, so at most two attempts are
                    // made in total.
                    this.recyclerView.postDelayed(new ItemFocusRunnable(linearLayoutManager, targetPosition, 0), 50L);
                    break;
                }
            default:
                LinearLayoutManager linearLayoutManager2 = this.layoutManager;
                int targetPosition2 = this.position;
                View itemView2 = linearLayoutManager2.findViewByPosition(targetPosition2);
                if (itemView2 != null && itemView2.requestFocus()) {
                    break;
                } else {
                    this.recyclerView.postDelayed(new ItemFocusRunnable(linearLayoutManager2, targetPosition2, 1), 50L);
                    break;
                }
        }
    }
}
