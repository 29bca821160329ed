package app.main;

import radio.viewmodel.RadioViewModel;

public final class ControlAction implements g8.a_2 {
    public final int index;
    public final RadioViewModel target;

    public ControlAction(RadioViewModel radioViewModel, int index) {
        this.index = index;
        this.target = radioViewModel;
    }

    @Override
    public final Object invoke() {
        // Indices 0 and 1 both toggle playback; every other index, including negative ones, stops.
        switch (this.index) {
            case 0:
                this.target.togglePlayback();
                return S7.r.a;
            case 1:
                this.target.togglePlayback();
                return S7.r.a;
            default:
                this.target.stop();
                return S7.r.a;
        }
    }
}
