/*
 * Builds a full-screen banner in code. Two stacked images crossfade, a bottom gradient sits over
 * them, a logo or title sits at the bottom left, and a clock sits at the top right. Two
 * SlideshowTicker runnables share this view's fields: mode 0 moves currentIndex through items,
 * swaps which image is visible and calls bindItem, while mode 1 rewrites the clock text. loadImage
 * fills one image from an item's imagenUrl, and bindItem shows either the item's logo or its
 * titulo text.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.EmptyList;

public final class HeroCarouselView extends FrameLayout {

    public final ImageView imageA;
    public final ImageView imageB;
    public final ImageView logoView;
    public final TextView titleView;
    public final TextView clockView;
    /**
     * The clock ticker formats the current time with this, using 24-hour hours and minutes, for
     * example 21:05.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * The list stays empty until it is assigned; while it is empty, the slideshow ticker skips
     * advancing but keeps rescheduling itself.
     */
    public List items = EmptyList.INSTANCE;
    /**
     * Index in items of the banner now on screen; the ticker advances it modulo the list size.
     */
    public int currentIndex = 0;
    /**
     * Records which of the two images is visible, so the ticker loads the next item into the other
     * one and fades between them.
     */
    public boolean showingImageA = true;
    public final SlideshowTicker slideTicker;
    public final SlideshowTicker clockTicker;

    public HeroCarouselView(Context context) {
        super(context);
        // Mode 0 is the slide ticker and mode 1 the clock ticker; both keep a reference to this
        // view.
        SlideshowTicker slideTicker = new SlideshowTicker(this, 0);
        this.slideTicker = slideTicker;
        SlideshowTicker clockTicker = new SlideshowTicker(this, 1);
        this.clockTicker = clockTicker;
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        this.imageA = new ImageView(context);
        imageA.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.imageB = new ImageView(context);
        imageB.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only imageA shows at first; imageB stays fully transparent until the first crossfade
        // raises its alpha.
        imageB.setAlpha(0.0f);
        // Here -1 means MATCH_PARENT, so both images fill the view. Because imageB is added
        // second, it is drawn on top.
        addView(imageA, new LayoutParams(-1, -1));
        addView(imageB, new LayoutParams(-1, -1));
        View gradient = new View(context);
        // The gradient fades from fully transparent to black at alpha 0xB3, which is 179 of 255 or
        // about 70 percent. This darkens the bottom of the image behind the text.
        gradient.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0x00000000, 0xB3000000}));
        addView(gradient, new LayoutParams(-1, dpToPx(220), Gravity.BOTTOM));
        this.logoView = new ImageView(context);
        logoView.setAdjustViewBounds(true);
        logoView.setScaleType(ImageView.ScaleType.FIT_START);
        logoView.setVisibility(View.GONE);
        // The logo and the title share the same gravity and margins, so they occupy one spot;
        // bindItem makes only one of them visible.
        LayoutParams logoParams = new LayoutParams(dpToPx(340), dpToPx(100), Gravity.START | Gravity.BOTTOM);
        logoParams.setMargins(dpToPx(48), 0, dpToPx(48), dpToPx(40));
        addView(logoView, logoParams);
        this.titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(26f);
        titleView.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM);
        titleParams.setMargins(dpToPx(48), 0, dpToPx(48), dpToPx(40));
        addView(titleView, titleParams);
        this.clockView = new TextView(context);
        // Alpha 0xCC, which is 204 of 255 or 80 percent, makes the clock white text slightly
        // see-through.
        clockView.setTextColor(0xCCFFFFFF);
        clockView.setTextSize(34f);
        LayoutParams clockParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        clockParams.setMargins(0, dpToPx(32), dpToPx(48), 0);
        addView(clockView, clockParams);
    }

    /**
     * Passes the item's imagenUrl and the target view to a J4.h_2 builder along with 1280 and 720,
     * then enqueues the built request on the coil ImageLoader that y4.a_2 returns. Enqueueing
     * returns at once, so the image appears later.
     */
    public static void loadImage(ImageView target, BannerItem item) {
        String imagenUrl = item.imagenUrl;
        coil.ImageLoader imageLoader = y4.a_2.a(target.getContext());
        J4.h_2 builder = new J4.h_2(target.getContext());
        builder.c = imagenUrl;
        builder.f(target);
        builder.e(1280, 720);
        builder.c(0);
        imageLoader.enqueue(builder.a());
    }

    /**
     * The result is truncated toward zero; for example, 48 dp at a density of 2.75 gives 132 px,
     * and 220 dp at 1.5 gives 330 px.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public final void bindItem(BannerItem item) {
        String logoUrl = item.logoUrl;
        // A non-null logoUrl takes priority: the title is hidden and the logo is loaded through
        // coil. A LogoFallbackListener holding this view and the item is attached to the request,
        // and the method returns early.
        if (logoUrl != null) {
            titleView.setVisibility(View.GONE);
            logoView.setVisibility(View.VISIBLE);
            coil.ImageLoader imageLoader = y4.a_2.a(logoView.getContext());
            J4.h_2 builder = new J4.h_2(logoView.getContext());
            builder.c = item.logoUrl;
            builder.f(logoView);
            builder.b();
            builder.e = new LogoFallbackListener(this, item);
            imageLoader.enqueue(builder.a());
            return;
        }
        // The logo drawable is cleared as well as hidden, so a logo from an earlier item is not
        // left in the view.
        logoView.setImageDrawable(null);
        logoView.setVisibility(View.GONE);
        String titulo = item.titulo;
        // A null titulo is shown as empty text, so the title view stays visible but blank.
        if (titulo == null) {
            titulo = "";
        }
        titleView.setText(titulo);
        titleView.setVisibility(View.VISIBLE);
    }
}
