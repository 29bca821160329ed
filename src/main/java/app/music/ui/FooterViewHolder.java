/*
 * RecyclerView holder for an ActionRowView row, keeping the SongListView passed in alongside the
 * view.
 */
package app.music.ui;

public final class FooterViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final SongListView adapter;
   public final ActionRowView view;

   public FooterViewHolder(SongListView adapter, ActionRowView view) {
      super(view);
      this.adapter = adapter;
      this.view = view;
   }
}
