/*
 * Builds a mini player bar in code: a thin progress bar over a row with a rounded cover, a title
 * and artist column, and five text-glyph buttons for shuffle, previous, play, next and stop. The
 * view starts GONE (8); MiniPlayerEmitter later fills its text, cover, progress and button states
 * and decides visibility from active and currentSong. No click listeners are set here, so the
 * buttons act only once a caller attaches them.
 */
package app.music.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.home.FocusBackgroundListener;

import com.branodor.features.music.data.model.SongModel;

import java.util.Iterator;

public final class MiniPlayerView extends LinearLayout {
   /**
    * When true, MiniPlayerEmitter keeps the bar hidden even while a song is set.
    */
   public boolean active;
   /**
    * Last song delivered by MiniPlayerEmitter; it is null when the flow emits no song.
    */
   public SongModel currentSong;
   public final ProgressBar progressBar;
   public final ImageView coverView;
   public final TextView titleView;
   public final TextView artistView;
   public final TextView shuffleButton;
   public final TextView previousButton;
   public final TextView playButton;
   public final TextView nextButton;
   public final TextView stopButton;

   public MiniPlayerView(Context context) {
      super(context);
      // Orientation 1 is vertical, stacking the progress bar above the control row.
      this.setOrientation(1);
      this.setBackgroundColor(-16316646);
      this.setVisibility(8);
      ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
      // A max of 1000 matches the 0..1000 scale that ProgressPercentFunction produces, giving
      // per-mille steps.
      bar.setMax(1000);
      bar.setProgress(0);
      bar.setProgressTintList(ColorStateList.valueOf(-1767148));
      bar.setProgressBackgroundTintList(ColorStateList.valueOf(-14803398));
      this.progressBar = bar;
      // The bar is full width (-1 is MATCH_PARENT) and 2 dp tall.
      this.addView(this.progressBar, new LinearLayout.LayoutParams(-1, this.dpToPx(2)));
      LinearLayout row = new LinearLayout(context);
      row.setOrientation(0);
      // The row is horizontal (orientation 0) with gravity 16, CENTER_VERTICAL, so cover, text and
      // buttons line up on the middle.
      row.setGravity(16);
      row.setPadding(this.dpToPx(20), this.dpToPx(9), this.dpToPx(20), this.dpToPx(9));
      ImageView cover = new ImageView(context);
      cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
      GradientDrawable coverBackground = new GradientDrawable();
      coverBackground.setShape(0);
      coverBackground.setCornerRadius((float) this.dpToPx(6));
      coverBackground.setColor(-15066578);
      cover.setBackground(coverBackground);
      // Clipping to the background outline rounds the image corners to the 6 dp radius; without it
      // the bitmap draws square over the rounded background.
      cover.setClipToOutline(true);
      cover.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
      this.coverView = cover;
      row.addView(this.coverView, new LinearLayout.LayoutParams(this.dpToPx(46), this.dpToPx(46)));
      View spacer = new View(this.getContext());
      spacer.setLayoutParams(new LinearLayout.LayoutParams(this.dpToPx(14), 1));
      row.addView(spacer);
      LinearLayout texts = new LinearLayout(context);
      texts.setOrientation(1);
      TextView title = new TextView(context);
      title.setTextColor(-1);
      title.setTextSize(14.0F);
      title.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, 1));
      title.setMaxLines(1);
      title.setEllipsize(TextUtils.TruncateAt.END);
      this.titleView = title;
      TextView artist = new TextView(context);
      artist.setTextColor(-1929379841);
      artist.setTextSize(12.0F);
      artist.setMaxLines(1);
      artist.setEllipsize(TextUtils.TruncateAt.END);
      this.artistView = artist;
      texts.addView(this.titleView, new LinearLayout.LayoutParams(-1, -2));
      texts.addView(this.artistView, new LinearLayout.LayoutParams(-1, -2));
      // Zero width with weight 1 lets the text column take all the space left after the cover,
      // spacers and buttons, so long titles ellipsize instead of pushing the buttons off.
      row.addView(texts, new LinearLayout.LayoutParams(0, -2, 1.0F));
      spacer = new View(this.getContext());
      spacer.setLayoutParams(new LinearLayout.LayoutParams(this.dpToPx(16), 1));
      row.addView(spacer);
      this.shuffleButton = this.createControlButton(this.dpToPx(38), "\u21cc");
      this.previousButton = this.createControlButton(this.dpToPx(38), "\u25c0\u25c0");
      this.playButton = this.createControlButton(this.dpToPx(46), "\u25b6");
      // The play button is larger, 46 dp with 22 sp text, while the others are 38 dp with 16 sp
      // text.
      this.playButton.setTextSize(22.0F);
      this.nextButton = this.createControlButton(this.dpToPx(38), "\u25b6\u25b6");
      this.stopButton = this.createControlButton(this.dpToPx(38), "\u25a0");
      this.stopButton.setTextColor(-1767148);
      // Buttons are added in this order, which fixes their left-to-right order on screen.
      Iterable buttons = (Iterable) kotlin.collections.CollectionsKt.listOf(new TextView[]{this.shuffleButton, this.previousButton, this.playButton, this.nextButton, this.stopButton});
      Iterator iterator = buttons.iterator();

      while (iterator.hasNext()) {
         row.addView((TextView) iterator.next());
      }

      this.addView(row, new LinearLayout.LayoutParams(-1, -2));
   }

   /**
    * Makes a square text button, size by size in pixels (callers pass dpToPx values), with a
    * centered glyph (gravity 17) and the default color. It is focusable and clickable, and
    * FocusBackgroundListener(1) reacts to its focus changes.
    */
   public final TextView createControlButton(int size, String label) {
      TextView button = new TextView(this.getContext());
      button.setText(label);
      button.setTextSize(16.0F);
      button.setTextColor(-855638017);
      button.setGravity(17);
      button.setFocusable(true);
      button.setClickable(true);
      button.setLayoutParams(new LinearLayout.LayoutParams(size, size));
      button.setOnFocusChangeListener(new FocusBackgroundListener(1));
      return button;
   }

   /**
    * Converts dp to pixels by multiplying by the display density and truncating; e.g. at density
    * 1.5, 46 dp gives 69 px and 9 dp gives 13 px (13.5 cut down).
    */
   public final int dpToPx(int dp) {
      return (int) (dp * this.getResources().getDisplayMetrics().density);
   }
}
