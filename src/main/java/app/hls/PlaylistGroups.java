/*
 * Immutable snapshot of a playlist URL and three maps: variant, audio and text. It has deep
 * equality, so it can sit inside CacheKey.
 */
package app.hls;

import java.util.HashMap;
import java.util.Objects;

import com.google.common.collect.ImmutableMap;

public final class PlaylistGroups {
  public final String playlistUrl;
  public final ImmutableMap variantMap;
  public final ImmutableMap audioMap;
  public final ImmutableMap textMap;

  public PlaylistGroups(String playlistUrl, HashMap variantMap, HashMap audioMap, HashMap textMap) {
    this.playlistUrl = playlistUrl;
    // Each HashMap is copied, so later changes to the caller's maps do not affect this object.
    // Guava's copyOf rejects null keys and values.
    this.variantMap = ImmutableMap.copyOf(variantMap);
    this.audioMap = ImmutableMap.copyOf(audioMap);
    this.textMap = ImmutableMap.copyOf(textMap);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PlaylistGroups)) return false;
    PlaylistGroups that = (PlaylistGroups) o;
    // Map equality ignores iteration order. A null playlistUrl equals only another null.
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
