/*
 * Comparators chosen by variant. Variant 0 orders SeasonDto values ascending by numero, treating
 * null as 0, so seasons with numeros null, 2, 1 come out as null, 1, 2. Any other variant orders
 * indexed ServerResolution values by height.
 */
package app.player.ui;

import com.branodor.core.network.api.dto.series.SeasonDto;

import java.util.Comparator;

public final class SeasonComparator implements Comparator {
    public final int variant;

    public SeasonComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Integer numero = ((SeasonDto) obj).getNumero();
                int numeroValue = numero != null ? numero.intValue() : 0;
                Integer numero2 = ((SeasonDto) obj2).getNumero();
                return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(numeroValue), Integer.valueOf(numero2 != null ? numero2.intValue() : 0));
            default:
                // Descending by height: the second argument is compared first.
                Integer num = ((ServerResolution) ((kotlin.collections.IndexedValue) obj2).getValue()).height;
                // A null height counts as 0, so heights 720, null, 1080 sort as 1080, 720, null.
                int heightValue = num != null ? num.intValue() : 0;
                Integer num2 = ((ServerResolution) ((kotlin.collections.IndexedValue) obj).getValue()).height;
                return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(heightValue), Integer.valueOf(num2 != null ? num2.intValue() : 0));
        }
    }
}
