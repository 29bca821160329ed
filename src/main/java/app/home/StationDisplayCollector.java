/*
 * Flow collector that pushes values into a StationItemView. Kind 0 receives the current
 * RadioStationModel, or null, and updates visibility, name and logo. Other kinds receive a Boolean
 * playing flag and set the play button's glyph.
 */
package app.home;

import android.widget.ImageView;

import com.branodor.features.radio.data.model.RadioStationModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StationDisplayCollector implements FlowCollector {
    public final int kind;
    public final StationItemView owner;

    public StationDisplayCollector(StationItemView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                RadioStationModel it = (RadioStationModel) value;
                StationItemView stationItemView = this.owner;
                // The station is stored before anything else, so the field is null whenever no
                // station is being shown.
                stationItemView.station = it;
                // 8 is View.GONE and 0 is View.VISIBLE. The view stays gone while hidden is set,
                // even when a station arrives.
                stationItemView.setVisibility((stationItemView.hidden || it == null) ? 8 : 0);
                if (it != null) {
                    stationItemView.nameView.setText(it.getNombre());
                    String logo = it.getLogoUrl();
                    ImageView logoView = stationItemView.logo;
                    // A missing logo URL clears the image, so the previous station's logo does not
                    // remain.
                    if (logo != null) {
                        String logoUrl = it.getLogoUrl();
                        // The URL and target view are set on the builder, and the built request is
                        // then enqueued on the loader obtained for the view's context.
                        coil.ImageLoader imageLoader = y4.a_2.a(logoView.getContext());
                        J4.h_2 builder = new J4.h_2(logoView.getContext());
                        builder.c = logoUrl;
                        builder.f(logoView);
                        builder.e(96, 96);
                        builder.b();
                        imageLoader.enqueue(builder.a());
                    } else {
                        logoView.setImageDrawable(null);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Unboxing throws NullPointerException if a null value reaches this branch.
                boolean playing = ((Boolean) value).booleanValue();
                // true shows the pause glyph and false shows the play glyph.
                this.owner.playButton.setText(playing ? "❚❚" : "▶");
                return Unit.INSTANCE;
        }
    }
}
