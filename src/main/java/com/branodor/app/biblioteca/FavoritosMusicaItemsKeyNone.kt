/*
 * Shared function that ignores its argument and always returns null.
 */
package com.branodor.app.biblioteca

internal val NewInstance: (Any?) -> Nothing? = {

    null
}
