/*
 * Adapts three node-handling behaviours to the k contract: b receives a node, c inspects one and
 * returns a flag, and i returns the final result. Each behaviour keeps its state in a
 * Ref.ObjectRef or BooleanArray that the caller passes in, so the caller shares it. For kinds 0
 * and 2, c returns true only while no result is recorded. For kind 1, c returns true only until
 * the first match.
 */
package app.descriptor

import android.support.v4.media.session.b_2
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import t9.k
import u8.j_2
import u8.o_2
import v8.c_2
import v8.e_2

/**
 * Node handler used in three ways, selected by [kind]:
 * 0 finds the first descriptor matching a predicate, 1 reports whether any node matched,
 * 2 resolves the member status of a Java class descriptor.
 */
@Suppress("UNCHECKED_CAST")
class DescriptorFilter : k {
    /**
     * Only the constructors set this, and b, c and i all branch on it.
     */
    private val kind: Int
    private val handle: Any?
    private val payload: Serializable?

    constructor(predicate: (Any?) -> Boolean, found: BooleanArray) : super() {
        kind = 1
        handle = predicate
        payload = found
    }

    /**
     * The roles of handle and payload are swapped here: payload holds the descriptor text and
     * handle holds the result.
     */
    constructor(jvmDescriptor: String, result: Ref.ObjectRef<Any?>) : super() {
        kind = 2
        payload = jvmDescriptor
        handle = result
    }

    constructor(result: Ref.ObjectRef<Any?>, predicate: (Any?) -> Boolean) : super() {
        kind = 0
        handle = result
        payload = predicate as Lambda<*>
    }

    override fun b(o: Any?) {
        when (kind) {
            0 -> {
                val current = o as c_2
                val result = handle as Ref.ObjectRef<Any?>
                // Only the first match is stored, because a non-null element blocks any later
                // overwrite.
                if (result.element == null && (payload as (Any?) -> Boolean)(current)) {
                    result.element = current
                }
                return
            }
            else -> return
        }
    }

    override fun c(o: Any?): Boolean {
        when (kind) {
            0 -> {
                o as c_2
                return (handle as Ref.ObjectRef<Any?>).element == null
            }
            1 -> {
                val matched = (handle as (Any?) -> Boolean)(o)
                val found = payload as BooleanArray
                if (matched) {
                    // Once found[0] is set it stays true, so c returns false for every later node.
                    found[0] = true
                }
                return !found[0]
            }
            else -> {
                val javaClassDescriptor = o as e_2
                val signature = b_2.Q(javaClassDescriptor, payload as String)
                val result = handle as Ref.ObjectRef<Any?>
                // The sets are checked in the order HIDDEN, VISIBLE, DROP, so a signature found in
                // several sets gets the first of these. A signature in none of them leaves element
                // unchanged.
                if (o_2.b.contains(signature)) {
                    result.element = j_2.HIDDEN
                } else if (o_2.c.contains(signature)) {
                    result.element = j_2.VISIBLE
                } else if (o_2.a.contains(signature)) {
                    result.element = j_2.DROP
                }
                return result.element == null
            }
        }
    }

    override fun i(): Any? {
        return when (kind) {
            0 -> (handle as Ref.ObjectRef<Any?>).element as c_2?
            1 -> (payload as BooleanArray)[0]
            else -> (handle as Ref.ObjectRef<Any?>).element as j_2? ?: j_2.NOT_CONSIDERED
        }
    }
}
