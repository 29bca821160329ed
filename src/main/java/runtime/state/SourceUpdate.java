/*
 * Queued entry naming a flow; CollectorAdapter.F1 passes its source to Q_2.E.
 */
package runtime.state;

public final class SourceUpdate implements LoginUiState {
    public final z9.i_2 source;

    public SourceUpdate(z9.i_2 source) {
        this.source = source;
    }
}
