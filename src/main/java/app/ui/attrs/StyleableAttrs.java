/*
 * A fixed table of twelve resource attribute ids, shared as one public static array.
 */
package app.ui.attrs;

public abstract class StyleableAttrs {

    public static final int[] ids = {
            16842948, 16842987, 16842993,
            2130969084, 2130969085, 2130969086,
            2130969087, 2130969088, 2130969317,
            2130969673, 2130969768, 2130969785
    };
}
