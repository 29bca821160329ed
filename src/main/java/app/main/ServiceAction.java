package app.main;

import app.player2.PlayerViewModel;

public final class ServiceAction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final PlayerViewModel service;

    public ServiceAction(PlayerViewModel playerViewModel, int index) {
        this.index = index;
        this.service = playerViewModel;
    }

    @Override
    public final Object invoke() {
        // Indices 0 and 1 both toggle pause and 2 stops; any other index (the song bar's fourth
        // action) skips to the next song.
        switch (this.index) {
            case 0:
                this.service.togglePause();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.service.togglePause();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.service.stop();
                return kotlin.Unit.INSTANCE;
            default:
                this.service.getAudioManager().skipToNext();
                return kotlin.Unit.INSTANCE;
        }
    }
}
