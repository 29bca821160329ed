// Stands for an R8-merged class. Members here: B = navigation-compose rememberNavController(navigators)
// (NavHostControllerKt, called with its composer), n = okhttp3.TlsVersion.forJavaName(name).
// Other members (icons, app helpers) belong to other slices.
package u2;

import androidx.compose.runtime.Composer;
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
}
