/*
 * Stacks a full-width divider, a cropping backdrop image, a GradientFadeView layer and a text
 * column of logo, title, subtitle and description. setContentHeightPx gives the divider, image and
 * fade clip one height; bind then sizes the image and sets its crop bias for the entry. A size
 * change resizes the text column and rebinds the stored entry.
 */
package app.tv.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public final class HeroCardView extends FrameLayout{

	public final CropImageView image;

	public final View divider;

	public final GradientFadeView carousel;

	public final LinearLayout textContainer;

	public final ImageView logo;

	public final TextView title;

	public final TextView subtitle;

	public final TextView description;

	public HeroCardView(Context context)
	{
		super(context, null);
		// Children are added back to front, so the text column draws over the image and fade
		// layer.
		divider = new View(context);
		List stops = GradientStops.primaryStops;
		divider.setBackgroundColor((int) 4278848015L);
		addView(divider, new LayoutParams(-1, 0));
		image = new CropImageView(context);
		// MATRIX scale type is needed for the matrix set by CropImageView to take effect.
		image.setScaleType(ImageView.ScaleType.MATRIX);
		addView(image, new LayoutParams(-1, -1));
		carousel = new GradientFadeView(context);
		addView(carousel, new LayoutParams(-1, -1));
		textContainer = new LinearLayout(context);
		textContainer.setOrientation(1);
		textContainer.setPadding(dp(24), dp(28), dp(16), dp(24));
		logo = new ImageView(context);
		logo.setAdjustViewBounds(true);
		logo.setScaleType(ImageView.ScaleType.FIT_START);
		// Logo, subtitle and description start GONE and take no space until shown.
		logo.setVisibility(8);
		textContainer.addView(logo, new LinearLayout.LayoutParams(dp(220), dp(72)));
		title = new TextView(context);
		title.setTextColor(-1);
		title.setTextSize(26.0F);
		title.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, 1));
		title.setMaxLines(2);
		title.setEllipsize(TextUtils.TruncateAt.END);
		textContainer.addView(title, new LinearLayout.LayoutParams(-1, -2));
		subtitle = new TextView(context);
		subtitle.setTextColor(0xffffd700);
		subtitle.setTextSize(13F);
		subtitle.setVisibility(8);
		LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(-2, -2);
		subtitleParams.topMargin = dp(6);
		textContainer.addView(subtitle, subtitleParams);
		description = new TextView(context);
		description.setTextColor(0xb3ffffff);
		description.setTextSize(12F);
		description.setMaxLines(4);
		description.setEllipsize(TextUtils.TruncateAt.END);
		description.setLineSpacing(0.0F, 1.3F);
		description.setVisibility(8);
		LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(-1, -2);
		descriptionParams.topMargin = dp(8);
		textContainer.addView(description, descriptionParams);
		addView(textContainer, new LayoutParams(dp(300), -2, 8388659));
	}

	/**
	 * Rebound on each size change when non-null.
	 */
	public TvFocusedEntry model;

	/**
	 * Backdrop height in pixels; zero or less makes bind use the view's measured height.
	 */
	public int contentHeightPx;

	public kotlinx.coroutines.Job handle;

	public boolean hasFocus;

	/**
	 * Truncates toward zero: 24 dp at density 1.5 gives 36 px.
	 */
	public final int dp(int i)
	{
		return (int)(((float) (i)) * getResources().getDisplayMetrics().density);
	}

	public final void bind(TvFocusedEntry tvfocusedentry)
	{
		// With no positive height or a zero width the entry is left unbound; the next size change
		// rebinds the stored model.
		int i = contentHeightPx > 0 ? contentHeightPx : getHeight();
		if (i > 0 && getWidth() > 0)
		{
			if (tvfocusedentry.getBackdropSquare())
			{
				// Square artwork is kept at the top and only covers the right part of the card.
				float bias = kotlin.ranges.RangesKt.coerceIn(0.0F, 0.0F, 1.0F);
				if (image.verticalBias != bias)
				{
					image.verticalBias = bias;
					image.updateImageMatrix();
				}
				// Square backdrops span 45% of the width, e.g. (int)(1920*0.45)=864 px, at the
				// full content height.
				image.setLayoutParams(new LayoutParams((int) ((float) getWidth() * 0.45F), i, 8388661));
				return;
			} else
			{
				// Centered backdrops use bias 0.5 and others 0.45, which shifts the image up less
				// and shows a bit more of its top.
				float requestedBias = tvfocusedentry.getBackdropCenter() ? 0.5F : 0.45F;
				float bias = kotlin.ranges.RangesKt.coerceIn(requestedBias, 0.0F, 1.0F);
				if (image.verticalBias != bias)
				{
					image.verticalBias = bias;
					image.updateImageMatrix();
				}
				image.setLayoutParams(new LayoutParams(-1, i, 8388659));
				return;
			}
		} else
		{
			return;
		}
	}

	public final int getContentHeightPx()
	{
		return contentHeightPx;
	}

	@Override
	public final void onSizeChanged(int i, int j, int k, int l)
	{
		super.onSizeChanged(i, j, k, l);
		// The text column takes 46% of the new width, e.g. 883 px for 1920.
		textContainer.setLayoutParams(new LayoutParams((int) ((float) i * 0.46F), -2, 8388659));
		TvFocusedEntry entry = model;
		if (entry != null)
		{
			bind(entry);
		}
	}

	public final void setContentHeightPx(int i)
	{
		contentHeightPx = i;
		divider.setLayoutParams(new LayoutParams(-1, i));
		LayoutParams layoutParams = new LayoutParams(-1, i);
		image.setLayoutParams(layoutParams);
		carousel.setClipHeightPx(i);
	}

}
