// Stands for kotlin.NoWhenBranchMatchedException, which a `when` with no matching branch throws.
// R8 merged it into one exception class whose constructor takes a selector (always 0 at the callers).
package app.tasks

class IllegalResultException(@Suppress("UNUSED_PARAMETER") kind: Int) : NoWhenBranchMatchedException()
