/*
 * Pairs a SwitchingProvider with an int index in two final fields; it has no behaviour of its own.
 */
package app.ui2;

public final class ProviderHolder {
    public final int index;
    public final SwitchingProvider provider;

    public ProviderHolder(SwitchingProvider provider, int index) {
        super();
        this.index = index;
        this.provider = provider;
    }
}
