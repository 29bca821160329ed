/*
 * Moves focus into a RecyclerView, with the behavior chosen by kind. Kind 0 focuses the view at
 * position 0, or the list itself if there is none. Kind 1 scrolls to the top and posts a kind 2
 * run. Kind 2 looks for the first focusable laid-out child and, if it finds none or focus is
 * refused, posts a kind 3 run 100 ms later. Kind 3 repeats that search once more with no further
 * retry.
 */
package app.auth.tv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FocusRequestRunnable implements Runnable {
    public final int kind;
    public final RecyclerView recycler;

    public FocusRequestRunnable(RecyclerView recyclerView, int i) {
        this.kind = i;
        this.recycler = recyclerView;
    }

    @Override
    public final void run() {
        int i = this.kind;
        RecyclerView recyclerView = this.recycler;
        switch (i) {
            case 0:
                // With no layout manager or no view at position 0, the RecyclerView itself is
                // focused.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    View child = layoutManager.findViewByPosition(0);
                    if (child != null) {
                        child.requestFocus();
                        return;
                    }
                }
                recyclerView.requestFocus();
                return;
            case 1:
                recyclerView.scrollToPosition(0);
                // Posting moves the search to a later message on the view's queue, after the
                // scroll has been requested.
                recyclerView.post(new FocusRequestRunnable(recyclerView, 2));
                return;
            case 2:
                RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
                if (layoutManager2 != null) {
                    View child2 = layoutManager2.findViewByPosition(0);
                    int i2 = 0;
                    // Skips leading children that cannot take focus.
                    while (child2 != null && !child2.isFocusable() && i2 < layoutManager2.getItemCount() - 1) {
                        i2++;
                        child2 = layoutManager2.findViewByPosition(i2);
                    }
                    if (child2 == null || !child2.requestFocus()) {
                        // The single delayed retry, 100 ms later, runs as kind 3.
                        recyclerView.postDelayed(new FocusRequestRunnable(recyclerView, 3), 100);
                    }
                }
                return;
            default:
                RecyclerView.LayoutManager layoutManager3 = recyclerView.getLayoutManager();
                if (layoutManager3 != null) {
                    View child3 = layoutManager3.findViewByPosition(0);
                    int i3 = 0;
                    while (child3 != null && !child3.isFocusable() && i3 < layoutManager3.getItemCount() - 1) {
                        i3++;
                        child3 = layoutManager3.findViewByPosition(i3);
                    }
                    // This is the last attempt: a null view or refused focus is left as is.
                    if (child3 != null) {
                        child3.requestFocus();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
