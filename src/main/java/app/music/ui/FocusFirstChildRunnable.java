/*
 * Requests focus for the layout's first child when run; the kind 0 branch and the default branch
 * both do this.
 */
package app.music.ui;

import android.view.View;
import android.widget.LinearLayout;

public final class FocusFirstChildRunnable implements Runnable {
   public final int kind;
   public final LinearLayout layout;

   public FocusFirstChildRunnable(LinearLayout layout, int kind) {
      this.kind = kind;
      this.layout = layout;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            View firstChild = this.layout.getChildAt(0);
            // An empty layout yields a null first child, in which case nothing is focused and no
            // error is raised.
            if (firstChild != null) {
               firstChild.requestFocus();
            }

            return;
         }
         default: {
            View firstChild = this.layout.getChildAt(0);
            if (firstChild != null) {
               firstChild.requestFocus();
            }

         }
      }
   }
}
