package app.hls;

import java.util.HashMap;
import java.util.Objects;

import r5.P_2;

public final class PlaylistGroups {
  public final String playlistUrl;
  public final P_2 variantMap;
  public final P_2 audioMap;
  public final P_2 textMap;

  /**
   * Each HashMap passes through P_2.a, and equality and hashing use only those results, so two
   * groups are equal only when the URL and all three results are equal.
   */
  public PlaylistGroups(String playlistUrl, HashMap variantMap, HashMap audioMap, HashMap textMap) {
    this.playlistUrl = playlistUrl;
    this.variantMap = P_2.a(variantMap);
    this.audioMap = P_2.a(audioMap);
    this.textMap = P_2.a(textMap);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PlaylistGroups)) return false;
    PlaylistGroups that = (PlaylistGroups) o;
    return Objects.equals(this.playlistUrl, that.playlistUrl) &&
        Objects.equals(this.variantMap, that.variantMap) &&
        Objects.equals(this.audioMap, that.audioMap) &&
        Objects.equals(this.textMap, that.textMap);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(playlistUrl, variantMap, audioMap, textMap);
  }
}
