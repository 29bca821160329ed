package com.branodor.app.biblioteca

/**
 * Ignores its argument and returns null for every input.
 */
internal object RadioNullItemKey : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
