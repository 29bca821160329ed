// Stands for an R8-merged class of lifecycle-ktx statics: ViewModel.viewModelScope (i),
// LifecycleOwner.repeatOnLifecycle(STARTED, block) (k), ViewTreeLifecycleOwner.get/set (e/l) and
// ViewTreeViewModelStoreOwner.get/set (f/m).
package androidx.lifecycle

import android.view.View
import kotlinx.coroutines.CoroutineScope

object V_2 {
    /** ViewModel.viewModelScope */
    @JvmStatic fun i(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** LifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block) */
    suspend fun k(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)

    /** ViewTreeLifecycleOwner.get(view) */
    @JvmStatic fun e(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    /** ViewTreeLifecycleOwner.set(view, owner) */
    @JvmStatic fun l(view: View, owner: LifecycleOwner?) = view.setViewTreeLifecycleOwner(owner)

    /** ViewTreeViewModelStoreOwner.get(view) */
    @JvmStatic fun f(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()

    /** ViewTreeViewModelStoreOwner.set(view, owner) */
    @JvmStatic fun m(view: View, owner: ViewModelStoreOwner?) = view.setViewTreeViewModelStoreOwner(owner)
}
