/*
 * Gives the supertype list for a function class descriptor by casting this.b, which must be a
 * FunctionClassDescriptor. Ordinal 0 yields h_2.n(descriptor, false), ordinal 1 yields
 * h_2.n(descriptor, true), and the two K kinds get an empty list.
 */
package app.types.builtins;

import kotlin.collections.EmptyList;

import androidx.leanback.transition.h_2;

import app.cache.key.k;

import java.util.List;

import app.ui.compose.s_2;

public final class FunctionClassSupertypes extends d9.h_2 {

    public FunctionClassSupertypes(k storageManager, y8.b_2 moduleDescriptorImpl) {
        super(storageManager, moduleDescriptorImpl);
    }

    @Override
    public final List h() {
        FunctionClassDescriptor functionClassDescriptor = (FunctionClassDescriptor) this.b;
        int ordinal = functionClassDescriptor.functionKind.ordinal();
        if (ordinal != 0) {
            return ordinal != 1 ? EmptyList.INSTANCE : s_2.C(h_2.n(functionClassDescriptor, true));
        }
        return s_2.C(h_2.n(functionClassDescriptor, false));
    }
}
