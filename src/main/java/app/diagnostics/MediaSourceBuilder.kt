/*
 * Builds media sources from a video URL, an optional content id and external subtitles. The
 * constructor makes its own client by copying every field of the client passed in and then
 * overriding two settings. It wraps that client in a data source that also receives an
 * IdleGapNotifier holding this builder. It then creates two factories: one over a source given
 * both simpleCache and that data source, and one over the data source alone. createMediaSource2
 * assembles a media item and sends it to the cached factory only when a content id is given.
 */
package app.diagnostics

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import G9.CallHolder
import N2.a_2
import N2.o_2
import com.google.common.collect.ImmutableList
import t2.A_2
import t2.C_2
import t2.D_2
import t2.E_2
import t2.F_2
import t2.G_2
import t2.H_2
import t2.J_2
import t2.K_2
import t2.L_2
import t2.O_2
import t2.S_2
import java.util.Collections

class MediaSourceBuilder(
    context: Context,
    okHttpClient: G9.x_2,
    simpleCache: A2.w_2,
    diagnostico: DiagnosticsReporter
) {
    val diagnostics: DiagnosticsReporter
    val cachedMediaSourceFactory: o_2
    val mediaSourceFactory: o_2
    val httpClient: G9.x_2
    val handler: Handler

    init {
        // Set before this builder escapes to IdleGapNotifier further down, because a
        // ConnectionNoticeTask built from this builder reads diagnostics when it runs.
        diagnostics = diagnostico
        val b = G9.w_2()
        b.a = okHttpClient.p
        b.b = okHttpClient.q
        b.c.addAll(okHttpClient.r)
        b.d.addAll(okHttpClient.s)
        b.e = okHttpClient.t
        b.f = okHttpClient.u
        b.g = okHttpClient.v
        b.h = okHttpClient.w
        b.i = okHttpClient.x
        b.j = okHttpClient.y
        b.k_2 = okHttpClient.z
        b.l = okHttpClient.A
        b.m = okHttpClient.B
        b.n = okHttpClient.C
        b.o = okHttpClient.D
        b.p = okHttpClient.E
        b.q = okHttpClient.F
        b.r = okHttpClient.G
        b.s = okHttpClient.H
        b.t = okHttpClient.I
        b.u = okHttpClient.J
        b.v = okHttpClient.K
        b.w = okHttpClient.L
        b.x = okHttpClient.M
        b.y = okHttpClient.N
        b.z = okHttpClient.O
        // Once every field has been copied from okHttpClient, these two lines replace settings, so
        // httpClient differs from it here; b.b, copied at the top, is overwritten.
        b.a(20L)
        b.b = CallHolder(16)
        httpClient = G9.x_2(b)
        handler = Handler(Looper.getMainLooper())
        val fuenteHttp = u4.c_2(17, u4.c_2(httpClient), IdleGapNotifier(this))
        val httpDS = u4.l(context, fuenteHttp)
        val fuente = A2.d_2(0).apply {
            q = simpleCache
            s = httpDS
            p = 2
        }

        cachedMediaSourceFactory = o_2(context).apply {
            this.b = fuente
            // al cambiar la fuente de datos se descartan las fábricas ya creadas
            val delegates = a
            // The comparison is by identity, so the cleared collections are emptied only when a
            // different source object is installed; setting the same object again keeps them.
            if (fuente !== delegates.f) {
                delegates.f = fuente
                delegates.d.clear()
                delegates.e.clear()
            }
            f(d2.c_2(26))
        }
        mediaSourceFactory = o_2(context).apply {
            this.b = httpDS
            val delegates = a
            if (httpDS !== delegates.f) {
                delegates.f = httpDS
                delegates.d.clear()
                delegates.e.clear()
            }
            f(d2.c_2(26))
        }

    }

fun createMediaSource2(videoUrl: String, contentId: String?, subs: List<ExternalSubtitle>): a_2 {
    val subtitleList = subs.map { sub ->

           val k = J_2(Uri.parse(sub.url))
           k.b = S_2.n(sub.mimeType)
           k.c = sub.language
           k.f = sub.label
           // indicador de selección: 2 si el subtítulo es forzado
           k.d = if (sub.forced) 2 else 0
        K_2(k)

    }

    // These parts are fresh and default-built; only uri, cacheKey and the subtitle list come from
    // the arguments.
    val acc = A_2()
    val aop = W3.a_2()
    val list2 = Collections.emptyList<Any>()

    val emptyImmutable = ImmutableList.of<Any>()
    val configBuilder = E_2()
    val i = H_2.d

    val uri = Uri.parse(videoUrl)
    val subtitulos = ImmutableList.copyOf(subtitleList)
    // con contentId la clave de caché combina la URL y el identificador
    val cacheKey = if (contentId != null) "$videoUrl|$contentId" else null
    a7.i_2.z(aop.e == null || aop.d != null)

  val g =  if (uri != null) {
      G_2(uri, null, if (aop.d != null) D_2(aop) else null, null, list2, cacheKey, subtitulos,
          -9223372036854775807L)
    } else null

    val item = L_2("", C_2(acc), g, F_2(configBuilder), O_2.M, i)
    // This is the same test as for the cache key. With contentId "7" and videoUrl "v.mp4", the key
    // is "v.mp4|7" and the item goes to the factory whose source was given simpleCache. With null,
    // cacheKey is null and the uncached factory is used.
    if (contentId != null) {
        return cachedMediaSourceFactory.d(item)
    }
        return mediaSourceFactory.d(item)

}



}
