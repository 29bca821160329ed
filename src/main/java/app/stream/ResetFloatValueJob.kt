/*
 * Animates the host's animatable back to zero with the given spec.
 */
package app.stream

import app.anim.AnimatableHost
import v.F0_2

suspend fun animatableHostResetJob(host: AnimatableHost, animationSpec: F0_2<Float>) {
    host.animatable.animateTo(0f, animationSpec)
}
