/*
 * Pairs a BlockingTask with an owner thread: setOwner exposes the protected
 * setExclusiveOwnerThread, run does nothing, and toString returns the task's own string.
 */
package app.tasks2;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class ThreadOwnedLock extends AbstractOwnableSynchronizer implements Runnable {
    public final BlockingTask state;

    public ThreadOwnedLock(BlockingTask state) {
        this.state = state;
    }

    public static void setOwner(ThreadOwnedLock lock, Thread thread) {
        lock.setExclusiveOwnerThread(thread);
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return this.state.toString();
    }
}
