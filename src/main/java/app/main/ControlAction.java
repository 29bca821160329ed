/*
 * Function0 that acts on the captured RadioViewModel by index: 0 and 1 both toggle playback, and
 * every other value, negatives included, stops it.
 */
package app.main;

import radio.viewmodel.RadioViewModel;

public final class ControlAction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final RadioViewModel target;

    public ControlAction(RadioViewModel radioViewModel, int index) {
        this.index = index;
        this.target = radioViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.target.togglePlayback();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.target.togglePlayback();
                return kotlin.Unit.INSTANCE;
            default:
                this.target.stop();
                return kotlin.Unit.INSTANCE;
        }
    }
}
