/*
 * Key listener for D-pad focus moves in SongsFragment, chosen by kind: kind 0 sends focus right
 * into the list's first row, any other kind sends it left to the header or side panel. Only
 * key-down of the matching key is consumed; key-up and all other keys return false and keep their
 * default handling.
 */
package app.music.ui;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerFocusKeyListener implements View.OnKeyListener {
   public final int kind;
   public final SongsFragment fragment;

   public RecyclerFocusKeyListener(SongsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      switch (this.kind) {
         case 0: {
            boolean handled = false;
            // Key down on DPAD_RIGHT moves focus into the list
            if (event.getAction() == 0 && keyCode == 22) {
               RecyclerView recyclerView = this.fragment.recyclerView;
               if (recyclerView != null) {
                  androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                  if (layoutManager != null) {
                     // findViewByPosition returns null when row 0 is not laid out, e.g. scrolled
                     // away, and then nothing is focused.
                     View first = layoutManager.findViewByPosition(0);
                     if (first != null) {
                        first.requestFocus();
                     }
                  }
               }

               // The key is consumed even when no view took focus, so default focus search never
               // runs for it.
               handled = true;
            }

            return handled;
         }
         default: {
            boolean handled;
            // Key down on DPAD_LEFT moves focus back to the header or the side panel
            if (event.getAction() != 0 || keyCode != 21) {
               handled = false;
            } else {
               SongsFragment fragment = this.fragment;
               View header = fragment.headerView;
               // A missing header, or one that refuses focus, falls back to the side panel; with
               // neither, the key is still consumed.
               if (header == null || !header.requestFocus()) {
                  View sidePanel = fragment.sidePanel;
                  if (sidePanel != null) {
                     sidePanel.requestFocus();
                  }
               }

               handled = true;
            }

            return handled;
         }
      }
   }
}
