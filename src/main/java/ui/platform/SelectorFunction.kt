/*
 * A one-argument function object whose kind picks what it computes: 0 always answers true, 1 tells
 * whether the node chain's owner holds FILTER_KEY, 2 fetches Resources from the current Context,
 * and any other kind defers to ViewUtils.resolve. Each branch casts the argument to the type it
 * expects, so a null or wrong type throws ClassCastException or NullPointerException.
 */
package ui.platform

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.LocalContext
import focus.FocusEvent
import kotlin.jvm.internal.Lambda
import node.NodeHolder
import node.NodeKeys
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

class SelectorFunction(arity: Int, private val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val event = value as FocusEvent
                true
            }
            1 -> {
                val holder = value as NodeHolder
                val chain = holder.nodeChain()
                chain.owner.contains(NodeKeys.FILTER_KEY)
            }
            2 -> {
                val scope = value as CompositionLocalConsumerModifierNode
                val androidComposer = scope
                val local = AndroidCompositionLocals_androidKt.a
                androidComposer.currentValueOf(local)
                // The Context comes from LocalContext as seen from this modifier node's place in
                // the composition.
                val context = androidComposer.currentValueOf(LocalContext) as Context
                context.resources
            }
            else -> {
                ViewUtils.resolve(value)
            }
        }
    }

    /**
     * One shared instance per kind 0 to 3, all of arity 1; FOURTH reaches the else branch.
     */
    companion object {
        @JvmField
        val FIRST = SelectorFunction(1, 0)
        @JvmField
        val SECOND = SelectorFunction(1, 1)
        @JvmField
        val THIRD = SelectorFunction(1, 2)
        @JvmField
        val FOURTH = SelectorFunction(1, 3)
    }
}
