// Compat: stands for okhttp3.OkHttpClient as the minified MediaSourceBuilder reads and rebuilds it:
// x_2(client) wraps the app's client; p..O are its settings in the client's field order (p = dispatcher,
// q = connectionPool, r = interceptors, s = networkInterceptors, t = eventListenerFactory,
// u = retryOnConnectionFailure, v = authenticator, w = followRedirects, x = followSslRedirects, y = cookieJar,
// z = cache, A = dns, B = proxy, C = proxySelector, D = proxyAuthenticator, E = socketFactory,
// F = sslSocketFactory (null without TLS), G = x509TrustManager, H = connectionSpecs, I = protocols,
// J = hostnameVerifier, K = certificatePinner, L = certificateChainCleaner, M/N/O = call/connect/read timeout
// in ms); x_2(builder) = the private OkHttpClient(Builder) constructor, from the fields of G9.w_2.
// client is the real OkHttpClient.
package G9

import okhttp3.OkHttpClient

class x_2(@JvmField val client: OkHttpClient) {
    constructor(builder: w_2) : this(builder.build())

    val p get() = client.dispatcher
    val q get() = client.connectionPool
    val r get() = client.interceptors
    val s get() = client.networkInterceptors
    val t get() = client.eventListenerFactory
    val u get() = client.retryOnConnectionFailure
    val v get() = client.authenticator
    val w get() = client.followRedirects
    val x get() = client.followSslRedirects
    val y get() = client.cookieJar
    val z get() = client.cache
    val A get() = client.dns
    val B get() = client.proxy
    val C get() = client.proxySelector
    val D get() = client.proxyAuthenticator
    val E get() = client.socketFactory
    val F get() = if (client.x509TrustManager != null) client.sslSocketFactory else null
    val G get() = client.x509TrustManager
    val H get() = client.connectionSpecs
    val I get() = client.protocols
    val J get() = client.hostnameVerifier
    val K get() = client.certificatePinner
    val L get() = client.certificateChainCleaner
    val M get() = client.callTimeoutMillis
    val N get() = client.connectTimeoutMillis
    val O get() = client.readTimeoutMillis
}
