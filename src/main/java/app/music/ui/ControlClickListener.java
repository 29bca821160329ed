/*
 * Maps one click to a playback command chosen by kind: 0 flips shuffle, 1 skips back, 2 toggles
 * pause, 3 skips forward, and any other kind stops playback through the PlayerViewModel.
 */
package app.music.ui;

import android.view.View;

import app.diagnostics.PlaybackController;
import app.player2.PlayerViewModel;

public final class ControlClickListener implements View.OnClickListener {
   public final int kind;
   public final PlayerViewModel controller;

   public ControlClickListener(PlayerViewModel controller, int kind) {
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            PlaybackController audioManager = controller.audioManager;
            // The new shuffle state is the negation of the value currently held in shuffleFlow's
            // MutableStateFlow, so repeated clicks alternate it.
            audioManager.setShuffle(!(Boolean) ((kotlinx.coroutines.flow.MutableStateFlow) audioManager.shuffleFlow.flow).getValue());
            return;
         }
         case 1:
            controller.audioManager.skipToPrevious();
            return;
         case 2:
            controller.togglePause();
            return;
         case 3:
            controller.audioManager.skipToNext();
            return;
         default:
            controller.stop();
      }
   }
}
