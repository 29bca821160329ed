// Stands for androidx.compose.ui.graphics.vector.ImageVector.Builder as R8 left it: the constructor
// (name, defaultWidth dp, defaultHeight dp, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask),
// a = addPath$default(builder, nodes, fill) with the material-icon defaults, b = build().
package J0;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import compat.compose.ComposeBridge;
import java.util.List;

public final class e_2 {
    public final ImageVector.Builder builder;

    public e_2(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, int mask) {
        this.builder = ComposeBridge.imageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth,
                viewportHeight, tintColor, autoMirror, mask);
    }

    public static void a(e_2 builder, List<PathNode> nodes, D0.V_2 fill) {
        ComposeBridge.addPath(builder.builder, nodes, fill == null ? null : fill.brush);
    }

    public ImageVector b() {
        return builder.build();
    }
}
