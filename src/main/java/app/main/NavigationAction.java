package app.main;

import J3.K_2;

import x.D_2;

/**
 * Navigation callback whose case is fixed by the index at construction; renumbering cases changes
 * what every existing caller does.
 */
public final class NavigationAction implements g8.a_2 {
    public final int index;
    public final K_2 navigator;

    public NavigationAction(K_2 navigator, int index) {
        this.index = index;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Indices 0, 1, 4 to 6, 8, 9, 11, 12 and any unlisted index all call o(); the rest open
        // named routes.
        switch (this.index) {
            case 0:
                this.navigator.o();
                return S7.r.a;
            case 1:
                this.navigator.o();
                return S7.r.a;
            case 2:
                K_2.n(this.navigator, "admin_crear_vip", null, 6);
                return S7.r.a;
            case 3:
                K_2.n(this.navigator, "admin_dgo", null, 6);
                return S7.r.a;
            case 4:
                this.navigator.o();
                return S7.r.a;
            case 5:
                this.navigator.o();
                return S7.r.a;
            case 6:
                this.navigator.o();
                return S7.r.a;
            case 7:
                this.navigator.m(new D_2(26), "rev_sugerencias");
                return S7.r.a;
            case 8:
                this.navigator.o();
                return S7.r.a;
            case 9:
                this.navigator.o();
                return S7.r.a;
            case 10:
                this.navigator.m(new D_2(27), "pagar_yape");
                return S7.r.a;
            case 11:
                this.navigator.o();
                return S7.r.a;
            case 12:
                this.navigator.o();
                return S7.r.a;
            case 13:
                // Indices 13 and 14 use RouteOptions 1 and 0 for the main and offline routes.
                this.navigator.m(new RouteOptions(1), "app_main");
                return S7.r.a;
            case 14:
                this.navigator.m(new RouteOptions(0), "app_offline");
                return S7.r.a;
            default:
                this.navigator.o();
                return S7.r.a;
        }
    }
}
