/*
 * Contract for a bitmap transform identified by a string key.
 */
package app.image.transform;

import app.work.LaunchSyncJob;

import android.graphics.Bitmap;

public interface Transformation {
    String getKey();
    Bitmap transform(Bitmap input, LaunchSyncJob size);
}
