/*
 * Value type combining a key name, a key value and a PlaylistGroups. It has field-by-field
 * equality, so equal keys work as hash-map keys.
 */
package app.hls;

import java.util.Objects;

public final class CacheKey {
  public final String keyName;
  public final String keyValue;
  public final PlaylistGroups groups;

  public CacheKey(String keyName, String keyValue, PlaylistGroups groups) {
    this.keyName = keyName;
    this.keyValue = keyValue;
    this.groups = groups;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CacheKey)) return false;
    CacheKey that = (CacheKey) o;
    // Objects.equals treats two null fields as equal. groups compares by its own deep map
    // equality.
    return Objects.equals(this.keyName, that.keyName) &&
        Objects.equals(this.keyValue, that.keyValue) &&
        Objects.equals(this.groups, that.groups);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(keyName, keyValue, groups);
  }
}
