/*
 * Wraps another owner producer and forwards each call to it, returning its result unchanged.
 */
package com.branodor.app.biblioteca

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerWrapper(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
