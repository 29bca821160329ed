/*
 * RecyclerView holder whose item view is the TabHolder passed in, also stored as owner.
 */
package app.music.ui;

public final class SongFooterViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final TabHolder owner;

   public SongFooterViewHolder(TabHolder owner) {
      super(owner);
      this.owner = owner;
   }
}
