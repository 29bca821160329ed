/*
 * Flow collector that pushes player state into a MiniPlayerView, with kind choosing what each
 * emitted value means. Kind 0 is the current SongModel or null, 1 is whether playback is playing,
 * 2 is a progress value for the bar, and any other kind is the shuffle flag. Every branch updates
 * views directly and returns Unit without suspending.
 */
package app.music.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.branodor.features.music.data.model.SongModel;

public final class MiniPlayerEmitter implements kotlinx.coroutines.flow.FlowCollector {
   public final int kind;
   public final MiniPlayerView view;

   public MiniPlayerEmitter(MiniPlayerView view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
      switch (this.kind) {
         case 0: {
            SongModel song = (SongModel) value;
            MiniPlayerView view = this.view;
            view.currentSong = song;
            boolean active = view.active;
            int hidden = 8;
            // The view is shown (0) only when active is false and a song is present; otherwise it
            // is GONE (8). A null song hides the bar but leaves the previous title, artist and
            // cover in place.
            view.setVisibility(!active && song != null ? 0 : 8);
            if (song != null) {
               view.titleView.setText(song.getTitulo());
               TextView artistView = view.artistView;
               String artist = song.getArtista();
               artistView.setText(artist == null ? "" : artist);
               String artistForVisibility = song.getArtista();
               // The artist line is hidden when the artist is null or i0 holds for it, leaving the
               // title on its own.
               artistView.setVisibility(artistForVisibility != null && !v9.e_2.i0(artistForVisibility) ? 0 : hidden);
               ImageView coverView = view.coverView;
               String coverUrl = song.getCoverUrl();
               // Load a small cover thumbnail into the mini player
               coil.ImageLoader imageLoader = y4.a_2.a(coverView.getContext());
               J4.h_2 request = new J4.h_2(coverView.getContext());
               request.c = coverUrl;
               request.f(coverView);
               // The cover is requested at 96 by 96 pixels; enqueue returns at once and the image
               // arrives later.
               request.e(96, 96);
               request.b();
               imageLoader.enqueue(request.a());
            }

            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            boolean playing = (Boolean) value;
            // Shows the pause glyphs while playing, and otherwise the same play glyph the view
            // starts with.
            this.view.playButton.setText(playing ? "\u275a\u275a" : "\u25b6");
            return kotlin.Unit.INSTANCE;
         }
         case 2: {
            int progress = ((Number) value).intValue();
            // Values are set directly on the bar, whose max is 1000 in MiniPlayerView.
            this.view.progressBar.setProgress(progress);
            return kotlin.Unit.INSTANCE;
         }
         default: {
            boolean shuffle = (Boolean) value;
            // When shuffle is on, the button takes the accent color also given to the stop button;
            // when off, it goes back to the default color from createControlButton.
            this.view.shuffleButton.setTextColor(shuffle ? -1767148 : -855638017);
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
