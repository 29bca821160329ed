/*
 * Holds a callback, an attached flag, a parent and a u4.n_2 built with this holder.
 */
package app.ui.pointer;

public final class PointerInputStateHolder implements w0.o_2 {
    public F8.a_2 callback;
    public boolean isAttached;
    public final u4.n_2 nodeRegistration = new u4.n_2(this);
    public PointerInputParent parent;

}
