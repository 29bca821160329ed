package app.navigation;

import J3.K_2;

import app.account.NavigationLambda;
import app.menu.MenuEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Maps a fixed routeId onto one navigator call. Several ids share the same call, and ids 7 and 21
 * both open "auth_recover_password".
 */
public final class NavigationAction implements Function0 {
    public final int routeId;
    public final K_2 navigator;

    public NavigationAction(K_2 navigationController, int i) {
        this.routeId = i;
        this.navigator = navigationController;
    }

    @Override
    public final Object invoke() {
        // Cases 0 through 28 are listed explicitly. 29 and any other value, negatives included,
        // fall through to the "home_search" default.
        switch (this.routeId) {
            case 0:
                this.navigator.o();
                return Unit.INSTANCE;
            case 1:
                this.navigator.o();
                return Unit.INSTANCE;
            case 2:
                this.navigator.o();
                return Unit.INSTANCE;
            case 3:
                this.navigator.o();
                return Unit.INSTANCE;
            case 4:
                this.navigator.o();
                return Unit.INSTANCE;
            case 5:
                this.navigator.o();
                return Unit.INSTANCE;
            case 6:
                this.navigator.o();
                return Unit.INSTANCE;
            case 7:
                // Every n call passes a null argument and 6; a new route added this way should
                // keep that shape.
                K_2.n(this.navigator, "auth_recover_password", null, 6);
                return Unit.INSTANCE;
            case 8:
                K_2.n(this.navigator, "auth_register", null, 6);
                return Unit.INSTANCE;
            case 9:
                this.navigator.o();
                return Unit.INSTANCE;
            case 10:
                K_2.n(this.navigator, "auth_create_profile", null, 6);
                return Unit.INSTANCE;
            case 11:
                K_2.n(this.navigator, "offline_peliculas", null, 6);
                return Unit.INSTANCE;
            case 12:
                K_2.n(this.navigator, "offline_series", null, 6);
                return Unit.INSTANCE;
            case 13:
                K_2.n(this.navigator, "offline_musica", null, 6);
                return Unit.INSTANCE;
            case 14:
                this.navigator.o();
                return Unit.INSTANCE;
            case 15:
                this.navigator.o();
                return Unit.INSTANCE;
            case 16:
                this.navigator.o();
                return Unit.INSTANCE;
            case 17:
                this.navigator.o();
                return Unit.INSTANCE;
            case 18:
                K_2.n(this.navigator, "auth_manage_profiles", null, 6);
                return Unit.INSTANCE;
            case 19:
                this.navigator.o();
                return Unit.INSTANCE;
            case 20:
                // Only id 20 passes a NavigationLambda; its argument equals the case id.
                this.navigator.m(new NavigationLambda(20), "auth_profiles");
                return Unit.INSTANCE;
            case 21:
                K_2.n(this.navigator, "auth_recover_password", null, 6);
                return Unit.INSTANCE;
            case 22:
                this.navigator.o();
                return Unit.INSTANCE;
            case 23:
                // The MenuEntry argument does not follow the case id here: case 23 builds
                // MenuEntry(25) and case 25 builds MenuEntry(24). Change these pairs together.
                this.navigator.m(new MenuEntry(25), "mis_puntos");
                return Unit.INSTANCE;
            case 24:
                this.navigator.m(new MenuEntry(23), "sugerencias");
                return Unit.INSTANCE;
            case 25:
                this.navigator.m(new MenuEntry(24), "admin_home");
                return Unit.INSTANCE;
            case 26:
                this.navigator.m(new MenuEntry(22), "revendedor");
                return Unit.INSTANCE;
            case 27:
                this.navigator.m(new MenuEntry(21), "biblioteca");
                return Unit.INSTANCE;
            case 28:
                K_2 navigationController = this.navigator;
                // The RouteNavigator is built with this same navigator, so the callback acts on
                // the controller that started the navigation.
                navigationController.m(new RouteNavigator(navigationController, 11), "offline_downloads");
                return Unit.INSTANCE;
            default:
                K_2 navigationController2 = this.navigator;
                navigationController2.m(new RouteNavigator(navigationController2, 12), "home_search");
                return Unit.INSTANCE;
        }
    }
}
