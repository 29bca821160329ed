/*
 * Signals at runtime that Kotlin reflection is missing; the no-argument constructor supplies a
 * default message, and the Int marker is ignored.
 */
package errors

class KotlinReflectionNotFoundError : Error {
    constructor() : super("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath")
    constructor(message: String) : super(message)
    constructor(message: String?, marker: Int) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
