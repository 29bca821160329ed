package com.branodor.app.biblioteca

/** `key` de cada elemento de PosterGrid: devuelve `keyOf(items[index])`. */
class PosterGridItemsKey<T>(
    private val keyOf: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    /**
     * Keys must be unique within the grid; Compose rejects duplicate keys.
     */
    override fun invoke(index: Int): Any = keyOf.invoke(items[index])
}
