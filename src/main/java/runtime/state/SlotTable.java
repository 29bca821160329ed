/*
 * Operations for editing a tree of nodes around a current position: inserting, moving, removing,
 * clearing and stepping down or up.
 */
package runtime.state;

public interface SlotTable {
    default void apply(kotlin.jvm.functions.Function2 block, Object receiver) {
        // The current node is passed first and the receiver second.
        block.invoke(getCurrent(), receiver);
    }

    void clear();

    void down(Object node);

    Object getCurrent();

    void insertBottomUp(int index, Object instance);

    void insertTopDown(int index, Object instance);

    void move(int from, int to, int count);

    default void onBeginChanges() {}

    void remove(int index, int count);

    void up();
}
