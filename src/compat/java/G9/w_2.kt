// Compat: stands for okhttp3.OkHttpClient.Builder as the minified MediaSourceBuilder fills it field by field
// (its fields are internal): a = dispatcher, b = connectionPool, c/d = interceptors/networkInterceptors,
// e = eventListenerFactory, f = retryOnConnectionFailure, g = authenticator, h/i = followRedirects/
// followSslRedirects, j = cookieJar, k_2 = cache, l = dns, m = proxy, n = proxySelector, o = proxyAuthenticator,
// p = socketFactory, q/r = sslSocketFactory/x509TrustManager, s = connectionSpecs, t = protocols,
// u = hostnameVerifier, v = certificatePinner, w = certificateChainCleaner (OkHttp derives it again from the
// trust manager), x/y/z = call/connect/read timeout in ms. a(seconds) is the one-argument timeout setter R8
// left (the TimeUnit.SECONDS argument folded away); taken here as readTimeout, which is a guess.
// build() hands everything to the real builder.
package G9

import java.net.Proxy
import java.net.ProxySelector
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.ConnectionPool
import okhttp3.ConnectionSpec
import okhttp3.CookieJar
import okhttp3.Dispatcher
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.internal.tls.CertificateChainCleaner

class w_2 {
    @JvmField var a: Dispatcher = Dispatcher()
    @JvmField var b: ConnectionPool = ConnectionPool()
    @JvmField val c: MutableList<Interceptor> = ArrayList()
    @JvmField val d: MutableList<Interceptor> = ArrayList()
    @JvmField var e: EventListener.Factory? = null
    @JvmField var f: Boolean = true
    @JvmField var g: Authenticator = Authenticator.NONE
    @JvmField var h: Boolean = true
    @JvmField var i: Boolean = true
    @JvmField var j: CookieJar = CookieJar.NO_COOKIES
    @JvmField var k_2: Cache? = null
    @JvmField var l: Dns = Dns.SYSTEM
    @JvmField var m: Proxy? = null
    @JvmField var n: ProxySelector? = null
    @JvmField var o: Authenticator = Authenticator.NONE
    @JvmField var p: SocketFactory = SocketFactory.getDefault()
    @JvmField var q: SSLSocketFactory? = null
    @JvmField var r: X509TrustManager? = null
    @JvmField var s: List<ConnectionSpec> = emptyList()
    @JvmField var t: List<Protocol> = emptyList()
    @JvmField var u: HostnameVerifier? = null
    @JvmField var v: CertificatePinner = CertificatePinner.DEFAULT
    @JvmField var w: CertificateChainCleaner? = null
    @JvmField var x: Int = 0
    @JvmField var y: Int = 10_000
    @JvmField var z: Int = 10_000

    fun a(seconds: Long) {
        z = TimeUnit.SECONDS.toMillis(seconds).toInt()
    }

    fun build(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .dispatcher(a)
            .connectionPool(b)
            .retryOnConnectionFailure(f)
            .authenticator(g)
            .followRedirects(h)
            .followSslRedirects(i)
            .cookieJar(j)
            .cache(k_2)
            .dns(l)
            .proxy(m)
            .proxyAuthenticator(o)
            .socketFactory(p)
            .certificatePinner(v)
            .callTimeout(x.toLong(), TimeUnit.MILLISECONDS)
            .connectTimeout(y.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(z.toLong(), TimeUnit.MILLISECONDS)
        builder.interceptors().addAll(c)
        builder.networkInterceptors().addAll(d)
        e?.let { builder.eventListenerFactory(it) }
        n?.let { builder.proxySelector(it) }
        val sslFactory = q
        val trustManager = r
        if (sslFactory != null && trustManager != null) builder.sslSocketFactory(sslFactory, trustManager)
        if (s.isNotEmpty()) builder.connectionSpecs(s)
        if (t.isNotEmpty()) builder.protocols(t)
        u?.let { builder.hostnameVerifier(it) }
        return builder.build()
    }
}
