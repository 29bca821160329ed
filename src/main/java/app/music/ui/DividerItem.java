package app.music.ui;

/**
 * Shared instance. It is not among ViewTypeResolver's special cases, so it gets 1.
 */
public final class DividerItem extends HubListItem {
    public static final DividerItem INSTANCE = new DividerItem();
}
