/*
 * Stateless ListItem2 subtype exposed as one shared INSTANCE with no fields.
 */
package app.music.ui;

public final class DividerItem extends ListItem2 {
    public static final DividerItem INSTANCE = new DividerItem();
}
