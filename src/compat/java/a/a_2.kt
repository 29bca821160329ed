// Compat: stands for an R8-merged class of statics (a.a_2). The member used from source is
// kotlin.ResultKt.throwOnFailure (O): a state machine resumed with a failed Result rethrows its
// exception. throwOnFailure is @PublishedApi internal, so this hands on to Result.getOrThrow().
package a

object a_2 {
    /** ResultKt.throwOnFailure(result) */
    @JvmStatic fun O(result: Result<Any?>) {
        result.getOrThrow()
    }
}
