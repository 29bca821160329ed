/*
 * Supplies CreationExtras on demand. A non-null result from the given producer wins; otherwise the
 * owner's default extras are used, or CreationExtras.Empty when the owner has no default factory.
 */
package com.branodor.app.biblioteca

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasSupplier(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        val value = producer?.invoke()
        if (value != null) {
            return value
        }
        // The lazy owner is read only here, so it is resolved only when the producer is absent or
        // returns null.
        val value2 = ownerDelegate.value
        return if (value2 is HasDefaultViewModelProviderFactory) value2.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
