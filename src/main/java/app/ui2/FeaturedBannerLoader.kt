/*
 * Shows a full-screen HeroCarouselView over fragment_container, or runs the pending deep link when
 * there is nothing to show or an overlay already exists. Items come from host.pendingItems, or are
 * loaded and cached there. The carousel is stored in host.splashOverlay before it is added to the
 * layout, so a second call takes the deep-link path instead of stacking another carousel.
 */
package app.ui2

import android.widget.FrameLayout
import com.branodor.app.R
import com.branodor.app.TvActivity
import java.util.Date

/**
 * Carga los items (si aún no están guardados) y los muestra en un HeroCarouselView superpuesto;
 * si no hay items o el carrusel ya existe, ejecuta el deep link pendiente.
 */
internal class FeaturedBannerLoader(private val host: TvActivity) {

    suspend fun load() {
        // Only a non-empty result is cached, so an empty load is retried on the next call.
        val allItems = host.pendingItems ?: run {
            val items = TvActivity.loadHomeItems(host)
            if (items.isNotEmpty()) host.pendingItems = items
            items
        }

        if (allItems.isEmpty() || host.splashOverlay != null) {
            host.executePendingDeepLink()
            return
        }

        val heroCarousel = HeroCarouselView(host).also {
            host.splashOverlay = it
        }
        host.findViewById<FrameLayout>(R.id.fragment_container).addView(heroCarousel)

        heroCarousel.items = allItems

        if (allItems.isNotEmpty()) {
            heroCarousel.currentIndex = 0
            val firstItem = heroCarousel.items[0]
            HeroCarouselView.loadImage(heroCarousel.imageA, firstItem)
            heroCarousel.imageA.scaleX = 1f
            heroCarousel.imageA.scaleY = 1f
            // Zooms the first image from 1.0 to 1.08 over 12900 ms, slightly longer than the 12000
            // ms before the first slide change.
            heroCarousel.imageA.animate()
                .scaleX(1.08f).scaleY(1.08f)
                .setDuration(12900L)
                .start()
            heroCarousel.bindItem(heroCarousel.items[0])
            heroCarousel.clockView.text = heroCarousel.timeFormat.format(Date())
            heroCarousel.alpha = 0f
            heroCarousel.animate()
                .alpha(1f)
                .setDuration(600L)
                .start()
            // The clock text was just set, so the first clock tick can wait 15 s.
            heroCarousel.postDelayed(heroCarousel.slideTicker, 12000L)
            heroCarousel.postDelayed(heroCarousel.clockTicker, 15000L)
        }
    }
}
