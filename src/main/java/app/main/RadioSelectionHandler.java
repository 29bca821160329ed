package app.main;

import app.navigation.RouteNavigator;
import radio.viewmodel.RadioViewModel;

import J3.K_2;

public final class RadioSelectionHandler implements g8.k {
    public final int index;
    public final RadioViewModel handler;
    public final K_2 navigator;

    public RadioSelectionHandler(RadioViewModel radioViewModel, K_2 navigator, int index) {
        this.index = index;
        this.handler = radioViewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        String str = (String) obj;
        // Both branches play the station first, then navigate to radio_list; only index 0 passes
        // its own route options.
        switch (index) {
            case 0:
                // A null station skips playback but navigation still happens.
                if (str != null) {
                    this.handler.playStation(str);
                }
                K_2 navigator = this.navigator;
                navigator.m(new RouteNavigator(navigator, 9), "radio_list");
                return S7.r.a;
            default:
                if (str != null) {
                    this.handler.playStation(str);
                }
                K_2.n(this.navigator, "radio_list", null, 6);
                return S7.r.a;
        }
    }
}
