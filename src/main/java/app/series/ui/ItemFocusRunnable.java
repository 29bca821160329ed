/*
 * Runnable that makes one attempt to focus the item view at a fixed position of a
 * LinearLayoutManager, and posts no further retry when the view is absent.
 */
package app.series.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ItemFocusRunnable implements Runnable {
    /**
     * Only 0 is told apart from every other value, and both branches run the same lookup and focus
     * request.
     */
    public final int mode;
    public final LinearLayoutManager layoutManager;
    public final int position;

    public ItemFocusRunnable(LinearLayoutManager linearLayoutManager, int position, int mode) {
        this.mode = mode;
        this.layoutManager = linearLayoutManager;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                View itemView = this.layoutManager.findViewByPosition(this.position);
                // findViewByPosition returns null when the position is not laid out, for example
                // when it has scrolled off screen, and then nothing happens.
                if (itemView != null) {
                    itemView.requestFocus();
                    break;
                }
                break;
            default:
                View itemView2 = this.layoutManager.findViewByPosition(this.position);
                if (itemView2 != null) {
                    itemView2.requestFocus();
                    break;
                }
                break;
        }
    }
}
