// Stand-in for the app's backend server, written from the app's ApiService and DTOs: home sections,
// movies, series, progress, favourites, live TV, radio, music and playlists, and the media URLs
// (streams, downloads, subtitles, images) with the free/premium checks.
package com.branodor.stubs;

import static com.branodor.stubs.StubServer.Access.AUTH;
import static com.branodor.stubs.StubServer.Access.PUBLIC;
import static com.branodor.stubs.StubServer.o;
import static com.branodor.stubs.StubServer.ok;
import static com.branodor.stubs.Store.bool;
import static com.branodor.stubs.Store.num;
import static com.branodor.stubs.Store.str;

import com.branodor.stubs.StubServer.Fail;
import com.branodor.stubs.StubServer.Req;
import com.branodor.stubs.StubServer.Resp;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Registers the catalog routes on the StubServer, each handler reading the shared in-memory Store
 * (peliculas, series, canales, estaciones, artistas, canciones, playlists and the request's
 * profile) and building its JSON as nested maps through o(). Lookups such as movie, serie, episode
 * and ownPlaylist throw a 404 Fail before any other work, and prof throws a 400 when the account
 * has no profile. Playing changes shared counters: stream adds a view under the movie or series id
 * in st.vistas, which orders top10 and the vistas/populares sort, and each song stream or download
 * adds one to its artist's escuchas. saveProgress stamps each Progress with st.tick(), so
 * enProgreso and the series progress list can put the newest first. Access for free accounts goes
 * through st.movieAllowed, episodeAllowed, channelAllowed and radioAllowed, and the media bodies
 * are WAV and PNG bytes made by Media.
 */
final class CatalogApi {
  private CatalogApi() {}

  /** How long an episode's or a channel's file plays: short, so that an episode soon reaches its end. */
  private static final double VIDEO_SECONDS = 8;
  /** How long a movie's file (stream and download) plays: past the minute after which its detail offers Continuar. */
  private static final double MOVIE_SECONDS = 90;

  /** How long the file of the item labelled {@code label} plays: a movie's ("pelicula …") longer than the others. */
  private static double seconds(String label) {
    return label.startsWith("pelicula") ? MOVIE_SECONDS : VIDEO_SECONDS;
  }

  static void register(StubServer s) {
    Store st = s.store;

    // ------------------------------------------------------------ home
    s.on("GET", "/api/inicio/secciones", AUTH, r -> {
      List<Map<String, Object>> secs = new ArrayList<>(Store.list(st.seed, "inicio"));
      secs.sort(Comparator.comparingInt(m -> num(m, "orden")));
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> m : secs) {
        out.add(o("id", m.get("id"), "tipo", m.get("tipo"), "nombre", m.get("nombre"), "filtro", m.get("filtro"),
            "orden", num(m, "orden"), "limite", num(m, "limite")));
      }
      return o("data", out);
    });

    s.on("GET", "/api/inicio/top10", AUTH, r -> {
      List<Map<String, Object>> all = visible(r, st.peliculas.values());
      all.addAll(visible(r, st.series.values()));
      all.sort(Comparator.comparingInt((Map<String, Object> m) -> st.vistas.getOrDefault(str(m, "id"), 0)).reversed());
      List<Object> items = new ArrayList<>();
      for (int i = 0; i < Math.min(10, all.size()); i++) items.add(top10Item(st, r, all.get(i), "Top " + (i + 1)));
      return o("success", true, "items", items);
    });

    s.on("GET", "/api/inicio/recientes", AUTH, r -> {
      List<Map<String, Object>> all = visible(r, st.peliculas.values());
      all.addAll(visible(r, st.series.values()));
      all.sort(Comparator.comparingInt(CatalogApi::diasDesdeAgregado));
      List<Object> items = new ArrayList<>();
      for (Map<String, Object> m : all) {
        items.add(top10Item(st, r, m, isSerie(m) ? "Nueva temporada" : "Película nueva"));
      }
      return o("success", true, "items", items);
    });

    s.on("GET", "/api/config/hero-items", AUTH, r -> {
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> m : visible(r, st.peliculas.values())) if (bool(m, "destacado")) out.add(item(st, r, m));
      for (Map<String, Object> m : visible(r, st.series.values())) if (bool(m, "destacado")) out.add(item(st, r, m));
      return out;
    });

    // ------------------------------------------------------------ movies
    s.on("GET", "/api/peliculas", AUTH, r -> {
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> m : filtered(st, r, st.peliculas.values())) out.add(item(st, r, m));
      return o("data", out, "total", out.size());
    });
    s.on("GET", "/api/peliculas/favoritos", AUTH, r -> {
      List<Object> out = items(st, r, prof(r).favPeliculas, st.peliculas);
      return o("data", out, "total", out.size());
    });
    s.on("GET", "/api/peliculas/generos", AUTH, r -> o("data", Store.list(st.seed, "generos_peliculas")));
    s.on("GET", "/api/peliculas/en-progreso", AUTH, r -> o("data", enProgreso(st, r, false)));
    s.on("GET", "/api/peliculas/{id}", AUTH, r -> o("data", movieDetail(st, r, movie(st, r.p(0)))));
    s.on("POST", "/api/peliculas/{id}/favorito", AUTH, r -> toggle(prof(r).favPeliculas, movie(st, r.p(0))));
    s.on("GET", "/api/peliculas/{id}/progreso", AUTH, r -> {
      Map<String, Object> m = movie(st, r.p(0));
      Store.Progress p = prof(r).progreso.get("pel:" + r.p(0));
      return p == null ? o() : o("data", o("segundo", p.segundo, "completada", p.completado,
          "porcentaje", pct(p.segundo, num(m, "duracion_seg"))));
    });
    s.on("POST", "/api/peliculas/{id}/progreso", AUTH, r -> {
      movie(st, r.p(0));
      saveProgress(st, r, "pel:" + r.p(0), "completada");
      return ok();
    });
    s.on("GET", "/api/peliculas/{id}/resoluciones", AUTH, r -> {
      Map<String, Object> m = movie(st, r.p(0));
      if (!st.movieAllowed(r.acct, r.p(0))) throw StubServer.premiumRequired(st, r.acct);
      return resoluciones(r, m, r.base + "/api/peliculas/" + r.p(0) + "/stream", num(m, "duracion_seg"));
    });
    s.on("GET", "/api/peliculas/{id}/subtitulos", AUTH, r ->
        subtitulos(r, movie(st, r.p(0)), r.base + "/api/peliculas/" + r.p(0) + "/subtitulos/"));
    s.on("GET", "/api/peliculas/{id}/subtitulos/{lang}.vtt", AUTH, r ->
        StubServer.text("text/vtt; charset=utf-8", Media.vtt(str(movie(st, r.p(0)), "titulo"), r.p(1))));
    s.on("GET", "/api/peliculas/{id}/stream", AUTH, r -> {
      movie(st, r.p(0));
      return stream(st, r, "pelicula " + r.p(0), st.movieAllowed(r.acct, r.p(0)), r.p(0));
    });
    s.on("GET", "/api/peliculas/{id}/download", AUTH, r -> {
      movie(st, r.p(0));
      return download(st, r, "pelicula-" + r.p(0), st.movieAllowed(r.acct, r.p(0)));
    });

    // ------------------------------------------------------------ series
    s.on("GET", "/api/series", AUTH, r -> {
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> m : filtered(st, r, st.series.values())) out.add(item(st, r, m));
      return o("data", out, "total", out.size());
    });
    s.on("GET", "/api/series/favoritos", AUTH, r -> {
      List<Object> out = items(st, r, prof(r).favSeries, st.series);
      return o("data", out, "total", out.size());
    });
    s.on("GET", "/api/series/generos", AUTH, r -> o("data", Store.list(st.seed, "generos_series")));
    s.on("GET", "/api/series/en-progreso", AUTH, r -> o("data", enProgreso(st, r, true)));
    s.on("GET", "/api/series/{id}", AUTH, r -> o("data", serieDetail(st, r, serie(st, r.p(0)))));
    s.on("GET", "/api/series/{id}/progreso", AUTH, r -> {
      serie(st, r.p(0));
      List<Object> out = new ArrayList<>();
      String prefix = "ep:" + r.p(0) + ":";
      prof(r).progreso.entrySet().stream().filter(e -> e.getKey().startsWith(prefix))
          .sorted(Comparator.comparingLong((Map.Entry<String, Store.Progress> e) -> e.getValue().orden).reversed())
          .forEach(e -> {
            String[] k = e.getKey().split(":");
            Store.Progress p = e.getValue();
            out.add(o("serie_id", r.p(0), "temporada_numero", Integer.parseInt(k[2]),
                "episodio_numero", Integer.parseInt(k[3]), "segundo", p.segundo, "completado", p.completado,
                "actualizado_en", p.actualizado));
          });
      return o("data", out);
    });
    s.on("POST", "/api/series/{id}/favorito", AUTH, r -> toggle(prof(r).favSeries, serie(st, r.p(0))));
    String ep = "/api/series/{id}/temporadas/{t}/episodios/{e}";
    s.on("GET", ep + "/progreso", AUTH, r -> {
      episode(st, r);
      Store.Progress p = prof(r).progreso.get(epKey(r));
      return p == null ? o() : o("data", o("serie_id", r.p(0), "temporada_numero", r.pInt(1),
          "episodio_numero", r.pInt(2), "segundo", p.segundo, "completado", p.completado, "actualizado_en", p.actualizado));
    });
    s.on("POST", ep + "/progreso", AUTH, r -> {
      episode(st, r);
      saveProgress(st, r, epKey(r), "completado");
      return ok();
    });
    s.on("GET", ep + "/resoluciones", AUTH, r -> {
      Map<String, Object> e = episode(st, r);
      if (!st.episodeAllowed(r.acct, r.p(0), r.pInt(1), r.pInt(2))) throw StubServer.premiumRequired(st, r.acct);
      return resoluciones(r, serie(st, r.p(0)), r.base + epPath(r) + "/stream", num(e, "duracion_seg"));
    });
    s.on("GET", ep + "/subtitulos", AUTH, r -> {
      episode(st, r);
      return subtitulos(r, serie(st, r.p(0)), r.base + epPath(r) + "/subtitulos/");
    });
    s.on("GET", ep + "/subtitulos/{lang}.vtt", AUTH, r ->
        StubServer.text("text/vtt; charset=utf-8", Media.vtt(str(episode(st, r), "titulo"), r.p(3))));
    s.on("GET", ep + "/stream", AUTH, r -> {
      episode(st, r);
      return stream(st, r, "episodio " + epKey(r), st.episodeAllowed(r.acct, r.p(0), r.pInt(1), r.pInt(2)), r.p(0));
    });
    s.on("GET", ep + "/download", AUTH, r -> {
      episode(st, r);
      return download(st, r, "serie-" + r.p(0) + "-t" + r.p(1) + "-e" + r.p(2),
          st.episodeAllowed(r.acct, r.p(0), r.pInt(1), r.pInt(2)));
    });

    // ------------------------------------------------------------ live TV
    s.on("GET", "/api/tvenvivo/canales", AUTH, r -> {
      String buscar = r.q("buscar"), pais = r.q("pais"), seccion = r.q("seccion"), cat = r.q("categoria");
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> ch : sortedChannels(st)) {
        if (buscar != null && !norm(str(ch, "nombre")).contains(norm(buscar))) continue;
        if (pais != null && !pais.equalsIgnoreCase(str(ch, "pais"))) continue;
        if (seccion != null && !Set.of("envivo", "all", "todos").contains(seccion) && !seccion.equals(str(ch, "seccion"))) continue;
        if (cat != null && !cat.equals(str(ch, "categoria_id")) && !cat.equalsIgnoreCase(categoriaNombre(st, ch))) continue;
        out.add(channel(st, r, ch));
      }
      return o("data", out);
    });
    s.on("GET", "/api/tvenvivo/categorias", AUTH, r -> {
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> c : Store.list(Store.map(st.seed, "tv"), "categorias")) {
        long n = st.canales.values().stream().filter(ch -> str(c, "id").equals(str(ch, "categoria_id"))).count();
        out.add(o("id", c.get("id"), "nombre", c.get("nombre"), "icono", c.get("icono"), "total_canales", (int) n));
      }
      return o("data", out);
    });
    s.on("POST", "/api/tvenvivo/canales/{id}/favorito", AUTH, r -> toggle(prof(r).favCanales, channel(st, r.p(0))));
    s.on("GET", "/api/tvenvivo/favoritos", AUTH, r -> {
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> ch : sortedChannels(st)) if (prof(r).favCanales.contains(str(ch, "id"))) out.add(channel(st, r, ch));
      return o("data", out);
    });
    s.on("GET", "/api/tvenvivo/proxy/{id}", AUTH, r ->
        stream(st, r, "canal " + r.p(0), st.channelAllowed(r.acct, channel(st, r.p(0))), null));

    // ------------------------------------------------------------ radio
    s.on("GET", "/api/radio/estaciones", AUTH, r -> {
      String cat = r.q("categoria"), buscar = r.q("buscar");
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> e : st.estaciones.values()) {
        if (cat != null && !cat.equals(str(e, "categoria_id"))) continue;
        if (buscar != null && !norm(str(e, "nombre")).contains(norm(buscar))) continue;
        out.add(station(st, r, e));
      }
      return o("data", out);
    });
    s.on("GET", "/api/radio/categorias", AUTH, r -> {
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> c : Store.list(Store.map(st.seed, "radio"), "categorias")) {
        long n = st.estaciones.values().stream().filter(e -> str(c, "id").equals(str(e, "categoria_id"))).count();
        out.add(o("id", c.get("id"), "nombre", c.get("nombre"), "icono", c.get("icono"), "total_estaciones", (int) n));
      }
      return o("data", out);
    });
    s.on("GET", "/api/radio/favoritos", AUTH, r -> {
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> e : st.estaciones.values()) if (prof(r).favRadios.contains(str(e, "id"))) out.add(station(st, r, e));
      return o("data", out);
    });
    s.on("POST", "/api/radio/estaciones/{id}/favorito", AUTH, r -> {
      Map<String, Object> e = st.estaciones.get(r.p(0));
      if (e == null) throw StubServer.notFound("Estación");
      return toggle(prof(r).favRadios, e);
    });
    s.on("GET", "/api/radio/estaciones/{id}/stream", AUTH, r -> {
      Map<String, Object> e = st.estaciones.get(r.p(0));
      if (e == null) throw StubServer.notFound("Estación");
      if (!st.radioAllowed(r.acct, e)) throw StubServer.premiumRequired(st, r.acct);
      return StubServer.bytes("audio/wav", Media.wav("radio " + r.p(0), 0.5));
    });

    // ------------------------------------------------------------ music
    s.on("GET", "/api/musica/artistas", AUTH, r -> {
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> a : st.artistas.values()) out.add(artist(st, r, a));
      return o("artistas", out);
    });
    s.on("GET", "/api/musica/artistas/mas-escuchados", AUTH, r -> {
      List<Map<String, Object>> l = new ArrayList<>(st.artistas.values());
      l.sort(Comparator.comparingInt((Map<String, Object> a) -> num(a, "escuchas")).reversed());
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> a : l.subList(0, Math.min(10, l.size()))) out.add(artist(st, r, a));
      return o("artistas", out);
    });
    s.on("GET", "/api/musica/generos", AUTH, r -> o("generos", Store.list(Store.map(st.seed, "musica"), "generos")));
    s.on("GET", "/api/musica/artistas/{id}", AUTH, r -> o("artista", artist(st, r, artistOr404(st, r.p(0)))));
    s.on("GET", "/api/musica/artistas/{id}/canciones", AUTH, r -> {
      artistOr404(st, r.p(0));
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> c : st.canciones.values()) if (r.p(0).equals(str(c, "artista_id"))) out.add(song(st, r, c));
      return o("canciones", out);
    });
    s.on("GET", "/api/musica/favoritos", AUTH, r -> {
      String tipo = r.q("tipo");
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> f : prof(r).favMusica.values()) {
        if (tipo != null && !tipo.equals(f.get("tipo"))) continue;
        boolean cancion = "cancion".equals(f.get("tipo"));
        Map<String, Object> item = cancion ? st.canciones.get(str(f, "item_id")) : st.artistas.get(str(f, "item_id"));
        if (item == null) continue;
        String artistaId = cancion ? str(item, "artista_id") : str(item, "id");
        out.add(o("id", f.get("id"), "tipo", f.get("tipo"), "item_id", f.get("item_id"), "nombre", item.get("nombre"),
            "imagen", r.base + "/api/musica/imagen/artista/" + artistaId, "artista_id", artistaId,
            "artista", str(st.artistas.get(artistaId), "nombre"),
            "duracion_seg", cancion ? num(item, "duracion_seg") : null, "agregado_en", f.get("agregado_en")));
      }
      return o("favoritos", out);
    });
    s.on("POST", "/api/musica/favoritos", AUTH, r -> {
      String tipo = r.need("tipo"), itemId = r.need("item_id");
      if (!tipo.equals("cancion") && !tipo.equals("artista")) throw new Fail(400, "TIPO_INVALIDO", "tipo debe ser cancion o artista");
      if ((tipo.equals("cancion") ? st.canciones : st.artistas).get(itemId) == null) throw StubServer.notFound("Elemento");
      String key = tipo + ":" + itemId;
      if (prof(r).favMusica.containsKey(key)) throw new Fail(409, "YA_EXISTE", "Ya está en favoritos");
      prof(r).favMusica.put(key, o("id", st.newId("fav"), "tipo", tipo, "item_id", itemId, "agregado_en", Store.now()));
      return ok();
    });
    s.on("DELETE", "/api/musica/favoritos/{tipo}/{itemId}", AUTH, r -> {
      if (prof(r).favMusica.remove(r.p(0) + ":" + r.p(1)) == null) throw StubServer.notFound("Favorito");
      return ok();
    });
    s.on("GET", "/api/musica/buscar", AUTH, r -> {
      String q = r.q("q");
      List<Object> arts = new ArrayList<>(), songs = new ArrayList<>();
      if (q != null) {
        for (Map<String, Object> a : st.artistas.values()) {
          if (!norm(str(a, "nombre")).contains(norm(q))) continue;
          String url = r.base + "/api/musica/imagen/artista/" + a.get("id");
          arts.add(o("id", a.get("id"), "nombre", a.get("nombre"), "logo_url", url, "imagen", url,
              "total_canciones", songCount(st, str(a, "id"))));
        }
        for (Map<String, Object> c : st.canciones.values()) {
          String artista = str(st.artistas.get(str(c, "artista_id")), "nombre");
          if (!norm(str(c, "nombre")).contains(norm(q)) && !norm(artista).contains(norm(q))) continue;
          songs.add(o("id", c.get("id"), "nombre", c.get("nombre"), "artista_id", c.get("artista_id"), "artista", artista,
              "portada", r.base + "/api/musica/imagen/artista/" + c.get("artista_id")));
        }
      }
      return o("resultados", o("artistas", arts, "canciones", songs));
    });
    s.on("GET", "/api/musica/playlists", AUTH, r -> {
      List<Object> out = new ArrayList<>();
      for (Store.Playlist p : st.playlists.values()) if (p.profileId.equals(prof(r).id)) out.add(playlist(st, r, p));
      return o("playlists", out);
    });
    s.on("POST", "/api/musica/playlists", AUTH, r -> {
      Store.Playlist p = new Store.Playlist();
      p.nombre = playlistName(st, r, null);
      p.id = st.newId("pl");
      p.profileId = prof(r).id;
      p.descripcion = r.str("descripcion");
      p.creado = Store.now();
      st.playlists.put(p.id, p);
      return o("success", true, "id", p.id);
    });
    s.on("GET", "/api/musica/playlists/{id}", AUTH, r -> {
      Store.Playlist p = ownPlaylist(st, r);
      List<Object> songs = new ArrayList<>();
      for (String id : p.canciones) if (st.canciones.containsKey(id)) songs.add(song(st, r, st.canciones.get(id)));
      return o("playlist", playlist(st, r, p), "canciones", songs);
    });
    s.on("DELETE", "/api/musica/playlists/{id}", AUTH, r -> {
      st.playlists.remove(ownPlaylist(st, r).id);
      return ok();
    });
    s.on("PUT", "/api/musica/playlists/{id}", AUTH, r -> {
      Store.Playlist p = ownPlaylist(st, r);
      p.nombre = playlistName(st, r, p);
      p.descripcion = r.str("descripcion");
      return ok();
    });
    s.on("POST", "/api/musica/playlists/{id}/canciones", AUTH, r -> {
      Store.Playlist p = ownPlaylist(st, r);
      String id = r.need("cancion_id");
      if (!st.canciones.containsKey(id)) throw StubServer.notFound("Canción");
      if (p.canciones.contains(id)) throw new Fail(409, "YA_EXISTE", "La canción ya está en la playlist");
      p.canciones.add(id);
      return ok();
    });
    s.on("DELETE", "/api/musica/playlists/{id}/canciones/{cancionId}", AUTH, r -> {
      if (!ownPlaylist(st, r).canciones.remove(r.p(1))) throw StubServer.notFound("Canción");
      return ok();
    });
    for (String kind : new String[] {"stream", "download"}) {
      s.on("GET", "/api/musica/" + kind + "/{id}", AUTH, r -> {
        Map<String, Object> c = st.canciones.get(r.p(0));
        if (c == null) throw StubServer.notFound("Canción");
        Map<String, Object> a = st.artistas.get(str(c, "artista_id"));
        if (a != null) a.put("escuchas", num(a, "escuchas") + 1);
        Resp resp = StubServer.bytes("audio/wav", Media.wav(r.p(0), 0.5));
        if (kind.equals("download")) resp.headers.put("Content-Disposition", "attachment; filename=\"" + r.p(0) + ".wav\"");
        return resp;
      });
    }
    s.on("GET", "/api/musica/imagen/artista/{id}", PUBLIC, r -> StubServer.bytes("image/png", Media.png("artista/" + r.p(0))));
    s.on("GET", "/api/imagen/{kind}/{file}", PUBLIC, r -> StubServer.bytes("image/png", Media.png(r.p(0) + "/" + r.p(1))));
  }

  // ---------------------------------------------------------------- lookups

  private static Store.Profile prof(Req r) {
    if (r.prof == null) throw new Fail(400, "SIN_PERFIL", "La cuenta no tiene perfiles");
    return r.prof;
  }

  private static Map<String, Object> movie(Store st, String id) {
    Map<String, Object> m = st.peliculas.get(id);
    if (m == null) throw StubServer.notFound("Película");
    return m;
  }

  private static Map<String, Object> serie(Store st, String id) {
    Map<String, Object> m = st.series.get(id);
    if (m == null) throw StubServer.notFound("Serie");
    return m;
  }

  private static Map<String, Object> channel(Store st, String id) {
    Map<String, Object> m = st.canales.get(id);
    if (m == null) throw StubServer.notFound("Canal");
    return m;
  }

  private static Map<String, Object> artistOr404(Store st, String id) {
    Map<String, Object> m = st.artistas.get(id);
    if (m == null) throw StubServer.notFound("Artista");
    return m;
  }

  private static Map<String, Object> season(Map<String, Object> serie, int t) {
    for (Map<String, Object> s : Store.list(serie, "temporadas")) if (num(s, "numero") == t) return s;
    return null;
  }

  private static Map<String, Object> episode(Store st, Req r) {
    Map<String, Object> e = episodeOf(serie(st, r.p(0)), r.pInt(1), r.pInt(2));
    if (e == null) throw StubServer.notFound("Episodio");
    return e;
  }

  private static Map<String, Object> episodeOf(Map<String, Object> serie, int t, int n) {
    Map<String, Object> season = season(serie, t);
    for (Map<String, Object> e : season == null ? List.<Map<String, Object>>of() : Store.list(season, "episodios")) {
      if (num(e, "numero") == n) return e;
    }
    return null;
  }

  private static String epKey(Req r) { return "ep:" + r.p(0) + ":" + r.pInt(1) + ":" + r.pInt(2); }

  private static String epPath(Req r) {
    return "/api/series/" + r.p(0) + "/temporadas/" + r.pInt(1) + "/episodios/" + r.pInt(2);
  }

  /** The body's playlist name, trimmed: at most 40 characters, and no other playlist of the profile than {@code self} has it. */
  private static String playlistName(Store st, Req r, Store.Playlist self) {
    String nombre = r.need("nombre").trim();
    if (nombre.length() > 40) throw new Fail(400, "NOMBRE_INVALIDO", "Nombre demasiado largo");
    for (Store.Playlist p : st.playlists.values()) {
      if (p != self && p.profileId.equals(prof(r).id) && p.nombre.equalsIgnoreCase(nombre)) throw new Fail(409, "YA_EXISTE", "Ya tienes una playlist con ese nombre");
    }
    return nombre;
  }

  private static Store.Playlist ownPlaylist(Store st, Req r) {
    Store.Playlist p = st.playlists.get(r.p(0));
    if (p == null || !p.profileId.equals(prof(r).id)) throw StubServer.notFound("Playlist");
    return p;
  }

  private static boolean isSerie(Map<String, Object> m) { return m.containsKey("temporadas"); }

  private static int diasDesdeAgregado(Map<String, Object> m) {
    if (!isSerie(m)) return num(m, "agregado_hace_dias");
    int min = Integer.MAX_VALUE;
    for (Map<String, Object> t : Store.list(m, "temporadas")) min = Math.min(min, num(t, "agregada_hace_dias"));
    return min;
  }

  // ---------------------------------------------------------------- filters and state changes

  /** Kids profiles only see items marked infantil. */
  private static List<Map<String, Object>> visible(Req r, Collection<Map<String, Object>> items) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> m : items) if (r.prof == null || !r.prof.infantil || bool(m, "infantil")) out.add(m);
    return out;
  }

  /** genero_id, buscar, orden and excluir_generos as the movie and series lists send them (blank = no filter). */
  private static List<Map<String, Object>> filtered(Store st, Req r, Collection<Map<String, Object>> items) {
    String genero = r.q("genero_id"), buscar = r.q("buscar"), orden = r.q("orden"), excl = r.q("excluir_generos");
    List<String> excluidos = excl == null ? List.of() : List.of(excl.split("\\s*,\\s*"));
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> m : visible(r, items)) {
      if (genero != null && !genero.equals(str(m, "genero_id"))) continue;
      if (excluidos.contains(str(m, "genero_id"))) continue;
      if (buscar != null && !norm(str(m, "titulo")).contains(norm(buscar))
          && !norm(str(m, "titulo_alterno")).contains(norm(buscar))) continue;
      out.add(m);
    }
    if (orden != null) {
      Comparator<Map<String, Object>> c = switch (orden) {
        case "anio" -> Comparator.comparingInt((Map<String, Object> m) -> num(m, "anio")).reversed();
        case "titulo" -> Comparator.comparing((Map<String, Object> m) -> norm(str(m, "titulo")));
        case "puntuacion" -> Comparator.comparingDouble((Map<String, Object> m) -> Store.dbl(m, "puntuacion")).reversed();
        case "recientes" -> Comparator.comparingInt(CatalogApi::diasDesdeAgregado);
        case "vistas", "populares" -> Comparator.comparingInt((Map<String, Object> m) -> st.vistas.getOrDefault(str(m, "id"), 0)).reversed();
        default -> null;
      };
      if (c != null) out.sort(c);
    }
    return out;
  }

  private static Map<String, Object> toggle(Set<String> favs, Map<String, Object> item) {
    String id = str(item, "id");
    boolean now = !favs.remove(id);
    if (now) favs.add(id);
    return o("success", true, "es_favorito", now);
  }

  private static void saveProgress(Store st, Req r, String key, String flag) {
    Integer seg = r.integer("segundo");
    Boolean done = r.bool(flag);
    if (seg == null || seg < 0 || done == null) throw new Fail(400, "DATOS_INCOMPLETOS", "Se esperan segundo y " + flag);
    Store.Progress p = prof(r).progreso.computeIfAbsent(key, k -> new Store.Progress());
    p.segundo = seg;
    p.completado = done;
    p.actualizado = Store.now();
    p.orden = st.tick();
  }

  /** Latest unfinished movie, or latest episode of each series unless it finished the last one. */
  private static List<Object> enProgreso(Store st, Req r, boolean series) {
    List<Map.Entry<String, Store.Progress>> entries = new ArrayList<>(prof(r).progreso.entrySet());
    entries.sort(Comparator.comparingLong((Map.Entry<String, Store.Progress> e) -> e.getValue().orden).reversed());
    List<Object> out = new ArrayList<>();
    List<String> seen = new ArrayList<>();
    for (Map.Entry<String, Store.Progress> e : entries) {
      String[] k = e.getKey().split(":");
      Store.Progress p = e.getValue();
      if (series != k[0].equals("ep") || seen.contains(k[1])) continue;
      seen.add(k[1]);
      Map<String, Object> m = series ? st.series.get(k[1]) : st.peliculas.get(k[1]);
      Map<String, Object> ep = series && m != null ? episodeOf(m, Integer.parseInt(k[2]), Integer.parseInt(k[3])) : m;
      if (ep == null || p.completado && (!series || (k[2] + ":" + k[3]).equals(finalEpisode(m)))) continue;
      out.add(images(r, kind(m), k[1], o("id", k[1], "titulo", m.get("titulo"), "segundo", p.segundo,
          "duracion_seg", num(ep, "duracion_seg"), "sinopsis", m.get("sinopsis"), "puntuacion", m.get("puntuacion"),
          "anio", m.get("anio"), "progreso_actualizado_en", p.actualizado,
          "temporada_numero", series ? Integer.parseInt(k[2]) : null, "episodio_numero", series ? Integer.parseInt(k[3]) : null)));
    }
    return out;
  }

  private static String finalEpisode(Map<String, Object> serie) {
    String last = null;
    int max = -1;
    for (Map<String, Object> t : Store.list(serie, "temporadas")) {
      List<Map<String, Object>> eps = Store.list(t, "episodios");
      if (num(t, "numero") > max && !eps.isEmpty()) {
        max = num(t, "numero");
        last = max + ":" + num(eps.get(eps.size() - 1), "numero");
      }
    }
    return last;
  }

  // ---------------------------------------------------------------- media

  /** The item's stream: one progressive file of generated WAV audio (a movie's "pelicula …" longer) that players open as it is. */
  private static Resp stream(Store st, Req r, String label, boolean allowed, String viewId) {
    if (!allowed) throw StubServer.premiumRequired(st, r.acct);
    if (viewId != null) st.vistas.merge(viewId, 1, Integer::sum);
    return StubServer.bytes("audio/wav", Media.wav(label, seconds(label)));
  }

  /** The item's file to keep: a WAV like the streams', named for the item, sent as an attachment. */
  private static Resp download(Store st, Req r, String name, boolean allowed) {
    if (!allowed || !st.premium(r.acct) && !bool(st.free, "offline_libre")) throw StubServer.premiumRequired(st, r.acct);
    Resp resp = StubServer.bytes("audio/wav", Media.wav(name, seconds(name)));
    resp.headers.put("Content-Disposition", "attachment; filename=\"" + name + ".wav\"");
    return resp;
  }

  private static Map<String, Object> resoluciones(Req r, Map<String, Object> item, String streamUrl, int dur) {
    List<Object> out = new ArrayList<>();
    for (Object h : Store.items(item, "resoluciones")) {
      int alto = ((Number) h).intValue();
      int bitrate = alto >= 1080 ? 5_000_000 : alto >= 720 ? 2_500_000 : 1_000_000;
      out.add(o("etiqueta", alto + "p", "ancho", alto * 16 / 9, "alto", alto, "tamano_bytes", (long) dur * bitrate / 8,
          "codec_video", "h264", "bitrate", bitrate, "stream_url", streamUrl + "?calidad=" + alto,
          "etag", str(item, "id") + "-" + alto + "-v1"));
    }
    return o("success", true, "resoluciones", out);
  }

  private static Map<String, Object> subtitulos(Req r, Map<String, Object> item, String baseUrl) {
    Map<String, String> nombres = Map.of("es", "Español", "en", "English", "pt", "Português");
    List<Object> out = new ArrayList<>();
    for (Object l : Store.items(item, "subtitulos")) {
      String lang = l.toString();
      out.add(o("idioma", lang, "etiqueta", nombres.getOrDefault(lang, lang), "formato", "vtt", "forced", false,
          "es_default", r.prof != null && r.prof.subtitulos && lang.equals(r.prof.idioma), "url", baseUrl + lang + ".vtt"));
    }
    return o("success", true, "subtitulos", out);
  }

  // ---------------------------------------------------------------- JSON shapes

  static String img(Req r, String kind, String id, String variant) {
    return r.base + "/api/imagen/" + kind + "/" + id + "-" + variant + ".png";
  }

  private static boolean freeMovie(Store st, String id) {
    return bool(st.free, "peliculas_libre") && Store.list(st.free, "peliculas").contains(id);
  }

  /** {premium, mixto} tier of a series for free accounts. */
  private static boolean[] serieTier(Store st, Map<String, Object> m) {
    if (!bool(st.free, "series_libre")) return new boolean[] {true, false};
    int premium = 0, total = 0;
    boolean cut = false;
    for (Map<String, Object> t : Store.list(m, "temporadas")) {
      total++;
      if (st.corte(str(m, "id"), num(t, "numero")) > 0) cut = true;
      else if (st.seasonPremium(str(m, "id"), num(t, "numero"))) premium++;
    }
    boolean all = total > 0 && premium == total;
    return new boolean[] {all, !all && (premium > 0 || cut)};
  }

  /** ContentItemDto of a movie or a series; free/premium/mixto say what a free account may play. */
  private static Map<String, Object> item(Store st, Req r, Map<String, Object> m) {
    String id = str(m, "id");
    boolean serie = isSerie(m);
    boolean[] tier = serie ? serieTier(st, m) : new boolean[] {!freeMovie(st, id), false};
    return images(r, kind(m), id, o("id", id, "titulo", m.get("titulo"), "titulo_alterno", m.get("titulo_alterno"),
        "tipo", serie ? "serie" : "pelicula", "anio", m.get("anio"), "sinopsis", m.get("sinopsis"),
        "puntuacion", m.get("puntuacion"), "free", !tier[0] && !tier[1], "premium", tier[0], "mixto", tier[1]));
  }

  private static Map<String, Object> top10Item(Store st, Req r, Map<String, Object> m, String etiqueta) {
    Map<String, Object> item = item(st, r, m);
    item.remove("titulo_alterno");
    item.put("etiqueta", etiqueta);
    return item;
  }

  /** Adds poster_url, banner_url, backdrop_url and logo_url (generated PNGs) to the map. */
  private static Map<String, Object> images(Req r, String kind, String id, Map<String, Object> m) {
    for (String v : new String[] {"poster", "banner", "backdrop", "logo"}) m.put(v + "_url", img(r, kind, id, v));
    return m;
  }

  private static String kind(Map<String, Object> m) { return isSerie(m) ? "series" : "peliculas"; }

  private static List<Object> items(Store st, Req r, Collection<String> ids, Map<String, Map<String, Object>> from) {
    List<Object> out = new ArrayList<>();
    for (String id : ids) if (from.containsKey(id)) out.add(item(st, r, from.get(id)));
    return out;
  }

  private static String genero(Store st, Map<String, Object> m, String listKey) {
    for (Map<String, Object> g : Store.list(st.seed, listKey)) {
      if (str(g, "id").equals(str(m, "genero_id"))) return str(g, "nombre");
    }
    return null;
  }

  private static Map<String, Object> movieDetail(Store st, Req r, Map<String, Object> m) {
    String id = str(m, "id");
    int dur = num(m, "duracion_seg");
    return images(r, "peliculas", id, o("id", id, "titulo", m.get("titulo"), "sinopsis", m.get("sinopsis"), "anio", m.get("anio"), "pais", m.get("pais"),
        "duracion_seg", dur, "duracion", (dur / 3600) + "h " + (dur % 3600 / 60) + "m", "puntuacion", m.get("puntuacion"),
        "genero", genero(st, m, "generos_peliculas"), "genero_id", m.get("genero_id"), "generos_tmdb", m.get("generos_tmdb"),
        "reparto", m.get("reparto"), "director", m.get("director"),
        "banner_detalle_url", img(r, "peliculas", id, "banner-detalle"), "tmdb_id", m.get("tmdb_id"), "updated_at", Store.daysAgo(num(m, "agregado_hace_dias")),
        "free", freeMovie(st, id), "es_favorito", prof(r).favPeliculas.contains(id)));
  }

  private static Map<String, Object> serieDetail(Store st, Req r, Map<String, Object> m) {
    String id = str(m, "id");
    boolean libre = bool(st.free, "series_libre");
    List<Map<String, Object>> temps = new ArrayList<>(Store.list(m, "temporadas"));
    temps.sort(Comparator.comparingInt(t -> num(t, "numero")));
    List<Object> out = new ArrayList<>();
    for (Map<String, Object> t : temps) {
      int n = num(t, "numero"), corte = st.corte(id, n);
      List<Object> eps = new ArrayList<>();
      for (Map<String, Object> e : Store.list(t, "episodios")) {
        int en = num(e, "numero");
        eps.add(o("id", id + "-t" + n + "-e" + en, "serie_id", id, "temporada_numero", n, "episodio_numero", en,
            "titulo", e.get("titulo"), "sinopsis", e.get("sinopsis"), "duracion_seg", num(e, "duracion_seg"),
            "duracion", (num(e, "duracion_seg") / 60) + " min",
            "thumbnail_url", img(r, "episodios", id + "-t" + n + "-e" + en, "thumb")));
      }
      out.add(o("id", id + "-t" + n, "serie_id", id, "numero", n, "titulo", t.get("titulo"), "total_episodios", eps.size(),
          "poster_url", img(r, "temporadas", id + "-t" + n, "poster"),
          "premium", !libre || corte == 0 && st.seasonPremium(id, n), "mixto", libre && corte > 0,
          "episodios_gratis", libre ? corte : 0, "episodios", eps));
    }
    boolean[] tier = serieTier(st, m);
    return images(r, "series", id, o("id", id, "titulo", m.get("titulo"), "tmdb_id", m.get("tmdb_id"), "sinopsis", m.get("sinopsis"),
        "anio", m.get("anio"), "anio_fin", m.get("anio_fin"), "pais", m.get("pais"), "puntuacion", m.get("puntuacion"),
        "genero", genero(st, m, "generos_series"), "generos_tmdb", m.get("generos_tmdb"), "estado", m.get("estado"),
        "banner_detalle_url", img(r, "series", id, "banner-detalle"), "total_temporadas", temps.size(), "premium", tier[0], "mixto", tier[1],
        "temporadas", out, "es_favorito", prof(r).favSeries.contains(id)));
  }

  private static List<Map<String, Object>> sortedChannels(Store st) {
    List<Map<String, Object>> l = new ArrayList<>(st.canales.values());
    l.sort(Comparator.comparingInt(c -> num(c, "numero")));
    return l;
  }

  private static String categoriaNombre(Store st, Map<String, Object> ch) {
    for (Map<String, Object> c : Store.list(Store.map(st.seed, "tv"), "categorias")) {
      if (str(c, "id").equals(str(ch, "categoria_id"))) return str(c, "nombre");
    }
    return "";
  }

  private static Map<String, Object> channel(Store st, Req r, Map<String, Object> ch) {
    String id = str(ch, "id");
    return o("id", id, "nombre", ch.get("nombre"),
        "stream_url", st.channelAllowed(r.acct, ch) ? r.base + "/api/tvenvivo/proxy/" + id : null,
        "logo_url", img(r, "canales", id, "logo"), "pais", ch.get("pais"), "idioma", ch.get("idioma"),
        "descripcion", ch.get("descripcion"), "poster", img(r, "canales", id, "poster"),
        "backdrop", img(r, "canales", id, "backdrop"), "banner", img(r, "canales", id, "banner"),
        "logo", img(r, "canales", id, "logo"), "anio", ch.get("anio"), "puntuacion", ch.get("puntuacion"),
        "free", bool(ch, "gratis"), "gratis", bool(ch, "gratis"), "es_favorito", prof(r).favCanales.contains(id),
        "activo", true, "orden", num(ch, "numero"), "numero", num(ch, "numero"), "seccion", ch.get("seccion"),
        "categoria_id", ch.get("categoria_id"));
  }

  private static Map<String, Object> station(Store st, Req r, Map<String, Object> e) {
    boolean allowed = st.radioAllowed(r.acct, e);
    return o("id", e.get("id"), "nombre", e.get("nombre"),
        "url_stream", allowed ? r.base + "/api/radio/estaciones/" + e.get("id") + "/stream" : null,
        "logo_url", img(r, "radio", str(e, "id"), "logo"), "banner", img(r, "radio", str(e, "id"), "banner"),
        "categoria_id", e.get("categoria_id"), "descripcion", e.get("descripcion"), "activo", true,
        "orden", num(e, "numero"), "numero", num(e, "numero"), "free", bool(e, "gratis"), "gratis", bool(e, "gratis"),
        "es_favorito", prof(r).favRadios.contains(str(e, "id")));
  }

  private static int songCount(Store st, String artistId) {
    return (int) st.canciones.values().stream().filter(c -> artistId.equals(str(c, "artista_id"))).count();
  }

  private static Map<String, Object> artist(Store st, Req r, Map<String, Object> a) {
    String id = str(a, "id"), url = r.base + "/api/musica/imagen/artista/" + id;
    return o("id", id, "nombre", a.get("nombre"), "biografia", a.get("biografia"), "imagen", url, "logo_url", url,
        "genero", a.get("genero"), "total_canciones", songCount(st, id),
        "es_favorito", prof(r).favMusica.containsKey("artista:" + id), "escuchas", num(a, "escuchas"));
  }

  private static Map<String, Object> song(Store st, Req r, Map<String, Object> c) {
    String id = str(c, "id"), artista = str(c, "artista_id");
    return o("id", id, "nombre", c.get("nombre"), "artista_id", artista, "artista", str(st.artistas.get(artista), "nombre"),
        "duracion_seg", num(c, "duracion_seg"), "portada", r.base + "/api/musica/imagen/artista/" + artista,
        "es_favorito", prof(r).favMusica.containsKey("cancion:" + id));
  }

  private static Map<String, Object> playlist(Store st, Req r, Store.Playlist p) {
    String first = p.canciones.isEmpty() ? null : str(st.canciones.get(p.canciones.get(0)), "artista_id");
    return o("id", p.id, "nombre", p.nombre, "descripcion", p.descripcion,
        "imagen", first == null ? null : r.base + "/api/musica/imagen/artista/" + first,
        "total_canciones", p.canciones.size(), "creado_en", p.creado);
  }

  private static int pct(int seg, int dur) { return dur <= 0 ? 0 : Math.min(100, seg * 100 / dur); }

  static String norm(String s) {
    if (s == null) return "";
    return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
  }
}
