/*
 * Immutable value describing one media segment: sequence number, duration in microseconds, URI,
 * and two lists. Equality and hashing use all five fields.
 */
package app.hls;

import android.net.Uri;

import java.util.Objects;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList;

public final class MediaSegment {
  public final int sequence;
  public final long durationUs;
  public final Uri uri;
  public final ImmutableList keyInfo;
  public final ImmutableList mapInfo;

  /**
   * Key and map lists pass through M_2.p here, and equality compares those results rather than the
   * ImmutableList arguments.
   */
  public MediaSegment(int sequence, long durationUs, Uri uri, ImmutableList keyList, ImmutableList mapList) {
    this.sequence = sequence;
    this.durationUs = durationUs;
    this.uri = uri;
    // The lists are copied into ImmutableList. Guava's copyOf throws a NullPointerException for a
    // null list or a null element.
    this.keyInfo = ImmutableList.copyOf(keyList);
    this.mapInfo = ImmutableList.copyOf(mapList);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MediaSegment)) return false;
    MediaSegment that = (MediaSegment) o;
    // The primitive fields are compared first. The lists are compared element by element and in
    // order.
    return this.sequence == that.sequence
        && this.durationUs == that.durationUs
        && Objects.equals(this.uri, that.uri)
        && Objects.equals(this.keyInfo, that.keyInfo)
        && Objects.equals(this.mapInfo, that.mapInfo);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(sequence, durationUs, uri, keyInfo, mapInfo);
  }
}
