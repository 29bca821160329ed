/*
 * Creates two static d_2 values at class load, one around OfflineBannerContent.INSTANCE and one
 * around AnimatedVisibilityContent.instance, each with its own fixed integer.
 */
package app.ui.offline;

import q0.d_2;

public abstract class OfflineBannerLambdas {
    public static final d_2 offlineBannerLambda = new d_2(OfflineBannerContent.INSTANCE, false, -123417625);
    public static final d_2 fallbackLambda = new d_2(AnimatedVisibilityContent.instance, false, -586269748);
}
