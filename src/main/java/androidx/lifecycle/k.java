/*
 * StateProvider implementation that adds no members of its own.
 */
package androidx.lifecycle;

import save.StateProvider;

public final class k implements StateProvider {
}
