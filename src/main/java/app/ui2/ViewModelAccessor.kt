package app.ui2

/**
 * Entrega el ViewModelStore, las CreationExtras o la Factory de la activity del fragment,
 * según kind; cualquier otro valor devuelve el propio fragment.
 */
class ViewModelAccessor(
    val fragment: HomeFragment,
    val kind: Int
) : () -> Any {
    /**
     * Kinds repeat in groups of three (store, extras, factory), so 0, 3 and 6 all return the
     * store.
     */
    override fun invoke(): Any = when (kind) {
        0, 3, 6 -> fragment.requireActivity().viewModelStore
        1, 4, 7 -> fragment.requireActivity().defaultViewModelCreationExtras
        2, 5, 8 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
