package app.hls;

import android.net.Uri;

import java.util.Objects;

import r5.M_2;
import r5.x0_2;

public final class MediaSegment {
  public final int sequence;
  public final long durationUs;
  public final Uri uri;
  public final M_2 keyInfo;
  public final M_2 mapInfo;

  /**
   * Key and map lists pass through M_2.p here, and equality compares those results rather than the
   * x0_2 arguments.
   */
  public MediaSegment(int sequence, long durationUs, Uri uri, x0_2 keyList, x0_2 mapList) {
    this.sequence = sequence;
    this.durationUs = durationUs;
    this.uri = uri;
    this.keyInfo = M_2.p(keyList);
    this.mapInfo = M_2.p(mapList);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MediaSegment)) return false;
    MediaSegment that = (MediaSegment) o;
    // Primitive fields are compared with == first. Objects.equals treats two null uri, keyInfo or
    // mapInfo values as equal.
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
