/*
 * Reports a long press on one song through the SongAdapter's onSongLongClick and returns true,
 * marking the long click as consumed so Android sends no click after it.
 */
package app.music.ui;

import android.view.View;

import com.branodor.features.music.data.model.SongModel;

public final class SongLongClickListener implements View.OnLongClickListener {
   public final SongAdapter adapter;
   public final SongModel song;

   public SongLongClickListener(SongAdapter adapter, SongModel song) {
      this.adapter = adapter;
      this.song = song;
   }

   @Override
   public final boolean onLongClick(View view) {
      this.adapter.onSongLongClick.invoke(this.song);
      return true;
   }
}
