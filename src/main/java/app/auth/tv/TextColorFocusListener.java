/*
 * Restyles a TextView on focus change with solid backgrounds from
 * KeyboardStyles.createSolidBackground, passing the stored size along with each color.
 */
package app.auth.tv;

import android.view.View;
import android.widget.TextView;

import app.grid.KeyboardStyles;

import java.util.List;

public final class TextColorFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final TextView label;
    public final float size;

    public TextColorFocusListener(TextView textView, float f, int i) {
        this.kind = i;
        this.label = textView;
        this.size = f;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int i = this.kind;
        TextView textView = this.label;
        float f = this.size;
        // Kind 0 also switches the text color between -1 and -14498466. Kinds 1 and 2 change only
        // the background, each with its own pair of color values.
        switch (i) {
            case 0:
                // A new background drawable is created on every focus event rather than reused.
                textView.setBackground(hasFocus ? KeyboardStyles.createSolidBackground(-14498466, f) : KeyboardStyles.createSolidBackground(-15066578, f));
                textView.setTextColor(hasFocus ? -1 : -14498466);
                return;
            case 1:
                List list = TvSignUpFragment.hints;
                textView.setBackground(KeyboardStyles.createSolidBackground(hasFocus ? -1767148 : -11184811, f));
                return;
            default:
                List list2 = TvSignUpFragment.hints;
                textView.setBackground(KeyboardStyles.createSolidBackground(hasFocus ? -14013874 : -15066578, f));
                return;
        }
    }
}
