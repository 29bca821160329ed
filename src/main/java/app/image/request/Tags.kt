/*
 * Wraps a string-keyed map of arbitrary values and offers one shared empty instance.
 */
package app.image.request

internal data class Tags(
    val tags: Map<String, Any>,
) {

    companion object {
        val EMPTY = Tags(emptyMap())
    }
}
