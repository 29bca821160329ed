package app.premium

import H.Z
import U0.P_2
import U0.T_2
import U0.h0_2

/** Bloque de layout: mide el elemento con las restricciones recibidas y reporta su tamaño. */
class OffsetLayoutMeasure(val offset: Float) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scopeArg: Any?, measurableArg: Any?, constraintsArg: Any?): Any? {
        // Arguments arrive as scope, measurable and constraints, and the local names don't follow
        // that order.
        val constraints = measurableArg as P_2
        val measureConstraints = constraintsArg as t1.a_2
        val placeable: h0_2 = constraints.d(measureConstraints.a)
        val compose = scopeArg as T_2
        return compose.l(placeable.p, placeable.q, emptyMap(), Z(measureConstraints, placeable, offset, 2))
    }
}
