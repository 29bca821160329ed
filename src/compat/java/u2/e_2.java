// Stands for an R8-merged class. Members here: B = navigation-compose rememberNavController(navigators)
// (NavHostControllerKt, called with its composer), n = okhttp3.TlsVersion.forJavaName(name),
// w = Icons.Filled.SkipPrevious (material-icons-extended).
// Other members (icons, app helpers) belong to other slices.
package u2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SkipPreviousKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import okhttp3.TlsVersion;

public final class e_2 {
    private e_2() {}

    /** rememberNavController(*navigators) */
    public static NavHostController B(Navigator<? extends NavDestination>[] navigators, Composer composer) {
        return NavHostControllerKt.rememberNavController(navigators, composer, 0);
    }

    /** TlsVersion.forJavaName(javaName) */
    public static TlsVersion n(String javaName) {
        return TlsVersion.forJavaName(javaName);
    }

    /** Icons.Filled.SkipPrevious */
    public static ImageVector w() {
        return SkipPreviousKt.getSkipPrevious(Icons.Filled.INSTANCE);
    }
}
