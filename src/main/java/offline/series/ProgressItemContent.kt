package offline.series

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer

/** Contenido de un `item` de la grilla; se salta si el composer lo permite. */
internal object ProgressItemContent :
    Function3<LazyGridItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        // Skips only when the masked change bits equal 16 and the composer is skipping; otherwise
        // the content is emitted.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            d0.f3_2.g(null, 0f, 0L, composer, 0, 7)
        }
    }
}
