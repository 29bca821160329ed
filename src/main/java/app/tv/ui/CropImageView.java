/*
 * Image view that scales its drawable to cover the whole view and shifts it by a vertical bias,
 * recomputing the image matrix whenever the size or drawable changes.
 */
package app.tv.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class CropImageView
    extends ImageView
{
    public CropImageView(Context context)
    {
        super(context);
    }

    // Share of the vertical overflow kept above the view: 0 shows the top of the image, 1 the bottom.
    public float verticalBias;

    @Override
    public final void onSizeChanged(int i, int j, int k, int l)
    {
        super.onSizeChanged(i, j, k, l);
        updateImageMatrix();

    }

    @Override
    public final void setImageDrawable(Drawable drawable)
    {
        super.setImageDrawable(drawable);
        if (drawable != null)
        {
            // Posting delays the matrix update until after the current UI work, by which time the
            // view may have been given a size.
            post(this::updateImageMatrix);
        }
    }

    public final void updateImageMatrix()
    {
        Drawable drawable = getDrawable();
        if (drawable == null)
        {
            return;
        }
        float f = drawable.getIntrinsicWidth();
        float f1 = drawable.getIntrinsicHeight();
        float f2 = getWidth();
        float f3 = getHeight();
        // Any zero intrinsic or view dimension stops here and keeps the previous matrix, avoiding
        // infinite or undefined scale factors.
        if (f == 0f)
        {
            return;
        }
        if (f1 == 0f)
        {
            return;
        }
        if (f2 == 0f)
        {
            return;
        }
        if (f3 == 0f)
        {
            return;
        } else
        {
            // The larger ratio makes the image cover the view: a 1000x500 image in a 1920x600 view
            // scales by 1.92 to 1920x960, gets dx 0, and with bias 0.45 shifts up by 360*0.45=162
            // px.
            float f4 = Math.max(f2 / f, f3 / f1);
            Matrix matrix = new Matrix();
            matrix.setScale(f4, f4);
            matrix.postTranslate((f2 - (float)f * f4) / 2.0F, (f3 - (float)f1 * f4) * verticalBias);
            setImageMatrix(matrix);
            return;
        }
    }
}
