/*
 * Runnable that calls setActive(true) on a PlaybackController for every kind value, so that
 * activation can be posted to run later.
 */
package app.home;

import app.playback.PlaybackController;

public final class PlaybackToggleTask implements Runnable {
    public final int kind;
    public final PlaybackController owner;

    public PlaybackToggleTask(PlaybackController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.setActive(true);
                return;
            default:
                this.owner.setActive(true);
                return;
        }
    }
}
