// Stands for coil's internal utilities (coil.util.Utils, compiled as "-Utils", which source cannot name),
// restated here: a = Closeable.closeQuietly(), d = isAssetUri(uri).
package O4;

import android.content.ContentResolver;
import android.net.Uri;
import java.io.Closeable;
import java.util.List;

public final class f_2 {
    private f_2() {}

    /** coil.util closeQuietly: close, rethrowing RuntimeExceptions and ignoring other exceptions. */
    public static void a(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }

    /** coil.util isAssetUri: a file URI whose first path segment is "android_asset". */
    public static boolean d(Uri uri) {
        if (!ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return false;
        List<String> segments = uri.getPathSegments();
        return !segments.isEmpty() && "android_asset".equals(segments.get(0));
    }
}
