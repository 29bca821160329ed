/*
 * Adapts TLS socket setup to Android. At construction it keeps only the socket providers that are
 * usable on this device, in listed order. Protocol setup and selected-protocol lookup go to the
 * first provider that accepts the socket. Cleartext permission comes from the platform's network
 * security policy.
 */
package app.net.tls

import O9.n_2
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import k5.e_2
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class AndroidPlatform : n_2() {
    /**
     * The first entry exists only when e_2.N() is true on API level Q or newer. Nulls are dropped,
     * and then only providers whose c() is true are kept.
     */
    val supportedProviders: List<P9.n_2> = listOf(
        if (e_2.N() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) P9.a_2() else null,
        P9.m_2(P9.f_2.f),
        P9.m_2(P9.k.a),
        P9.m_2(P9.h_2.a),
    ).filterNotNull().filter { it.c() }

    /**
     * Returns P9.b_2 when the platform can wrap the trust manager in X509TrustManagerExtensions.
     * If the wrapper throws IllegalArgumentException, it returns S9.a_2 built from
     * c(trustManager).
     */
    override fun b(trustManager: X509TrustManager): i8.a_2 {
        val trustManagerExtensions: X509TrustManagerExtensions? = try {
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null // Not supported.
        }
        return trustManagerExtensions?.let { P9.b_2(trustManager, trustManagerExtensions) }
            ?: S9.a_2(c(trustManager))
    }

    override fun d(sslSocket: SSLSocket, hostname: String?, protocols: List<*>) {
        // If no provider accepts the socket, the socket is left unconfigured.
        supportedProviders.firstOrNull { it.a(sslSocket) }?.d(sslSocket, hostname, protocols)
    }

    override fun f(sslSocket: SSLSocket): String? {
        // Null when no provider accepts the socket.
        return supportedProviders.firstOrNull { it.a(sslSocket) }?.b(sslSocket)
    }

    override fun h(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object {
        @JvmField
        val alpnSupported = e_2.N() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}
