/*
 * Supplies the type-constructor view of a FunctionClassDescriptor. Its supertype computation picks
 * class ids from the descriptor's function kind and looks each one up in the descriptor's module.
 * It builds one supertype per id, with arguments taken from the descriptor's own parameters. The
 * other overrides mostly hand back the wrapped descriptor or its data.
 */
package app.types.builtins;

import D2.U_2;

import T7.q_2;
import T7.r;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import k9.I_2;
import k9.Q_2;

import app.ui.compose.s_2;

import s8.n_2;

import v8.L_2;
import v8.N_2;
import v8.u_2;
import v8.w_2;

import y8.z_2;

public final class BuiltinClassDescriptor extends k9.b_2 {

    public final FunctionClassDescriptor classDescriptor;

    public BuiltinClassDescriptor(FunctionClassDescriptor functionClassDescriptor) {
        super(functionClassDescriptor.storageManager);
        this.classDescriptor = functionClassDescriptor;
    }

    @Override
    public final Collection b() {
        Iterable iterable;
        FunctionClassDescriptor functionClassDescriptor = this.classDescriptor;
        // Ordinals follow FunctionClassKind's declaration order: 0 Function, 1 SuspendFunction, 2
        // KFunction, 3 KSuspendFunction; any other ordinal throws U_2.
        int ordinal = functionClassDescriptor.functionKind.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                iterable = s_2.C(FunctionClassDescriptor.functionClassId);
            } else {
                int arity = functionClassDescriptor.arity;
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        iterable = s_2.D(new T8.b_2[]{FunctionClassDescriptor.kFunctionClassId, new T8.b_2(n_2.e, FunctionClassKind.SuspendFunction.nameWithArity(arity))});
                    } else {
                        throw new U_2(0);
                    }
                } else {
                    // For KFunction with arity 2 this adds a second id under n_2.j named
                    // Function2; the KSuspendFunction branch does the same with n_2.e and
                    // SuspendFunction2.
                    iterable = s_2.D(new T8.b_2[]{FunctionClassDescriptor.kFunctionClassId, new T8.b_2(n_2.j, FunctionClassKind.Function.nameWithArity(arity))});
                }
            }
        } else {
            iterable = s_2.C(FunctionClassDescriptor.functionClassId);
        }
        w_2 moduleDescriptor = ((z_2) functionClassDescriptor.container).p_4();
        ArrayList arrayList = new ArrayList(r.P(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            T8.b_2 classId = (T8.b_2) it.next();
            // Every id must resolve in the module; a missing one aborts the whole computation with
            // IllegalStateException rather than being skipped.
            v8.e_2 findClass = u_2.d(moduleDescriptor, classId);
            if (findClass != null) {
                List parameters = findClass.K().getParameters();
                Iterable parameters2 = functionClassDescriptor.parameters;
                // q_2.F0 receives the found class's parameter count together with this
                // descriptor's parameters, and each resulting parameter is wrapped in Q_2 from its
                // i() value.
                Iterable parameters3 = q_2.F0(parameters.size(), parameters2);
                ArrayList arrayList2 = new ArrayList(r.P(parameters3, 10));
                Iterator it2 = parameters3.iterator();
                while (it2.hasNext()) {
                    v8.g_2 parameter = (N_2) it2.next();
                    arrayList2.add(new Q_2(parameter.i()));
                }
                I_2.q.getClass();
                arrayList.add(k9.d_2.q(I_2.r, findClass, arrayList2));
            } else {
                throw new IllegalStateException(("Built-in class " + classId + " not found").toString());
            }
        }
        return q_2.J0(arrayList);
    }

    @Override
    public final L_2 d() {
        return L_2.r;
    }

    @Override
    public final List getParameters() {
        // Returns the descriptor's own list, not a copy.
        return this.classDescriptor.parameters;
    }

    @Override
    public final v8.e_2 i_4() {
        // Both i_4 and n hand back the same wrapped descriptor.
        return this.classDescriptor;
    }

    @Override
    public final boolean m() {
        return true;
    }

    @Override
    public final v8.g_2 n() {
        return this.classDescriptor;
    }

    @Override
    public final String toString() {
        return this.classDescriptor.toString();
    }
}
