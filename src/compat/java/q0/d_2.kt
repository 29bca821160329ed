// Compat for `q0.d_2`, the R8 name of androidx.compose.runtime.internal.ComposableLambdaImpl.
// R8 reordered its constructor to (block, tracked, key); the public way to make one is
// androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block), which this hands on to.
package q0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class d_2(block: Any, tracked: Boolean, key: Int) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)
