package app.content

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/**
 * Snaps [alpha] to 0, then fades it to 1 over 5700 ms.
 */
internal fun FadeInAnimation(
    alpha: Animatable<Float, *>,
): suspend CoroutineScope.() -> Unit = {
    alpha.snapTo(0f)
    alpha.animateTo(1f, tween(5700, easing = v.y_2.c))
}
