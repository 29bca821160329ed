/*
 * Click listener bound to a RadioViewModel: kind 0 toggles playback, and every other kind stops
 * it.
 */
package app.home;

import android.view.View;

import radio.viewmodel.RadioViewModel;

public final class ItemClickListener implements View.OnClickListener {
    public final RadioViewModel action;
    public final int kind;

    /**
     * kind is stored without a range check, so any value other than 0 acts as stop.
     */
    public ItemClickListener(RadioViewModel action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.action.togglePlayback();
                return;
            default:
                this.action.stop();
                return;
        }
    }
}
