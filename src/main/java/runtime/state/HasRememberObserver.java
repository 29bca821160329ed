/*
 * Exposes the RememberObserver that an object carries, as ObserverHolder does.
 */
package runtime.state;

public interface HasRememberObserver {
    RememberObserver getObserver();
}
