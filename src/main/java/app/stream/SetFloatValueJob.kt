/*
 * Animates the host's animatable to the given value with the given spec.
 */
package app.stream

import app.anim.AnimatableHost
import v.F0_2

suspend fun animatableHostAnimatableJob(
    host: AnimatableHost,
    value: Float,
    animationSpec: F0_2<Float>
) {
    host.animatable.animateTo(value, animationSpec)
}
