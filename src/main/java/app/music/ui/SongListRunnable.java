/*
 * Moves focus in a SongListView, chosen by kind: kind 0 focuses the row at position if it is laid
 * out. Any other kind searches from position toward index 0 for the nearest SongItem, falls back
 * to nextSelectableIndex, and calls onIzquierda when no target exists.
 */
package app.music.ui;

import android.view.View;

import java.util.Collection;
import java.util.List;

public final class SongListRunnable implements Runnable {
   public final int kind;
   public final SongListView adapter;
   public final int position;

   public SongListRunnable(SongListView adapter, int position, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.adapter.getLayoutManager();
            if (layoutManager != null) {
               View child = layoutManager.findViewByPosition(this.position);
               if (child != null) {
                  child.requestFocus();
               }
            }

            return;
         }
         default: {
            SongListView listView = this.adapter;
            int last = m4.s_2.y((List) listView.getItems());
            int position = this.position;
            if (position <= last) {
               // The scan starts at the smaller of position and the value that m4.s_2.y returns
               // for the items.
               last = position;
            }

            // Walk back from the position to the nearest song row
            int end = a8.b_2.z(last, 0, -1);
            kotlin.ranges.IntProgressionIterator indices = new kotlin.ranges.IntProgressionIterator(last, end, -1);
            Integer target;
            Object candidate;
            do {
               boolean hasNext = indices.hasNext();
               target = null;
               if (!hasNext) {
                  candidate = null;
                  break;
               }

               candidate = indices.next();
            } while (!(T7.q_2.j0(((Number) candidate).intValue(), (List) listView.getItems()) instanceof SongItem));

            Integer found = (Integer) candidate;
            if (found == null) {
               int next = listView.nextSelectableIndex(position, 1);
               Integer boxed = next;
               // nextSelectableIndex(position, 1) is used only if it falls inside 0..size-1; a
               // negative result leaves no target.
               if (next >= 0 && next < ((Collection) listView.getItems()).size()) {
                  target = boxed;
               }
            } else {
               target = found;
            }

            if (target == null) {
               // With no target, focus is handed on through onIzquierda instead of staying in the
               // list.
               listView.getOnIzquierda().invoke();
            } else {
               listView.focusItem(target);
            }

            return;
         }
      }
   }
}
