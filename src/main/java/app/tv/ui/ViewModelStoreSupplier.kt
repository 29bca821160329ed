/*
 * Supplies, when invoked, either the owner's ViewModelStore or its default creation extras, chosen
 * by the integer selector. The owner is taken from the Lazy only at call time.
 */
package app.tv.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreSupplier(
    val owner: Lazy<ViewModelStoreOwner>,
    val value: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Even selectors up to 28 supply the store, all others the creation extras
        return when (value) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> owner.value.viewModelStore
            else -> {
                // An owner without a default factory yields CreationExtras.Empty.
                val storeOwner = owner.value
                (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
    }
}
