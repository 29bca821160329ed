/*
 * Posts itself again on the HeroCarouselView it belongs to, so each ticker runs repeatedly on that
 * view's handler. A mode 0 ticker runs every 12 seconds and moves the carousel to the next item
 * with a crossfade and a slow zoom. A mode 1 ticker runs every 15 seconds and rewrites the clock
 * text. Both read and write the owner's fields directly.
 */
package app.ui2;

import android.widget.ImageView;

import java.util.Date;
import java.util.List;

// Mode 0 advances the slideshow, any other mode refreshes the clock
public final class SlideshowTicker implements Runnable {

    public final int mode;
    public final HeroCarouselView owner;

    public SlideshowTicker(HeroCarouselView owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                HeroCarouselView owner = this.owner;
                List list = owner.items;
                if (!list.isEmpty()) {
                    // The index wraps to the start of the list; for example, with 3 items, index 2
                    // becomes (2 + 1) % 3 = 0.
                    int i = (owner.currentIndex + 1) % owner.items.size();
                    owner.currentIndex = i;
                    // imageView is the hidden image that receives the next banner, and imageView2
                    // is the one currently on screen; the flag is flipped so the next run swaps
                    // them back.
                    ImageView imageView = owner.showingImageA ? owner.imageB : owner.imageA;
                    ImageView imageView2 = owner.showingImageA ? owner.imageA : owner.imageB;
                    owner.showingImageA = !owner.showingImageA;
                    HeroCarouselView.loadImage(imageView, (BannerItem) owner.items.get(i));
                    // The scale is reset to 1 before each zoom so the 8 percent zoom does not
                    // build up across slides. The zoom lasts 12.9 s, longer than the 12 s period,
                    // so it is still running when the next slide starts.
                    imageView.setScaleX(1.0f);
                    imageView.setScaleY(1.0f);
                    imageView.animate().scaleX(1.08f).scaleY(1.08f).setDuration(12900L).start();
                    // Over the same 900 ms, the new image fades in while the old one fades out.
                    imageView.animate().alpha(1.0f).setDuration(900L).start();
                    imageView2.animate().alpha(0.0f).setDuration(900L).start();
                    // currentIndex equals i at this point, so the logo or title always matches the
                    // image just loaded.
                    owner.bindItem((BannerItem) owner.items.get(owner.currentIndex));
                }
                // The ticker reposts even when items is empty, so the slideshow starts by itself
                // once a list is assigned.
                owner.postDelayed(this, 12000L);
                return;
            }
            default: {
                HeroCarouselView owner = this.owner;
                owner.clockView.setText(owner.timeFormat.format(new Date()));
                // Because the clock only refreshes every 15 s, a change of minute can appear up to
                // 15 s late.
                owner.postDelayed(this, 15000L);
                return;
            }
        }
    }
}
