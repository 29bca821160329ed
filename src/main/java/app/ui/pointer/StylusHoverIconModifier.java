/*
 * LaunchRefreshJob subtype that names itself by a fixed string, stores icons into a looked-up
 * holder and accepts only codes 3 and 4.
 */
package app.ui.pointer;

public final class StylusHoverIconModifier extends LaunchRefreshJob {
    @Override
    public final Object o() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }

    public StylusHoverIconModifier(TrackHolder trackHolder, W0.m_2 node) {
        super(trackHolder, node);
    }

    @Override
    public final void Q0(PointerIcon icon) {
        // When the lookup finds no holder, the icon is dropped. Otherwise it is written to field a
        // of the X0.s_2 holder.
        RegisterUiState stateHolder = (RegisterUiState) W0.l.h(this, X0.o0_2.v);
        if (stateHolder != null) {
            ((X0.s_2) stateHolder).a = icon;
        }
    }

    @Override
    public final boolean S0(int i) {
        // True only for 3 or 4. Every other value is rejected.
        return i == 3 || i == 4;
    }
}
