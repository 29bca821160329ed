package app.ui2

import com.branodor.app.TvActivity

/** Lambdas de viewModels() de TvActivity: factory, store y creation extras. */
internal class ActivityViewModelProvider(
    private val host: TvActivity,
    private val opcode: Int,
) : () -> Any {
    /**
     * Opcode 0 gives the factory, 1 the store, and any other value the creation extras.
     */
    override fun invoke(): Any = when (opcode) {
        0 -> host.defaultViewModelProviderFactory
        1 -> host.viewModelStore
        else -> host.defaultViewModelCreationExtras
    }
}
