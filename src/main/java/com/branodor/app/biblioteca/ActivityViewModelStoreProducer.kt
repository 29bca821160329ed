/*
 * Hands out the host activity's ViewModelStore, so ViewModels stored through it are tied to the
 * activity.
 */
package com.branodor.app.biblioteca

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
