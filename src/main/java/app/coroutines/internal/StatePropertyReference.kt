/*
 * A bound, zero-argument property reference whose reads bypass reflection: get picks its value
 * from the receiver by kind, and invoke returns the same value. Reflection metadata is built only
 * when it is needed, through Reflection.property0.
 */
package app.coroutines.internal

import app.text.ValueState
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty0

/**
 * Bound property reference; [kind] selects what [get] reads from the receiver.
 */
class StatePropertyReference(
    flags: Int,
    val kind: Int,
    owner: Class<*>?,
    receiver: Any?,
    name: String?,
    signature: String?,
) : PropertyReference0(receiver, owner, name, signature, flags) {

    /**
     * Reading getter casts the reflected callable to KProperty0, so it triggers computeReflected.
     */
    @Suppress("UNCHECKED_CAST")
    override val getter: KProperty0.Getter<Any?>
        get() = (reflected as KProperty0<Any?>).getter

    override fun computeReflected(): KCallable<*> = Reflection.property0(this)

    /**
     * Kind 0 gives the receiver's runtime class simple name. Every other kind, negatives included,
     * reads ValueState.value, so a receiver that is not a ValueState fails with
     * ClassCastException.
     */
    override fun get(): Any? = when (kind) {
        0 -> this.receiver.javaClass.simpleName
        1 -> (this.receiver as ValueState).value
        2 -> (this.receiver as ValueState).value
        3 -> (this.receiver as ValueState).value
        4 -> (this.receiver as ValueState).value
        else -> (this.receiver as ValueState).value
    }

    override fun invoke(): Any? = get()
}
