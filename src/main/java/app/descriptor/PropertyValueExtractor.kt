/*
 * Wraps the p_4 call on its argument as a reusable function value.
 */
package app.descriptor

import v8.j_2

val PropertyValueExtractor: (j_2) -> Any? =
    { it.p_4() }
