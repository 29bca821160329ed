/*
 * Emits a wrapped content lambda into a Compose composition through a plain function of a Composer
 * and a changed mask, so the runtime can call it like a composable lambda. The constructor fixes
 * both the content and an integer variant. Each invoke switches on the variant and either composes
 * the content straight into the caller's group or emits one layout node around it. Every node path
 * follows the same order: build a modifier and measure policy, read the key hash and composition
 * locals, materialize the modifier, open or reuse the node, push four properties, compose the
 * children, then close the node. When the input is unchanged, the composer skips the whole group
 * instead.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

/**
 * Composable body that emits [content], either directly or wrapped in a box or column
 * layout node; [variant] picks which wrapper is used.
 */
class ComposableContent(
    private val content: ComposableLambda,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The composition runtime calls this with the active Composer, and only the two lowest bits of
     * changed are examined. The content is always given this same composer, so its groups nest
     * inside whatever this call emits.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Variant 0 emits no node. Variants 1, 2, 5 and 6 wrap the content in a box with their own
        // modifier, and 3 and 4 wrap it in a column. Variants 7 to 9 and every other value,
        // negative ones included, get a box with an empty modifier.
        when (variant) {
            0 -> {
                // Low bits equal to 2 mean the caller reports no change, and if the composer is
                // also skipping, the previous output is kept. For example, changed = 6 gives 6 and
                // 3 = 2, so the group may skip, while changed = 0 gives 0 and the content always
                // runs.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The content is composed directly into the caller's group with a zero changed
                    // mask, so any nodes it emits have no wrapper from this class.
                    content.invoke(composer, 0)
                }
            }
            // Box with padding from d0.h_2.f followed by HorizontalAlignElement built from
            // w0.b_2.C, measured with a top-start box policy.
            1 -> {
                // Unlike variant 0, the decision goes through shouldExecute. It receives whether
                // the parameters may have changed and the lowest bit of changed, and a node is
                // emitted only when it returns true.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier.padding(d0.h_2.f).then(HorizontalAlignElement(w0.b_2.C))
                    // The false argument keeps the box from passing its minimum constraints down
                    // to the child.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The hash and locals are read before the node opens, so they describe this
                    // call site and can be stored on the new or reused node.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // Composed modifiers are resolved against the composer here, before the result
                    // is stored on the node.
                    val materialized = composer.materialize(modifier)
                    // startReusableNode must pair with the endNode after the content; leaving
                    // either out would unbalance the composer's node stack.
                    composer.startReusableNode()
                    // A fresh node is created only on first insertion. During recomposition
                    // useNode binds the existing node, so its children and state survive.
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set writes to the node when inserting or when the value differs from
                    // the one last set, so recompositions with equal values leave the node
                    // untouched.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The children are composed between the node start and the node end, so they
                    // attach as children of this box.
                    content.invoke(composer, 0)
                    // Closes the box opened above; the content must finish composing before this
                    // point.
                    composer.endNode()
                } else {
                    // No node is started, so skipToGroupEnd keeps the nodes from the last
                    // composition as they are.
                    composer.skipToGroupEnd()
                }
            }
            // Box given weight 1 in its parent row or column, with padding from d0.h_2.h and start
            // alignment.
            2 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Layout weight must be positive.
                    if (!(1.0f > 0.0)) {
                        E.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The false fill flag lets the box measure smaller than the space its weight
                    // reserves.
                    val modifier = LayoutWeightElement(1.0f, false).padding(d0.h_2.h)
                        .then(HorizontalAlignElement(Alignment.Start))
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // As in the other box variants, the content is called with no scope receiver
                    // and a zero changed mask.
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Column with an empty modifier, stacking its children from the top and aligning them
            // to the start edge.
            3 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier
                    // Unlike the box policy, the column policy is obtained through the composer,
                    // with a zero changed mask of its own.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The content receives ColumnScopeInstance as its receiver and a fixed changed
                    // value of 6. For variants 3 and 4 the lambda must therefore accept a
                    // ColumnScope receiver ahead of the composer.
                    content.invoke(ColumnScopeInstance, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Produces the same column node and the same content call as variant 3.
            4 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    content.invoke(ColumnScopeInstance, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Box whose modifier comes from D.K0_2.b, applied to Modifier with f0.C_2.m, 0.0f and
            // 2, and measured with the top-start box policy.
            5 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = D.K0_2.b(Modifier, f0.C_2.m, 0.0f, 2)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Only the modifier sets this variant apart; the node sequence around the
                    // content matches variant 1.
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same as variant 5, except that f0.C_2.s is passed to D.K0_2.b in place of f0.C_2.m.
            6 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = D.K0_2.b(Modifier, f0.C_2.s, 0.0f, 2)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Plain box with an empty modifier, so its size and position come only from the
            // parent's constraints and the top-start alignment of its children.
            7 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // With the unmodified box, the content's layout differs from emitting it
                    // directly (variant 0) only by the extra node level.
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Produces the same node, modifier and policy as variant 7.
            8 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Produces the same node as variants 7 and 8.
            9 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any variant not matched above, such as 10 or -1, reaches this branch and gets
                // the same plain box as 7 to 9, so unknown values never throw.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    content.invoke(composer, 0)
                    // Ends the fallback box, which keeps the node stack balanced for whatever the
                    // caller composes next.
                    composer.endNode()
                } else {
                    // The fallback box is skipped under the same shouldExecute rule as every other
                    // node variant.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
