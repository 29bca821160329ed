/*
 * Runnable for station-number entry on the radio screen. Kind 0 parses the typed filter text as a
 * number and clears the text. If a station matches, it plays it and clears the message. Otherwise
 * it shows a not-found message and posts a kind 1 task that clears the message 1400 ms later.
 */
package app.home;

import com.branodor.features.radio.data.model.RadioStationModel;

public final class StationLookupTask implements Runnable {
    public final int kind;
    public final RadioFragment owner;

    public StationLookupTask(RadioFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RadioFragment radioFragment = this.owner;
                String typed = radioFragment.getFilterText();
                // toIntOrNull returns null for text that is not a whole number, such as "12a" or
                // empty text. That case leads to the not-found message.
                Number numero = kotlin.text.StringsKt.toIntOrNull(typed);
                // The text is cleared before the lookup, so after a miss the number must be typed
                // again.
                radioFragment.setFilterText("");
                RadioStationModel model = numero != null ? radioFragment.getCatalogViewModel().findByNumber(numero.intValue()) : null;
                if (model != null) {
                    radioFragment.getRadioViewModel().play(model);
                    // A successful play also removes any message still shown from an earlier miss.
                    radioFragment.showMessage((String) null);
                    return;
                }
                // The message begins with the text the user typed.
                radioFragment.showMessage(typed + " — sin emisora");
                // The kind 1 task runs on the main handler after 1.4 seconds and only clears the
                // message.
                radioFragment.getMainHandler().postDelayed(new StationLookupTask(radioFragment, 1), 1400L);
                return;
            default:
                this.owner.showMessage((String) null);
                return;
        }
    }
}
