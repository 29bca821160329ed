package app.ui2

import android.view.View
import coil.request.ErrorResult
import coil.request.ImageRequest

/**
 * The carousel's logo request listener (R8 merged it into the lambda class V.p_2 as its kind 19):
 * a logo that doesn't load gives way to the item's title.
 */
class LogoFallbackListener(private val view: HeroCarouselView, private val item: BannerItem) : ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        view.logoView.visibility = View.GONE
        view.titleView.text = item.titulo ?: ""
        view.titleView.visibility = View.VISIBLE
    }
}
