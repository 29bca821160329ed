package com.branodor.app.biblioteca

/** `contentType` por defecto de los items de PosterGrid: siempre `null`. */
object PosterGridItemsNull : (Any?) -> Nothing? {
    /**
     * Every item, null included, gets the null content type, so all cells count as one type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
