/*
 * Type constructor wrapping a single P_2 projection: it has no parameters, takes l() from the
 * projection's type constructor, and reports one supertype.
 */
package X8

import k9.P_2
import k9.w_2
import l9.i_2
import s8.h_2
import v8.N_2
import v8.g_2

public class c_2(projection: P_2) : b_2 {
    var b: i_2? = null
    val a: P_2 = projection

    init {
        projection.a()
    }

    override fun a(): P_2 = a

    override fun getParameters(): List<N_2> = emptyList()

    override fun l(): h_2 = a.b().v().l()

    override fun m(): Boolean = false

    override fun n(): g_2? = null

    override fun o(): Collection<w_2> {
        // The supertype is the projection's own type when its a() is 3, otherwise the o() of l().
        val type =
            if (a.a() == 3) a.b()
            else l().o()
        return listOf(type)
    }

    override fun toString() = "CapturedTypeConstructor($a)"
}
