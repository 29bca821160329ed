package app.music.ui;

import android.view.View;

/**
 * Holder for a header row. It keeps no state beyond the wrapped view.
 */
public final class HeaderViewHolder extends androidx.recyclerview.widget.j0_2 {
   public HeaderViewHolder(View view) {
      super(view);
   }
}
