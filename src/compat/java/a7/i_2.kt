// Compat: stands for the R8-merged statics a7.i_2; z(expression) = androidx.media3.common.util.Assertions.checkState.
package a7

import androidx.media3.common.util.Assertions

object i_2 {
    @JvmStatic
    fun z(expression: Boolean) = Assertions.checkState(expression)
}
