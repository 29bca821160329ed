/*
 * A stateless Result, shared through the single static instance.
 */
package app.player.state;

public final class DefaultState implements Result {
    public static final DefaultState instance = new DefaultState();
}
