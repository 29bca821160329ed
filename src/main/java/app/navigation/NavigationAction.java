/*
 * Turns a fixed integer id into one action on a NavHostController, for use as a no-argument Kotlin
 * callback. Most ids pop the back stack. The rest navigate to a route string, some of them with a
 * second argument. Creating one instance per id lets a screen hand out a ready-made callback
 * without writing a separate lambda class. Every branch returns Unit.INSTANCE, as Function0
 * requires.
 */
package app.navigation;

import androidx.navigation.NavHostController;

import app.account.NavigationLambda;
import app.menu.MenuEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    /**
     * Picks the branch in invoke(). Ids 0 through 28 have explicit cases. Any other value,
     * including negative ones, runs the default branch to "home_search".
     */
    public final int routeId;
    public final NavHostController navigator;

    public NavigationAction(NavHostController navigationController, int i) {
        this.routeId = i;
        this.navigator = navigationController;
    }

    @Override
    public final Object invoke() {
        // Ids 0–6, 9, 14–17, 19 and 22 all just pop the back stack. Ids 7 and 21 both open
        // "auth_recover_password", so several ids can share an action.
        switch (this.routeId) {
            case 0:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 1:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 2:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 3:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 4:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 5:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 6:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 7:
                this.navigator.navigate("auth_recover_password");
                return Unit.INSTANCE;
            case 8:
                this.navigator.navigate("auth_register");
                return Unit.INSTANCE;
            case 9:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 10:
                this.navigator.navigate("auth_create_profile");
                return Unit.INSTANCE;
            case 11:
                this.navigator.navigate("offline_peliculas");
                return Unit.INSTANCE;
            case 12:
                this.navigator.navigate("offline_series");
                return Unit.INSTANCE;
            case 13:
                this.navigator.navigate("offline_musica");
                return Unit.INSTANCE;
            case 14:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 15:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 16:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 17:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 18:
                this.navigator.navigate("auth_manage_profiles");
                return Unit.INSTANCE;
            case 19:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 20:
                // The second argument to navigate is a NavigationLambda built with the same number
                // as this case. It is passed along with the route.
                this.navigator.navigate("auth_profiles", new NavigationLambda(20));
                return Unit.INSTANCE;
            case 21:
                this.navigator.navigate("auth_recover_password");
                return Unit.INSTANCE;
            case 22:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 23:
                // Cases 23–27 each pass a MenuEntry whose number is not the case id: 23 uses 25,
                // 24 uses 23, 25 uses 24, 26 uses 22 and 27 uses 21.
                this.navigator.navigate("mis_puntos", new MenuEntry(25));
                return Unit.INSTANCE;
            case 24:
                this.navigator.navigate("sugerencias", new MenuEntry(23));
                return Unit.INSTANCE;
            case 25:
                this.navigator.navigate("admin_home", new MenuEntry(24));
                return Unit.INSTANCE;
            case 26:
                this.navigator.navigate("revendedor", new MenuEntry(22));
                return Unit.INSTANCE;
            case 27:
                this.navigator.navigate("biblioteca", new MenuEntry(21));
                return Unit.INSTANCE;
            case 28:
                NavHostController navigationController = this.navigator;
                // The RouteNavigator gets this same controller and the id 11, which is the id that
                // maps to "offline_peliculas" here.
                navigationController.navigate("offline_downloads", new RouteNavigator(navigationController, 11));
                return Unit.INSTANCE;
            default:
                NavHostController navigationController2 = this.navigator;
                // Reached by id 29 and by every unlisted id. It builds a RouteNavigator with id 12
                // over the same controller.
                navigationController2.navigate("home_search", new RouteNavigator(navigationController2, 12));
                return Unit.INSTANCE;
        }
    }
}
