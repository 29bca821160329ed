/*
 * Queued entry pairing a value with its flow; CollectorAdapter.F1 applies both through Q_2.g.
 */
package runtime.state;

public final class ValueUpdate implements LoginUiState {

    public final Object value;
    public final z9.i_2 source;

    public ValueUpdate(Object value, z9.i_2 source) {
        this.value = value;
        this.source = source;
    }
}
