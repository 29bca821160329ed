/*
 * Builds twelve static o_2 descriptors once, when the class is first used, and hands all of them
 * to a caller-supplied registry. Each one pairs a containing default object with a default value,
 * a number, a Q_2 field type and a value class. Eight attach a g_2 message value at number 150 to
 * different containers. G_2.J also gets g_2 values at 152 and 153 and a d_2 value at 151. C_2.z
 * gets an Integer value at 151.
 */
package app.extensions;

import O8.C_2;
import O8.G_2;
import O8.W_2;
import O8.Z;
import O8.d_2;
import O8.g_2;
import O8.j_2;
import O8.l;
import O8.t_2;
import O8.y_2;

import U8.O_2;
import U8.Q_2;
import U8.i_2;
import U8.o_2;
import U8.p_2;

public abstract class ExtensionDescriptors {
    public static final o_2 intExtension;
    public static final o_2 jMessageExtension;
    public static final o_2 lMessageExtension;
    public static final o_2 yMessageExtension;
    public static final o_2 gExtension150;
    public static final o_2 gExtension152;
    public static final o_2 gExtension153;
    public static final o_2 nestedMessageExtension;
    public static final o_2 tMessageExtension;
    public static final o_2 zMessageExtension;
    public static final o_2 qMessageExtension;
    public static final o_2 wMessageExtension;

    static {
        // Built through p_2.h rather than p_2.g, with 0 as the default, INT32 as the type and
        // Integer as the value class.
        intExtension = p_2.h(C_2.z, 0, null, 151, Q_2.INT32, Integer.class);
        j_2 jMessage = j_2.Y;
        g_2 messageDefault = g_2.v;
        O_2 messageType = Q_2.MESSAGE;
        jMessageExtension = p_2.g(jMessage, messageDefault, 150, messageType, g_2.class);
        lMessageExtension = p_2.g(l.x, messageDefault, 150, messageType, g_2.class);
        yMessageExtension = p_2.g(y_2.J, messageDefault, 150, messageType, g_2.class);
        G_2 gMessage = G_2.J;
        gExtension150 = p_2.g(gMessage, messageDefault, 150, messageType, g_2.class);
        // 152 and 153 reuse the G_2.J container from the line above, so that object ends up with
        // four descriptors: 150, 151, 152 and 153.
        gExtension152 = p_2.g(gMessage, messageDefault, 152, messageType, g_2.class);
        gExtension153 = p_2.g(gMessage, messageDefault, 153, messageType, g_2.class);
        d_2 nestedDefault = d_2.E;
        // Passes d_2.E twice, in the default-value and the following slot, unlike the g_2
        // descriptors.
        nestedMessageExtension = p_2.h(gMessage, nestedDefault, nestedDefault, 151, messageType, d_2.class);
        tMessageExtension = p_2.g(t_2.v, messageDefault, 150, messageType, g_2.class);
        zMessageExtension = p_2.g(Z.A, messageDefault, 150, messageType, g_2.class);
        qMessageExtension = p_2.g(O8.Q_2.I, messageDefault, 150, messageType, g_2.class);
        wMessageExtension = p_2.g(W_2.B, messageDefault, 150, messageType, g_2.class);
    }

    /**
     * Adds all twelve descriptors through registry.a. Referencing this class runs the static block
     * first, so every field is set before it is added.
     */
    public static void registerExtensions(i_2 registry) {
        registry.a(intExtension);
        registry.a(jMessageExtension);
        registry.a(lMessageExtension);
        registry.a(yMessageExtension);
        registry.a(gExtension150);
        registry.a(gExtension152);
        registry.a(gExtension153);
        registry.a(nestedMessageExtension);
        registry.a(tMessageExtension);
        registry.a(zMessageExtension);
        registry.a(qMessageExtension);
        registry.a(wMessageExtension);
    }
}
