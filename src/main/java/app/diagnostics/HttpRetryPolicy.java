/*
 * Tunes media3 load-error handling around HTTP 4xx responses, with isRetryableHttpError as the
 * shared test. getFallbackSelectionFor consults the default fallback logic only for 4xx errors and
 * returns no fallback for anything else. getRetryDelayMsFor keeps the default delay for at most
 * three 4xx attempts and computes its own delay for everything else.
 */
package app.diagnostics;

import java.io.IOException;

public final class HttpRetryPolicy extends androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy {

    @Override
    public final androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackSelection getFallbackSelectionFor(androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackOptions options, androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo errorInfo) {
        if (isRetryableHttpError(errorInfo)) {
            return super.getFallbackSelectionFor(options, errorInfo);
        }
        return null;
    }

    // 4xx responses get at most 3 attempts; other errors back off exponentially, capped at 10 s.
    @Override
    public final long getRetryDelayMsFor(androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo errorInfo) {
        long e = super.getRetryDelayMsFor(errorInfo);
        // -9223372036854775807L is Long.MIN_VALUE + 1, media3's C.TIME_UNSET; when the default
        // policy already refuses a retry, that refusal wins over both branches below.
        if (e == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (isRetryableHttpError(errorInfo)) {
            return errorInfo.errorCount <= 3 ? e : -9223372036854775807L;
        }
        // The default delay is discarded here. Worked values: errorCount 1 gives 1000 ms, 4 gives
        // 1.3^3 × 1000 = 2197 ms, 9 gives 8157 ms, and from 10 on (10604 ms) the 10000 ms cap
        // applies.
        return (long) Math.min(Math.pow(1.3d, errorInfo.errorCount - 1) * 1000.0d, 10000.0d);
    }

    public static boolean isRetryableHttpError(androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo errorInfo) {
        kotlin.ranges.IntProgression intProgression;
        Integer num;
        // The status must be at least 400 and at most intProgression.q of the 400..499
        // progression. Errors that are not androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException, or that carry a null status, give false.
        intProgression = new kotlin.ranges.IntRange(400, 499);
        IOException iOException = (IOException) errorInfo.exception;
        androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException httpException = null;
        if (iOException instanceof androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException) {
            httpException = (androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException) iOException;
        }
        if (httpException != null) {
            num = httpException.responseCode;
        } else {
            num = null;
        }
        if (num != null) {
            int statusCode = num;
            if (400 <= statusCode && statusCode <= intProgression.getLast()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The int goes straight to DefaultLoadErrorHandlingPolicy as its minimum loadable retry count.
     */
    public HttpRetryPolicy(int i) {
        super(i);
    }
}
