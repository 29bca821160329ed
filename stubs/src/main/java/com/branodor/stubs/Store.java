// Stand-in for the app's backend server, written from the app's ApiService and DTOs: the in-memory
// state of one server instance, loaded from seed.json, plus the account rules (plans, free access,
// expiry, stream limits) that the request handlers share.
package com.branodor.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
final class Store {
  static final class Account {
    String id, username, password, email, celular, plan, estado = "activo", resellerId, whatsapp, androidId,
        referidoPor, creado;
    LocalDate vence;
    Integer limitePerfiles;
    boolean admin, reseller, unido;
    int puntos, canjeReservado, nextPerfil = 1;
    Map<String, Integer> creditos = new LinkedHashMap<>();
    List<Profile> perfiles = new ArrayList<>();
    List<Map<String, Object>> movimientos = new ArrayList<>();
    Map<String, Object> ultimoCobro;
  }

  static final class Profile {
    String id, nombre, avatar, pin, codigo, idioma = "es", calidad = "auto";
    boolean infantil, subtitulos;
    int puntosMes, puntosTotal, segHoy;
    double ponderado;
    Set<String> favPeliculas = new LinkedHashSet<>(), favSeries = new LinkedHashSet<>(),
        favCanales = new LinkedHashSet<>(), favRadios = new LinkedHashSet<>();
    Map<String, Map<String, Object>> favMusica = new LinkedHashMap<>();
    Map<String, Progress> progreso = new LinkedHashMap<>();
  }

  static final class Progress {
    int segundo;
    boolean completado;
    String actualizado;
    long orden;
  }

  static final class Session {
    String token, accountId, perfilId, androidId, tipo, contenidoId, contenidoTitulo, perfilNombre;
    long lastBeat;
    boolean reproduciendo;
  }

  static final class Playlist {
    String id, profileId, nombre, descripcion, creado;
    List<String> canciones = new ArrayList<>();
  }

  static final class Hilo {
    String id, accountId, resellerId, estado = "abierta", actualizado;
    List<Map<String, Object>> mensajes = new ArrayList<>();
  }

  static final long STREAM_TTL_MS = 90_000;

  final Map<String, Object> seed;
  final Map<String, Object> servidor, free, recompensas;
  final Map<String, Map<String, Object>> peliculas, series, canales, estaciones, artistas, canciones, planes;
  final List<Map<String, Object>> dgo;
  final Map<String, Account> accounts = new LinkedHashMap<>();
  final Map<String, Session> sessions = new LinkedHashMap<>();
  final Map<String, Playlist> playlists = new LinkedHashMap<>();
  final Map<String, Hilo> hilos = new LinkedHashMap<>();
  final List<Map<String, Object>> pagos = new ArrayList<>();
  final Map<String, Integer> vistas = new HashMap<>();
  final LocalDate hoy = LocalDate.now();
  final long inicio = System.currentTimeMillis();
  int diagnosticos;
  final List<Map<String, Object>> reportesDiagnostico = new ArrayList<>();
  private long tick, ids = 100;
  private final SecureRandom random = new SecureRandom();

  Store() {
    try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
      if (in == null) throw new IllegalStateException("seed.json no está en el classpath");
      seed = (Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    servidor = map(seed, "servidor");
    free = map(seed, "free");
    recompensas = map(seed, "recompensas");
    peliculas = byId(list(seed, "peliculas"), "id");
    series = byId(list(seed, "series"), "id");
    canales = byId(list(map(seed, "tv"), "canales"), "id");
    estaciones = byId(list(map(seed, "radio"), "estaciones"), "id");
    artistas = byId(list(map(seed, "musica"), "artistas"), "id");
    canciones = byId(list(map(seed, "musica"), "canciones"), "id");
    planes = byId(list(seed, "planes"), "plan");
    dgo = list(seed, "dgo_cuentas");
    for (Map<String, Object> d : dgo) if (bool(d, "credenciales")) refreshDgo(d);
    for (Map<String, Object> m : peliculas.values()) vistas.put(str(m, "id"), num(m, "vistas"));
    for (Map<String, Object> m : series.values()) vistas.put(str(m, "id"), num(m, "vistas"));
    for (Map<String, Object> c : list(seed, "cuentas")) loadAccount(c);
    for (Map<String, Object> h : list(seed, "sugerencias")) {
      Hilo hilo = new Hilo();
      hilo.id = str(h, "id");
      hilo.accountId = str(h, "cuenta_id");
      hilo.resellerId = accounts.get(hilo.accountId).resellerId;
      for (Map<String, Object> m : list(h, "mensajes")) {
        String fecha = daysAgo(num(m, "hace_dias"));
        hilo.mensajes.add(StubServer.o("autor", str(m, "autor"), "categoria", str(m, "categoria"),
            "texto", str(m, "texto"), "creado_en", fecha, "leido", bool(m, "leido")));
        hilo.actualizado = fecha;
      }
      hilos.put(hilo.id, hilo);
    }
  }

  private void loadAccount(Map<String, Object> c) {
    Account a = new Account();
    a.id = str(c, "id");
    a.username = str(c, "username");
    a.password = str(c, "password");
    a.email = str(c, "email");
    a.celular = str(c, "celular");
    a.plan = str(c, "plan");
    a.vence = c.get("vence_en_dias") == null ? null : hoy.plusDays(num(c, "vence_en_dias"));
    a.resellerId = str(c, "revendedor_id");
    a.admin = bool(c, "es_admin");
    a.reseller = bool(c, "es_revendedor");
    a.whatsapp = str(c, "whatsapp");
    a.unido = bool(c, "unido");
    a.puntos = num(c, "puntos");
    a.creado = daysAgo(60);
    if (c.get("creditos") != null) map(c, "creditos").forEach((k, v) -> a.creditos.put(k, ((Number) v).intValue()));
    for (Map<String, Object> m : list(c, "movimientos")) {
      a.movimientos.add(StubServer.o("fecha", daysAgo(num(m, "hace_dias")), "tipo", str(m, "tipo"),
          "puntos", num(m, "puntos"), "perfil", str(m, "perfil"), "detalle", str(m, "detalle")));
    }
    for (Map<String, Object> p : list(c, "perfiles")) {
      Profile pr = addProfile(a, str(p, "nombre"), str(p, "avatar"), str(p, "pin"), bool(p, "es_infantil"));
      pr.id = str(p, "id");
      pr.puntosMes = num(p, "puntos_mes");
      pr.puntosTotal = num(p, "puntos_total");
    }
    accounts.put(a.id, a);
  }

  // ---------------------------------------------------------------- ids, time

  String newId(String prefix) { return prefix + "-" + (++ids); }

  String token() {
    byte[] b = new byte[18];
    random.nextBytes(b);
    return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
  }

  long tick() { return ++tick; }

  static String now() { return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(); }

  static String daysAgo(int days) {
    return Instant.now().minus(days, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString();
  }

  // ---------------------------------------------------------------- accounts

  Profile addProfile(Account a, String nombre, String avatar, String pin, boolean infantil) {
    Profile p = new Profile();
    p.id = newId("p");
    p.nombre = nombre;
    p.avatar = avatar != null ? avatar : String.valueOf(Store.items(seed, "avatares").get(0));
    p.pin = pin == null || pin.isBlank() ? null : pin;
    p.infantil = infantil;
    p.codigo = a.username.toUpperCase().replaceAll("[^A-Z0-9]", "") + "-" + (a.nextPerfil++);
    a.perfiles.add(p);
    return p;
  }

  /** A new account with one profile named after it; checks the username and phone like every sign-up path. */
  Account newAccount(String username, String password, String plan, String celular) {
    String user = username.trim(), cel = celular == null || celular.isBlank() ? null : celular.trim();
    if (!user.matches("[A-Za-z0-9._]{3,30}")) {
      throw new StubServer.Fail(400, "USERNAME_INVALIDO", "El usuario debe tener de 3 a 30 letras, números, punto o guion bajo");
    }
    if (password.length() < 4) throw new StubServer.Fail(400, "PASSWORD_CORTA", "La clave debe tener al menos 4 caracteres");
    if (cel != null && !cel.matches("\\+?\\d{6,15}")) throw new StubServer.Fail(400, "CELULAR_INVALIDO", "Celular inválido");
    if (byUsername(user) != null) throw new StubServer.Fail(409, "USERNAME_EXISTS", "Ese usuario ya existe");
    for (Account o : accounts.values()) {
      if (cel != null && cel.equals(o.celular)) throw new StubServer.Fail(409, "PHONE_EXISTS", "Ese celular ya tiene una cuenta");
    }
    Account a = new Account();
    a.id = newId("c");
    a.username = user;
    a.password = password;
    a.plan = plan;
    a.celular = cel;
    a.creado = now();
    addProfile(a, user, null, null, false);
    accounts.put(a.id, a);
    return a;
  }

  Account findLogin(String ident) {
    String i = ident.trim();
    for (Account a : accounts.values()) {
      if (a.username.equalsIgnoreCase(i) || i.equals(a.celular) || (a.email != null && a.email.equalsIgnoreCase(i))) return a;
    }
    return null;
  }

  Account byUsername(String u) {
    for (Account a : accounts.values()) if (a.username.equalsIgnoreCase(u.trim())) return a;
    return null;
  }

  Map<String, Object> planOf(Account a) {
    Map<String, Object> p = planes.get(a.plan);
    return p != null ? p : planes.get("free");
  }

  int limitePerfiles(Account a) { return a.limitePerfiles != null ? a.limitePerfiles : num(planOf(a), "perfiles"); }

  int pantallas(Account a) { return Math.max(1, num(planOf(a), "pantallas")); }

  boolean vencido(Account a) { return a.vence != null && a.vence.isBefore(hoy); }

  String estado(Account a) { return vencido(a) ? "vencido" : a.estado; }

  Integer diasRestantes(Account a) {
    return a.vence == null ? null : (int) Math.max(0, ChronoUnit.DAYS.between(hoy, a.vence));
  }

  boolean premium(Account a) { return a.admin || (!"free".equals(a.plan) && !vencido(a)); }

  String whatsappFor(Account a) {
    Account r = a == null || a.resellerId == null ? null : accounts.get(a.resellerId);
    if (r != null && r.whatsapp != null) return r.whatsapp;
    return a != null && !premium(a) ? str(free, "whatsapp") : str(servidor, "whatsapp_soporte");
  }

  Profile profile(Account a, String id) {
    for (Profile p : a.perfiles) if (p.id.equals(id)) return p;
    return null;
  }

  /** Revokes every token of the account except keep (may be null); returns how many were closed. */
  int closeSessions(String accountId, String keep) {
    int n = 0;
    for (var it = sessions.values().iterator(); it.hasNext(); ) {
      Session s = it.next();
      if (s.accountId.equals(accountId) && !s.token.equals(keep)) { it.remove(); n++; }
    }
    return n;
  }

  boolean streaming(Session s) { return s.reproduciendo && System.currentTimeMillis() - s.lastBeat < STREAM_TTL_MS; }

  // ---------------------------------------------------------------- free access

  boolean movieAllowed(Account a, String id) {
    return premium(a) || (bool(free, "peliculas_libre") && list(free, "peliculas").contains(id));
  }

  boolean seasonPremium(String serieId, int numero) {
    for (Map<String, Object> t : list(free, "temporadas_premium")) {
      if (serieId.equals(str(t, "serie_id")) && num(t, "numero") == numero) return true;
    }
    return false;
  }

  int corte(String serieId, int numero) {
    for (Map<String, Object> t : list(free, "temporadas_corte")) {
      if (serieId.equals(str(t, "serie_id")) && num(t, "numero") == numero) return num(t, "episodios_gratis");
    }
    return 0;
  }

  boolean episodeAllowed(Account a, String serieId, int t, int e) {
    if (premium(a)) return true;
    if (!bool(free, "series_libre")) return false;
    int c = corte(serieId, t);
    return c > 0 ? e <= c : !seasonPremium(serieId, t);
  }

  boolean channelAllowed(Account a, Map<String, Object> ch) {
    if (premium(a)) return true;
    String modo = str(free, "tv_modo");
    return "todos".equals(modo) || ("seleccionados".equals(modo) && bool(ch, "gratis"));
  }

  boolean radioAllowed(Account a, Map<String, Object> st) {
    return premium(a) || bool(free, "radio_libre") || bool(st, "gratis");
  }

  // ---------------------------------------------------------------- rewards

  int puntosPorSol() { return Math.max(1, num(recompensas, "puntos_por_sol")); }

  void movimiento(Account a, String tipo, int puntos, String perfil, String detalle) {
    a.movimientos.add(0, StubServer.o("fecha", now(), "tipo", tipo, "puntos", puntos, "perfil", perfil, "detalle", detalle));
  }

  /** Adds watched seconds to the profile and turns them into points when the account has joined. */
  void acumular(Account a, Profile p, int segundos, boolean tv) {
    p.segHoy += segundos;
    if (!a.unido || !bool(recompensas, "activo")) return;
    p.ponderado += segundos * (tv ? dbl(recompensas, "factor_tv") : 1.0);
    double porPunto = Math.max(1, dbl(recompensas, "minutos_por_punto") * 60);
    while (p.ponderado >= porPunto) {
      p.ponderado -= porPunto;
      p.puntosMes++;
      p.puntosTotal++;
      a.puntos++;
      Map<String, Object> hoyMov = a.movimientos.isEmpty() ? null : a.movimientos.get(0);
      if (hoyMov != null && "visualizacion".equals(hoyMov.get("tipo")) && p.nombre.equals(hoyMov.get("perfil"))
          && String.valueOf(hoyMov.get("fecha")).startsWith(hoy.toString())) {
        hoyMov.put("puntos", ((Number) hoyMov.get("puntos")).intValue() + 1);
      } else {
        movimiento(a, "visualizacion", 1, p.nombre, "Minutos vistos");
      }
    }
  }

  void refreshDgo(Map<String, Object> d) {
    long exp = Instant.now().plus(12, ChronoUnit.HOURS).getEpochSecond();
    Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
    String header = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
    String body = b64.encodeToString(Json.write(StubServer.o("sub", d.get("id"), "email", d.get("email"), "exp", exp))
        .getBytes(StandardCharsets.UTF_8));
    d.put("bearerToken", header + "." + body + "." + token());
    d.put("bearerExp", Instant.ofEpochSecond(exp).toString());
    d.put("lastRefreshAt", now());
    d.put("lastRefreshOk", true);
    d.remove("lastRefreshError");
  }

  // ---------------------------------------------------------------- untyped map helpers

  static Map<String, Object> map(Map<String, Object> m, String k) {
    Object v = m.get(k);
    return v instanceof Map ? (Map<String, Object>) v : new LinkedHashMap<>();
  }

  static List<Map<String, Object>> list(Map<String, Object> m, String k) {
    Object v = m.get(k);
    return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
  }

  static List<Object> items(Map<String, Object> m, String k) {
    Object v = m.get(k);
    return v instanceof List ? (List<Object>) v : new ArrayList<>();
  }

  static String str(Map<String, Object> m, String k) {
    Object v = m == null ? null : m.get(k);
    return v == null ? null : v.toString();
  }

  static int num(Map<String, Object> m, String k) {
    Object v = m == null ? null : m.get(k);
    return v instanceof Number n ? n.intValue() : 0;
  }

  static double dbl(Map<String, Object> m, String k) {
    Object v = m.get(k);
    return v instanceof Number n ? n.doubleValue() : 0;
  }

  static boolean bool(Map<String, Object> m, String k) { return m != null && Boolean.TRUE.equals(m.get(k)); }

  private static Map<String, Map<String, Object>> byId(List<Map<String, Object>> l, String key) {
    Map<String, Map<String, Object>> out = new LinkedHashMap<>();
    for (Map<String, Object> m : l) out.put(str(m, key), m);
    return out;
  }
}
