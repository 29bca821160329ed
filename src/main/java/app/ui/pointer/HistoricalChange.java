/*
 * Immutable record of one pointer sample: uptime, packed position and pan offset, scale factor and
 * raw offset.
 */
package app.ui.pointer;

public final class HistoricalChange {
    public final long panOffset;
    public final long position;
    public final long uptimeMillis;
    public final float scaleFactor;
    public final long rawOffset;

    /**
     * The parameter order differs from the field order. uptimeMillis comes first and rawOffset
     * last.
     */
    public HistoricalChange(long uptimeMillis, long position, float scaleFactor, long panOffset, long rawOffset) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.rawOffset = rawOffset;
    }

    @Override
    public final String toString() {
        // position and panOffset are stored as packed longs, so C0.b_2.h formats them rather than
        // printing the raw number.
        String positionText = C0.b_2.h(this.position);
        String panOffsetText = C0.b_2.h(this.panOffset);
        StringBuilder sb = new StringBuilder("HistoricalChange(uptimeMillis=");
        sb.append(this.uptimeMillis);
        sb.append(", position=");
        sb.append(positionText);
        sb.append(", scaleFactor=");
        sb.append(this.scaleFactor);
        sb.append(", panOffset=");
        sb.append(panOffsetText);
        // rawOffset is not included in the text.
        sb.append(")");
        return sb.toString();
    }
}
