/*
 * Builds a station bar in code: a thin divider above a row. The row holds a rounded logo, a
 * single-line bold name that fills the free width, and square play and stop buttons. The bar
 * starts gone. StationDisplayCollector later fills the logo and name and sets visibility, and the
 * hidden flag keeps it gone.
 */
package app.home;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branodor.features.radio.data.model.RadioStationModel;

public final class StationItemView extends LinearLayout {
    /**
     * When true, the bar stays gone even with a station. It is read when a new station value
     * arrives, not when the flag is set.
     */
    public boolean hidden;
    /**
     * Last station received, or null when none is shown.
     */
    public RadioStationModel station;
    public final ImageView logo;
    public final TextView nameView;
    public final TextView playButton;
    public final TextView stopButton;

    public StationItemView(Context context) {
        super(context);
        // 1 is LinearLayout.VERTICAL, and 8 below is View.GONE, so the bar takes no space until a
        // station is shown.
        setOrientation(1);
        setBackgroundColor(-16316646);
        setVisibility(8);
        View divider = new View(context);
        divider.setBackgroundColor(-1767148);
        // -1 is MATCH_PARENT, so the divider spans the full width at 2 dp tall.
        addView(divider, new LinearLayout.LayoutParams(-1, toDp(2)));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(0);
        // Gravity 16 centres the row's children vertically. The padding is 20 dp at the sides and
        // 9 dp at top and bottom.
        row.setGravity(16);
        row.setPadding(toDp(20), toDp(9), toDp(20), toDp(9));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        GradientDrawable background = new GradientDrawable();
        // Shape 0 is a rectangle; the corner radius rounds it.
        background.setShape(0);
        background.setCornerRadius((float) toDp(6));
        background.setColor(-15066578);
        image.setBackground(background);
        // Clipping to the background outline makes the logo image follow the rounded corners.
        image.setClipToOutline(true);
        image.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        this.logo = image;
        row.addView(this.logo, new LinearLayout.LayoutParams(toDp(46), toDp(46)));
        View logoSpacer = new View(getContext());
        // Fixed 14 dp gap between logo and name; its 1 px height does not affect the row's height.
        logoSpacer.setLayoutParams(new LinearLayout.LayoutParams(toDp(14), 1));
        row.addView(logoSpacer);
        LinearLayout block = new LinearLayout(context);
        block.setOrientation(1);
        TextView text = new TextView(context);
        text.setTextColor(-1);
        text.setTextSize(14.0f);
        text.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, 1));
        text.setMaxLines(1);
        // Long names are cut to one line ending in an ellipsis.
        text.setEllipsize(TextUtils.TruncateAt.END);
        this.nameView = text;
        block.addView(this.nameView, new LinearLayout.LayoutParams(-1, -2));
        // Width 0 with weight 1 gives the name block whatever width the logo, spacers and buttons
        // leave.
        row.addView(block, new LinearLayout.LayoutParams(0, -2, 1.0f));
        View buttonSpacer = new View(getContext());
        buttonSpacer.setLayoutParams(new LinearLayout.LayoutParams(toDp(16), 1));
        row.addView(buttonSpacer);
        // Play is 46 dp square with a larger glyph. Stop below is 38 dp square.
        TextView play = createButton(toDp(46), "▶");
        play.setTextSize(22.0f);
        this.playButton = play;
        TextView stop = createButton(toDp(38), "■");
        stop.setTextColor(-1767148);
        this.stopButton = stop;
        row.addView(this.playButton);
        row.addView(this.stopButton);
        addView(row, new LinearLayout.LayoutParams(-1, -2));
    }

    /**
     * Shared button factory. It makes a centred (gravity 17), focusable, clickable label of size
     * by size pixels. A FocusBackgroundListener of kind 0 is attached as its focus-change
     * listener.
     */
    public final TextView createButton(int size, String label) {
        TextView button = new TextView(getContext());
        button.setText(label);
        button.setTextSize(16.0f);
        button.setTextColor(-855638017);
        button.setGravity(17);
        button.setFocusable(true);
        button.setClickable(true);
        button.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        button.setOnFocusChangeListener(new FocusBackgroundListener(0));
        return button;
    }

    /**
     * Converts dp to pixels by the display density and truncates. For example, 46 at density 2.0
     * gives 92, and at 1.5 gives 69.
     */
    public final int toDp(int value) {
        return (int) (((float) value) * getResources().getDisplayMetrics().density);
    }
}
