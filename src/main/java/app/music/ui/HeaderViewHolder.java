/*
 * RecyclerView holder that wraps a header view and keeps no other state.
 */
package app.music.ui;

import android.view.View;

public final class HeaderViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public HeaderViewHolder(View view) {
      super(view);
   }
}
