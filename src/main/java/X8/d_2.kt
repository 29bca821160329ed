/*
 * Wraps another T_2 and forwards every query to it. Only kind 0 changes behaviour: a() comes from
 * the wrapped value, b() is always true, and d() post-processes the projection. Any other kind
 * takes a() and b() from the base T_2.
 */
package X8

import app.common.SharedUtils
import k9.P_2
import k9.T_2
import k9.w_2
import v8.N_2
import w8.h_2

public class d_2(
    substitution: T_2,
    kind: Int
) : T_2() {
    val b: Int = kind
    val c: T_2 = substitution

    override fun a(): Boolean = when (b) {
        0 -> c.a()
        else -> super.a()
    }

    override fun b(): Boolean = when (b) {
        0 -> true
        else -> super.b()
    }

    override fun c(annotations: h_2): h_2 = when (b) {
        0 -> c.c(annotations)
        else -> c.c(annotations)
    }

    /**
     * In kind 0, a non-null projection goes to SharedUtils.substituteTypeParameter together with
     * the type's n() descriptor, which becomes null when it is not an N_2. A null projection is
     * returned unchanged.
     */
    override fun d(type: w_2): P_2? = when (b) {
        0 -> {
            val projection = c.d(type)
            if (projection != null) {
                val descriptor = type.v().n()
                SharedUtils.substituteTypeParameter(projection, descriptor as? N_2)
            } else projection
        }
        else -> c.d(type)
    }

    override fun e(): Boolean = when (b) {
        0 -> c.e()
        else -> c.e()
    }

    override fun f(position: Int, topLevelType: w_2): w_2 = when (b) {
        0 -> c.f(position, topLevelType)
        else -> c.f(position, topLevelType)
    }
}
