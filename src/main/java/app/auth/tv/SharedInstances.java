/*
 * Two shared instances of this Slot subclass, exposed as DEFAULT and ALTERNATE.
 */
package app.auth.tv;

public final class SharedInstances extends Slot {
    public static final SharedInstances DEFAULT = new SharedInstances();
    public static final SharedInstances ALTERNATE = new SharedInstances();
}
