/*
 * Builds a vertical row with a title text and a single-row horizontal grid of continue-watching
 * cards. The grid is wired to an adapter that starts with no items and an empty progress map.
 * Callers fill the row later through the public adapter field.
 */
package app.tv.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.compose.RowViewsKt;

public final class ContinueWatchingRow
    extends LinearLayout
{
    public ContinueWatchingRow(Context context)
    {
        super(context);
        // The adapter is emptied before the grid exists, so the grid below is given an adapter
        // with non-null lists and maps from the start.
        final ContinueWatchingAdapter adapter = new ContinueWatchingAdapter();
        adapter.setItems(kotlin.collections.CollectionsKt.emptyList());
        adapter.setProgressMap(kotlin.collections.MapsKt.emptyMap());
        this.adapter = adapter;
        setOrientation(1);
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        setClipChildren(false);
        addView(RowViewsKt.createTitleTextView(context, "Continuar viendo"));
        final DpadHorizontalGridView dpadHorizontalGridView = new DpadHorizontalGridView(context, null);
        // Row height is fixed at 185 dp converted to pixels, and the width matches the parent.
        dpadHorizontalGridView.setLayoutParams(new ViewGroup.LayoutParams(-1, RowViewsKt.dpToPxFromGroup(dpadHorizontalGridView, 185)));
        dpadHorizontalGridView.setNumRows(1);
        // Window alignment at 20% keeps the focused card about a fifth of the way in from the
        // start edge while scrolling.
        dpadHorizontalGridView.setWindowAlignmentOffsetPercent(20.0f);
        dpadHorizontalGridView.setItemAlignmentOffsetPercent(0.0f);
        dpadHorizontalGridView.setHorizontalSpacing(RowViewsKt.dpToPxFromGroup(dpadHorizontalGridView, 12));
        dpadHorizontalGridView.setAdapter(this.adapter);
        // Turning off padding and child clipping lets cards scroll through the 24 dp side padding
        // and draw past the grid edges instead of being cut off.
        dpadHorizontalGridView.setClipToPadding(false);
        dpadHorizontalGridView.setClipChildren(false);
        dpadHorizontalGridView.setBackgroundColor(0);
        final int dpToPxFromGroup = RowViewsKt.dpToPxFromGroup(dpadHorizontalGridView, 24);
        dpadHorizontalGridView.setPadding(dpToPxFromGroup, 0, dpToPxFromGroup, 0);
        this.addView(dpadHorizontalGridView);
    }

    public final ContinueWatchingAdapter adapter;
}
