/*
 * No-argument action bound to one song of a SongListView: kind 0 passes the song to the list's
 * onPlay callback, and any other kind passes it to onMenu; both return Unit.
 */
package app.music.ui;

import com.branodor.features.music.data.model.SongModel;

public final class SongActionFunction implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final SongListView listView;
   public final SongModel song;

   public SongActionFunction(SongListView listView, SongModel song, int kind) {
      this.kind = kind;
      this.listView = listView;
      this.song = song;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.listView.getOnPlay().invoke(this.song);
            return kotlin.Unit.INSTANCE;
         default:
            this.listView.getOnMenu().invoke(this.song);
            return kotlin.Unit.INSTANCE;
      }
   }
}
