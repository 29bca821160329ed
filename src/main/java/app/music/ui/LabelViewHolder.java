/*
 * RecyclerView holder whose item view is a single TextView, kept in textView so callers can set
 * text without a cast.
 */
package app.music.ui;

import android.widget.TextView;

public final class LabelViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final TextView textView;

   public LabelViewHolder(TextView textView) {
      super(textView);
      this.textView = textView;
   }
}
