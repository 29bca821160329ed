/*
 * Recognises sockets by runtime class name and builds an f_2 adapter from the socket class's
 * ancestor whose simple name is OpenSSLSocketImpl. Call a before b, because b throws when no such
 * ancestor exists.
 */
package app.tls;

import javax.net.ssl.SSLSocket;

import app.util.ComposeHash;

public final class ConscryptSocketAdapterFactory implements l {
    @Override
    public final boolean a(SSLSocket socket) {
        // The check uses only the class name string and the package prefix, with false as the
        // first argument to v9.l.U.
        return v9.l.U(false, socket.getClass().getName(), "com.google.android.gms.org.conscrypt.");
    }

    @Override
    public final SocketAdapter b(SSLSocket socket) throws NoSuchMethodException {
        Class cls = socket.getClass();
        Class superclass = cls;
        // Walk up the hierarchy until the OpenSSLSocketImpl class is found
        while (!superclass.getSimpleName().equals("OpenSSLSocketImpl")) {
            superclass = superclass.getSuperclass();
            if (superclass == null) {
                // Thrown after walking past Object, so getSuperclass returned null. The message
                // includes the socket's own class.
                throw new AssertionError(ComposeHash.concat(cls, "No OpenSSLSocketImpl superclass of socket of type "));
            }
        }
        // The adapter gets the matched ancestor class, not the socket's concrete class.
        return new f_2(superclass);
    }
}
