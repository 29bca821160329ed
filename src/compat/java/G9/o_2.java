// Stands for an R8-merged class chosen by its constructor's kind argument. Kind 1 is
// androidx.compose.ui.graphics.vector.PathBuilder (a = nodes, t = moveTo, r = lineTo, s = lineToRelative,
// p = horizontalLineTo, q = horizontalLineToRelative, y = verticalLineToRelative, m = curveTo, n = curveToRelative,
// v = reflectiveCurveToRelative, l = close). Other kinds (okhttp Headers.Builder, kind 0) belong to another slice.
package G9;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import java.util.List;

public final class o_2 {
    private final PathBuilder path;
    public final List<PathNode> a;

    public o_2(int kind, boolean unused) {
        this.path = kind == 1 ? new PathBuilder() : null;
        this.a = path == null ? null : path.getNodes();
        this.headers = kind == 0 ? new okhttp3.Headers.Builder() : null;
    }

    // Kind 0: okhttp3.Headers.Builder (j = addLenient(name, value), k = build()).
    private final okhttp3.Headers.Builder headers;

    public o_2 j(String name, String value) {
        headers.addLenient$okhttp(name, value);
        return this;
    }

    public okhttp3.Headers k() {
        return headers.build();
    }

    public void t(float x, float y) {
        path.moveTo(x, y);
    }

    public void r(float x, float y) {
        path.lineTo(x, y);
    }

    public void s(float dx, float dy) {
        path.lineToRelative(dx, dy);
    }

    public void p(float x) {
        path.horizontalLineTo(x);
    }

    public void q(float dx) {
        path.horizontalLineToRelative(dx);
    }

    public void y(float dy) {
        path.verticalLineToRelative(dy);
    }

    public void m(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.curveTo(x1, y1, x2, y2, x3, y3);
    }

    public void n(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void v(float dx1, float dy1, float dx2, float dy2) {
        path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }

    public void l() {
        path.close();
    }
}
