/*
 * Supplies ViewModel creation extras from the given producer when there is one, else the host
 * activity's defaults; requireActivity throws while the fragment is detached.
 */
package com.branodor.app.biblioteca

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
