/*
 * Function0 that drives the captured NavHostController by index. Most indices pop the back stack,
 * and a few navigate to a fixed route string, some with an extra second argument. Indices above
 * 14, or below 0, fall to default and pop.
 */
package app.main;

import androidx.navigation.NavHostController;

import x.D_2;

public final class NavigationAction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final NavHostController navigator;

    public NavigationAction(NavHostController navigator, int index) {
        this.index = index;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Indices 0, 1, 4, 5, 6, 8, 9, 11 and 12 all pop. popBackStack's boolean result is
                // dropped, so popping when nothing can be popped passes silently here.
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 2:
                // Cases 2 and 3 navigate by route alone. Cases 7 and 10 add a D_2 built with 26
                // and 27. Cases 13 and 14 add a RouteOptions built with 1 and 0.
                this.navigator.navigate("admin_crear_vip");
                return kotlin.Unit.INSTANCE;
            case 3:
                this.navigator.navigate("admin_dgo");
                return kotlin.Unit.INSTANCE;
            case 4:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 5:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 6:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 7:
                this.navigator.navigate("rev_sugerencias", new D_2(26));
                return kotlin.Unit.INSTANCE;
            case 8:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 9:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 10:
                this.navigator.navigate("pagar_yape", new D_2(27));
                return kotlin.Unit.INSTANCE;
            case 11:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 12:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 13:
                this.navigator.navigate("app_main", new RouteOptions(1));
                return kotlin.Unit.INSTANCE;
            case 14:
                this.navigator.navigate("app_offline", new RouteOptions(0));
                return kotlin.Unit.INSTANCE;
            default:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
        }
    }
}
