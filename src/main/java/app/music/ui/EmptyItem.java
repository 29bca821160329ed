/*
 * Stateless ListItem2 subtype held as one shared INSTANCE; ViewTypeResolver maps it to 5.
 */
package app.music.ui;

public final class EmptyItem extends ListItem2 {
    public static final EmptyItem INSTANCE = new EmptyItem();
}
