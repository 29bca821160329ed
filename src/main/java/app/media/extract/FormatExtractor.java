/*
 * Adapts three media3 extraction modes behind one Extractor chosen by type. Types 0 and 1 forward
 * sniff, read, seek and init to a SingleSampleExtractor held in delegate. Type 2 keeps a Format
 * instead. For that type, sniff always accepts, init declares one track with an unseekable seek
 * map and gives it a format derived from the stored one, and read discards the input.
 */
package app.media.extract;

import B1.c_2;

import androidx.media3.common.Format;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

import t2.S_2;

/**
 * Extractor for PNG (type 1) or BMP (type 0) images, delegating to a
 * {@link SingleSampleExtractor}, or (type 2) for a text track of unknown
 * format built from a {@link Format}, whose input is skipped.
 */
public final class FormatExtractor implements Extractor {
    public final int type;
    /**
     * Its runtime class follows type, and every method casts it through the same switch, so type
     * and delegate must stay paired.
     */
    public final Object delegate;

    public FormatExtractor(int type) {
        this.type = type;
        switch (type) {
            case 1:
                delegate = new SingleSampleExtractor(35152, 2, "image/png");
                return;
            default:
                // Any value other than 1 reaches this branch and gets the image/bmp extractor.
                delegate = new SingleSampleExtractor(16973, 2, "image/bmp");
                return;
        }
    }

    public FormatExtractor(Format format) {
        this.type = 2;
        this.delegate = format;
    }

    @Override
    public boolean sniff(ExtractorInput extractorInput) throws IOException {
        switch (type) {
            case 0:
                return ((SingleSampleExtractor) delegate).sniff(extractorInput);
            case 1:
                return ((SingleSampleExtractor) delegate).sniff(extractorInput);
            default:
                return true;
        }
    }

    @Override
    public int read(ExtractorInput extractorInput,
                    PositionHolder positionHolder) throws IOException {
        switch (type) {
            case 0:
                return ((SingleSampleExtractor) delegate).read(extractorInput, positionHolder);
            case 1:
                return ((SingleSampleExtractor) delegate).read(extractorInput, positionHolder);
            default:
                // Skips as much as the input allows per call. For a 500-byte stream, the first
                // call skips the bytes and returns 0; the next call gets -1 from skip and returns
                // -1, the end-of-input result.
                return extractorInput.skip(Integer.MAX_VALUE) == -1 ? -1 : 0;
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        switch (type) {
            case 0:
                ((SingleSampleExtractor) delegate).seek(position, timeUs);
                return;
            case 1:
                ((SingleSampleExtractor) delegate).seek(position, timeUs);
                return;
            default:
                return;
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void init(ExtractorOutput extractorOutput) {
        switch (type) {
            case 0:
                ((SingleSampleExtractor) delegate).init(extractorOutput);
                return;
            case 1:
                ((SingleSampleExtractor) delegate).init(extractorOutput);
                return;
            default: {
                TrackOutput trackOutput = extractorOutput.track(0, 3);
                // Declared unseekable, which matches seek() doing nothing for type 2.
                extractorOutput.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
                extractorOutput.endTracks();
                Format format = (Format) this.delegate;
                Format.Builder builder = format.buildUpon();
                builder.setSampleMimeType(S_2.n("text/x-unknown"));
                // The original sample MIME type moves into codecs. For a Format with
                // sampleMimeType "text/vtt", the track gets codecs "text/vtt" and the sample MIME
                // type produced by S_2.n.
                builder.setCodecs(format.sampleMimeType);
                c_2.w(builder, trackOutput);
                return;
            }
        }
    }
}
