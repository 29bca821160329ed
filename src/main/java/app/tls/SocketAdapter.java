/*
 * Contract for adapters that report whether they are supported, match an SSLSocket, read its
 * selected protocol and take a socket, string and list through d.
 */
package app.tls;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException;

    boolean isSupported();

    boolean matchesSocket(SSLSocket socket);

    void d(SSLSocket socket, String str, List list) throws IOException, NoSuchMethodException;
}
