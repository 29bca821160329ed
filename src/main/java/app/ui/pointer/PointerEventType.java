/*
 * C.c_2 subtype with one shared instance, Unknown, built from a null string and 1.
 */
package app.ui.pointer;

public final class PointerEventType extends C.c_2 {
    public static final PointerEventType Unknown = new PointerEventType(null, 1);

    public PointerEventType(String str, int i) {
        super(str, i);
    }
}
