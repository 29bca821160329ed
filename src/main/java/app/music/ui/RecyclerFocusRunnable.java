/*
 * Focuses the first focusable row of a KeyNavGridView in up to three steps chosen by kind. Step 0
 * scrolls to the top and posts step 1; step 1 tries to focus and schedules step 2 after 100 ms on
 * failure; step 2 tries once more with no further retry.
 */
package app.music.ui;

import android.view.View;

import app.grid.KeyNavGridView;

public final class RecyclerFocusRunnable implements Runnable {
   public final int kind;
   public final KeyNavGridView gridView;

   public RecyclerFocusRunnable(KeyNavGridView gridView, int kind) {
      this.kind = kind;
      this.gridView = gridView;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            KeyNavGridView gridView = this.gridView;
            gridView.scrollToPosition(0);
            // Posting lets the scroll lay out row 0 before it is looked up.
            gridView.post(new RecyclerFocusRunnable(gridView, 1));
            return;
         }
         case 1: {
            KeyNavGridView gridView = this.gridView;
            androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = gridView.getLayoutManager();
            if (layoutManager != null) {
               View child = layoutManager.findViewByPosition(0);

               // Walks forward from row 0 while rows are laid out and unfocusable, stopping at
               // index item count - 1. E.g. with 3 items and rows 0 and 1 unfocusable, it ends on
               // row 2 whether or not that row is focusable; a row that is not laid out gives null
               // and ends the walk.
               for (int index = 0; child != null && !child.isFocusable() && index < layoutManager.getItemCount() - 1; index++, child = layoutManager.findViewByPosition(index)) {
               }

               // Retry a little later if nothing could take focus yet
               if (child == null || !child.requestFocus()) {
                  gridView.postDelayed(new RecyclerFocusRunnable(gridView, 2), 100L);
               }
            }

            return;
         }
         default: {
            androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.gridView.getLayoutManager();
            // With no layout manager, neither step 1 nor step 2 makes any attempt.
            if (layoutManager != null) {
               View child = layoutManager.findViewByPosition(0);

               for (int index = 0; child != null && !child.isFocusable() && index < layoutManager.getItemCount() - 1; index++, child = layoutManager.findViewByPosition(index)) {
               }

               if (child != null) {
                  child.requestFocus();
               }
            }

         }
      }
   }
}
