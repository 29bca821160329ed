/*
 * Exposes the declaresDefaultValue member reference as a plain function value for callers that
 * expect a predicate.
 */
package app.descriptor

import y8.O_2

val DeclaresDefaultValueReference: (O_2) -> Boolean =
    O_2::declaresDefaultValue
