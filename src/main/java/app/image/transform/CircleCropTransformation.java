/*
 * Crops a bitmap to a circle whose diameter is the source's shorter side, centered on the source:
 * a filled disk is drawn first, then the source over it with SRC_IN.
 */
package app.image.transform;

import app.work.LaunchSyncJob;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class CircleCropTransformation implements Transformation {

    public final String key = CircleCropTransformation.class.getName();

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final Bitmap transform(Bitmap src, LaunchSyncJob size) {
        Paint paint = new Paint(3);
        int d = Math.min(src.getWidth(), src.getHeight());
        float r = d / 2.0f;
        Bitmap.Config config = src.getConfig();
        Bitmap.Config c = config == null ? Bitmap.Config.ARGB_8888 : config;
        Bitmap bitmap = Bitmap.createBitmap(d, d, c);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawCircle(r, r, r, paint);
        // Only the pixels inside the drawn circle keep the source image
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // For a 200x100 source, d is 100 and r is 50, so the source is drawn at x = -50, y = 0 and
        // its middle 100 columns remain.
        canvas.drawBitmap(src, r - (src.getWidth() / 2.0f), r - (src.getHeight() / 2.0f), paint);
        return bitmap;
    }

    @Override
    public final boolean equals(Object obj) {
        // Every instance equals every other, matching the fixed class-name key and the constant
        // hash.
        return obj instanceof CircleCropTransformation;
    }

    @Override
    public final int hashCode() {
        return CircleCropTransformation.class.hashCode();
    }
}
