/*
 * Runnable that moves focus to the item at a given adapter position of a KeyNavGridView. When no
 * view exists for that position, it gives focus to the grid itself instead. It is meant to be
 * posted, so the lookup happens after layout has had a chance to run.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.grid.KeyNavGridView;

public final class GridFocusTask implements Runnable {
    public final int kind;
    /**
     * Grid whose item is focused; it also receives focus when the item cannot be found.
     */
    public final KeyNavGridView recycler;
    /**
     * Adapter position to focus. It is not checked against the item count; an out-of-range value
     * finds no view and takes the fallback.
     */
    public final int position;

    public GridFocusTask(KeyNavGridView recycler, int position, int kind) {
        this.kind = kind;
        this.recycler = recycler;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                KeyNavGridView keyNavGridView = this.recycler;
                RecyclerView.LayoutManager layoutManager = keyNavGridView.getLayoutManager();
                // Only a GridLayoutManager is searched. Any other layout manager, or none at all,
                // gives null and leads to the fallback.
                LinearLayoutManager linearLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
                // findViewByPosition returns null for positions with no attached view, such as an
                // item scrolled off screen.
                View view = linearLayoutManager != null ? linearLayoutManager.findViewByPosition(this.position) : null;
                // Fall back to the grid itself when the item view is not laid out.
                if (view == null) {
                    keyNavGridView.requestFocus();
                    return;
                } else {
                    view.requestFocus();
                    return;
                }
            default:
                // Same lookup and fallback as kind 0, used for every other kind value.
                KeyNavGridView keyNavGridView2 = this.recycler;
                RecyclerView.LayoutManager layoutManager2 = keyNavGridView2.getLayoutManager();
                LinearLayoutManager linearLayoutManager2 = layoutManager2 instanceof GridLayoutManager ? (GridLayoutManager) layoutManager2 : null;
                View view2 = linearLayoutManager2 != null ? linearLayoutManager2.findViewByPosition(this.position) : null;
                if (view2 == null) {
                    keyNavGridView2.requestFocus();
                    return;
                } else {
                    view2.requestFocus();
                    return;
                }
        }
    }
}
