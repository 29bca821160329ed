/*
 * No-argument action for ArtistFragment whose kind picks the behavior: 0 moves focus to the
 * play-all label or the sidebar, 1 and 2 play the artist's current songs, 3 plays only the
 * favorite ones, and any other kind runs onClose. Songs always come from the current value of the
 * artist view model's uiState flow, read when the action runs.
 */
package app.music.ui;

import android.view.View;

import app.artist.ArtistDetailState;

import com.branodor.features.music.data.model.SongModel;

import java.util.ArrayList;

public final class FragmentActionFunction implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final ArtistFragment fragment;

   public FragmentActionFunction(ArtistFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            ArtistFragment fragment = this.fragment;
            View playAll = fragment.playAllLabel;
            // A missing label, or one whose requestFocus returns false, falls through to the
            // sidebar; if both views are null, nothing gets focus.
            if (playAll == null || !playAll.requestFocus()) {
               View sidebar = fragment.sidebarLayout;
               if (sidebar != null) {
                  sidebar.requestFocus();
               }
            }

            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            ArtistFragment fragment = this.fragment;
            // Kinds 1 and 2 differ only in the boolean passed to playSongs: false here and true in
            // kind 2.
            fragment.getSongsViewModel().playSongs(false, ((ArtistDetailState) ((kotlinx.coroutines.flow.MutableStateFlow) fragment.getArtistViewModel().uiState.flow).getValue()).songs);
            return kotlin.Unit.INSTANCE;
         }
         case 2: {
            ArtistFragment fragment = this.fragment;
            fragment.getSongsViewModel().playSongs(true, ((ArtistDetailState) ((kotlinx.coroutines.flow.MutableStateFlow) fragment.getArtistViewModel().uiState.flow).getValue()).songs);
            return kotlin.Unit.INSTANCE;
         }
         case 3: {
            ArtistFragment fragment = this.fragment;
            Iterable songs = ((ArtistDetailState) ((kotlinx.coroutines.flow.MutableStateFlow) fragment.getArtistViewModel().uiState.flow).getValue()).songs;
            // Keeps only items whose getEsFavorito is true, in their original order; each item is
            // cast to SongModel, e.g. three songs with the first and third marked give a list of
            // two.
            ArrayList<Object> favorites = new ArrayList<>();
            for (Object item : songs) {
               if (((SongModel) item).getEsFavorito()) {
                  favorites.add(item);
               }
            }

            // An empty favorite list starts nothing, so the current playback is left untouched.
            if (!favorites.isEmpty()) {
               fragment.getSongsViewModel().playSongList(false, favorites);
            }

            return kotlin.Unit.INSTANCE;
         }
         default:
            this.fragment.onClose.invoke();
            return kotlin.Unit.INSTANCE;
      }
   }
}
