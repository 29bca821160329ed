/*
 * Reports whether something is ready, as one boolean query with no arguments.
 */
package runtime.state;

public interface ReadyCheck {
    boolean isReady();
}
