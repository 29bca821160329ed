package app.diagnostics;

import java.io.IOException;

public final class HttpRetryPolicy extends R2.i_2 {

    @Override
    public final E3.f_2 b(R2.j_2 options, G.y_2 errorInfo) {
        // Only 4xx status errors reach the parent's b; all others get null.
        if (isRetryableHttpError(errorInfo)) {
            return super.b(options, errorInfo);
        }
        return null;
    }

    // 4xx responses get at most 3 attempts; other errors back off exponentially, capped at 10 s.
    @Override
    public final long e(G.y_2 errorInfo) {
        long e = super.e(errorInfo);
        // -9223372036854775807 is Long.MIN_VALUE + 1; when the parent returns it, it is passed
        // straight back.
        if (e == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (isRetryableHttpError(errorInfo)) {
            return errorInfo.q <= 3 ? e : -9223372036854775807L;
        }
        // q 1 gives 1000 ms, q 2 gives 1300, and q 10 gives 1.3^9 * 1000 ≈ 10604, so from q 10 on
        // the 10000 cap applies.
        return (long) Math.min(Math.pow(1.3d, errorInfo.q - 1) * 1000.0d, 10000.0d);
    }

    public static boolean isRetryableHttpError(G.y_2 errorInfo) {
        kotlin.ranges.IntProgression intProgression;
        Integer num;
        // The status must be at least 400 and at most intProgression.q of the 400..499
        // progression. Errors that are not z2.w_2, or that carry a null status, give false.
        intProgression = new kotlin.ranges.IntRange(400, 499);
        IOException iOException = (IOException) errorInfo.r;
        z2.w_2 httpException = null;
        if (iOException instanceof z2.w_2) {
            httpException = (z2.w_2) iOException;
        }
        if (httpException != null) {
            num = httpException.r;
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

    public HttpRetryPolicy(int i) {
        super(i);
    }
}
