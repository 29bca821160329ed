/*
 * Function1 called with a station string. When the string is not null, the RadioViewModel plays
 * it; in every case the navigator then goes to radio_list.
 */
package app.main;

import app.navigation.RouteNavigator;
import radio.viewmodel.RadioViewModel;

import androidx.navigation.NavHostController;

public final class RadioSelectionHandler implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final RadioViewModel handler;
    public final NavHostController navigator;

    public RadioSelectionHandler(RadioViewModel radioViewModel, NavHostController navigator, int index) {
        this.index = index;
        this.handler = radioViewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        // The argument is cast to String, so null is accepted but any other type throws
        // ClassCastException.
        String str = (String) obj;
        switch (index) {
            case 0:
                if (str != null) {
                    this.handler.playStation(str);
                }
                NavHostController navigator = this.navigator;
                // Only index 0 passes a RouteNavigator over the same navigator with 9 as the
                // second argument; other indices navigate with the route alone.
                navigator.navigate("radio_list", new RouteNavigator(navigator, 9));
                return kotlin.Unit.INSTANCE;
            default:
                if (str != null) {
                    this.handler.playStation(str);
                }
                this.navigator.navigate("radio_list");
                return kotlin.Unit.INSTANCE;
        }
    }
}
