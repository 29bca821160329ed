package com.branodor.app.biblioteca

/** `contentType` de cada elemento de PosterGrid: devuelve `contentTypeOf(items[index])`. */
class PosterGridItemsContentType<T>(
    private val contentTypeOf: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * Items with equal content types can reuse each other's composition; null is allowed.
     */
    override fun invoke(index: Int): Any? = contentTypeOf.invoke(items[index])
}
