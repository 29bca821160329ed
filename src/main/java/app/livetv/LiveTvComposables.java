package app.livetv;

/**
 * Built once at class load, so every screen reuses these two holders.
 */
public abstract class LiveTvComposables {
    public static final q0.d_2 entendidoButton = new q0.d_2(EntendidoButtonContent.INSTANCE, false, -427383954);
    public static final q0.d_2 liveTvTitle = new q0.d_2(LiveTvTitleContent.INSTANCE, false, 204402631);
}
