/*
 * Builds playlist requests with HLS pathway and throughput query parameters appended to the stored
 * playlist URI. It hands them to playlistLoader with refreshTask as the second argument. Before
 * requestPlaylist runs, the caller must set playlistUri, variantSelection and playlistLoader; each
 * is null-checked by getClass, which throws a NullPointerException. createLoadEvent is a static
 * helper that copies request fields, the load time and the byte count into an s_2.
 */
package app.hls;

import app.tv.ui.MultiDispatch;

import D3.F_2;

import H2.k;

import N2.s_2;

import R2.p_2;
import R2.r;

import app.player2.i_2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import com.google.common.collect.ImmutableMap;

import w2.J_2;

import z2.B_2;
import z2.m_2;

public final class HlsPlaylistRefresher {
  public final MultiDispatch dataSourceFactory;
  public final w2.F_2 mainHandler;
  public final J9.d_2 refreshTask;
  public p_2 playlistLoader;
  public w2.F_2 handlerWrapper;
  public boolean loadPending;
  public Uri playlistUri;
  public A.b_2 variantSelection;
  public F_2 timelineListener;
  public MediaSegment playlistInfo;

  public HlsPlaylistRefresher(final MultiDispatch dataSourceFactory) {
    this.dataSourceFactory = dataSourceFactory;
    this.refreshTask = new J9.d_2(20, this);
    Looper looper = J_2.w();
    // The handler is bound to the Looper returned by J_2.w() at construction time.
    this.mainHandler = new w2.F_2(new Handler(looper, null));
  }

  public static s_2 createLoadEvent(r request, long loadTimeMs, long bytesLoaded) {
    // Values a and b of the request, the load time, three fields of request.d and the byte count
    // are copied into the builder before it is wrapped.
    N2.r builder = new N2.r(request.a, request.b, loadTimeMs);
    B_2 settings = request.d;
    builder.f = settings.r;
    builder.g = settings.s;
    builder.c = bytesLoaded;
    builder.d = settings.q;
    return new s_2(builder);
  }

  public final void requestPlaylist() {
    i_2.z(this.loadPending);
    Uri baseUri = this.playlistUri;
    baseUri.getClass();
    Uri.Builder builder = baseUri.buildUpon();
    A.b_2 selection = this.variantSelection;
    selection.getClass();
    k variantInfo = (k) selection.q;
    // variantInfo.k is passed to the same check as loadPending before its l and c values are read.
    i_2.z(variantInfo.k);
    String pathway = variantInfo.l;
    // The throughput is the decimal string of variantInfo.c.c().
    String throughput = String.valueOf(variantInfo.c.c());
    r5.s_2.d("_HLS_pathway", pathway);
    r5.s_2.d("_HLS_throughput", throughput);
    ParamsAppend:
    {
    }
    ImmutableMap params = ImmutableMap.of("_HLS_pathway", pathway, "_HLS_throughput", throughput);
    // Query parameters are appended in sorted key order.
    for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
      builder.appendQueryParameter(entry.getKey(), entry.getValue());
    }
    // No extra request headers are sent.
    Map headers = Collections.emptyMap();
    Uri uri = builder.build();
    uri.getClass();
    m_2 spec = new m_2(uri, 0L, 1, null, headers, 0L, -1L, null, 0);
    r loaderRequest = new r(dataSourceFactory.n(), spec, 8, new S1.s_2(1));
    p_2 loader = this.playlistLoader;
    loader.getClass();
    // A null loader fails here, before anything is submitted.
    loader.d(loaderRequest, this.refreshTask, 0);
  }
}
