/*
 * Click listener bound to one song of a SongAdapter: kind 0 reports the song through
 * onFavoriteClick, and any other kind through onSongClick; the clicked view itself is not read.
 */
package app.music.ui;

import android.view.View;

import com.branodor.features.music.data.model.SongModel;

public final class SongClickListener implements View.OnClickListener {
   public final int kind;
   public final SongAdapter adapter;
   public final SongModel song;

   public SongClickListener(SongAdapter adapter, SongModel song, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.song = song;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            this.adapter.onFavoriteClick.invoke(this.song);
            return;
         default:
            this.adapter.onSongClick.invoke(this.song);
      }

   }
}
