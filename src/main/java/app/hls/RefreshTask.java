/*
 * Runnable that triggers HlsPlaylistRefresher.requestPlaylist on the refresher it was built with.
 */
package app.hls;

public final class RefreshTask implements Runnable {
  public final int mode;
  public final HlsPlaylistRefresher refresher;

  public RefreshTask(HlsPlaylistRefresher refresher, int mode) {
    this.mode = mode;
    this.refresher = refresher;
  }

  @Override
  public final void run() {
    // Both branches call requestPlaylist, so every mode value leads to a playlist request.
    switch (this.mode) {
      case 0:
        this.refresher.requestPlaylist();
        break;
      default:
        this.refresher.requestPlaylist();
        break;
    }
  }
}
