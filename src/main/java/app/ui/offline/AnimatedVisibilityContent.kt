package app.ui.offline

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import colors.ColorFactory
import player.ColoredSurface

/**
 * Content of an AnimatedVisibility: a dark surface wrapping the shared banner content.
 */
object AnimatedVisibilityContent {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Fixed opaque color (alpha FF) behind the shared banner content lambda.
        ColoredSurface(
            color = ColorFactory.fromArgb(0xFF2B2415),
            content = OfflineBannerLambdas.offlineBannerLambda,
        )
    }
}
