package ui.render

import androidx.compose.runtime.Composer

class RenderLambda(
    private val owner: Any,
    private val name: String,
    private val params: androidx.compose.ui.Modifier,
    private val flags: Long,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Kind 0 casts owner to androidx.compose.ui.graphics.vector.ImageVector and calls a; any other kind casts to J0.J_2 and calls b. A
        // mismatched owner throws ClassCastException.
        when (kind) {
            // The lowest bit of changed is always set before it is passed on.
            0 -> e4.z_2.a(owner as androidx.compose.ui.graphics.vector.ImageVector, name, params, flags, p1, g0.r.H(changed or 1))
            else -> e4.z_2.b(owner as J0.J_2, name, params, flags, p1, g0.r.H(changed or 1))
        }
    }
}
