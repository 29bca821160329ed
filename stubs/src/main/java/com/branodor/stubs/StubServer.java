// Stand-in for the app's backend server, written from the app's ApiService and DTOs: the HTTP server
// (JDK HttpServer on 127.0.0.1), the route table, token checks and the request/response helpers.
// Every ApiService path is served under /api/, and so are the media paths the app builds itself.
package com.branodor.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
  enum Access { PUBLIC, OPTIONAL, AUTH }

  interface Handler { Object handle(Req r) throws Exception; }

  private record Route(String method, Pattern pattern, int params, Access access, Handler handler) {}

  /** An error reply: HTTP status plus a body shaped like the app's GenericResponseDto. */
  static final class Fail extends RuntimeException {
    final int status;
    final Map<String, Object> body;

    Fail(int status, String code, String error) {
      super(code);
      this.status = status;
      this.body = o("success", false, "error", error, "code", code);
    }

    Fail with(String k, Object v) {
      body.put(k, v);
      return this;
    }
  }

  static final class Resp {
    final int status;
    final String type;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    Resp(int status, String type, byte[] body) {
      this.status = status;
      this.type = type;
      this.body = body;
    }
  }

  /** One request: path parameters, query, JSON body, and the caller's session, account and profile. */
  static final class Req {
    final String method, base;
    final List<String> params = new ArrayList<>();
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, List<String>> headers;
    final byte[] body;
    Store.Session session;
    Store.Account acct;
    Store.Profile prof;
    private Map<String, Object> json;

    Req(String method, String base, Map<String, List<String>> headers, byte[] body) {
      this.method = method;
      this.base = base;
      this.headers = headers;
      this.body = body;
    }

    String p(int i) { return params.get(i); }

    int pInt(int i) {
      try {
        return Integer.parseInt(params.get(i));
      } catch (NumberFormatException e) {
        throw new Fail(400, "PARAMETRO_INVALIDO", "Número inválido: " + params.get(i));
      }
    }

    /** A query value, or null when absent or blank (the app sends every key, often empty). */
    String q(String k) {
      String v = query.get(k);
      return v == null || v.isBlank() ? null : v.trim();
    }

    String header(String k) {
      List<String> v = headers.get(k);
      return v == null || v.isEmpty() ? null : v.get(0);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> json() {
      if (json == null) {
        Object v;
        try {
          v = Json.parse(new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
          throw new Fail(400, "JSON_INVALIDO", "El cuerpo no es JSON válido");
        }
        if (!(v instanceof Map)) throw new Fail(400, "JSON_INVALIDO", "Se esperaba un objeto JSON");
        json = (Map<String, Object>) v;
      }
      return json;
    }

    /** A string field of the body, or null. */
    String str(String k) {
      Object v = json().get(k);
      return v == null ? null : v.toString();
    }

    /** A required non-blank string field of the body. */
    String need(String k) {
      String v = str(k);
      if (v == null || v.isBlank()) throw new Fail(400, "DATOS_INCOMPLETOS", "Falta el campo " + k);
      return v;
    }

    Integer integer(String k) {
      Object v = json().get(k);
      if (v == null) return null;
      if (v instanceof Number n) return n.intValue();
      throw new Fail(400, "DATOS_INVALIDOS", "El campo " + k + " debe ser numérico");
    }

    Boolean bool(String k) {
      Object v = json().get(k);
      return v instanceof Boolean b ? b : null;
    }
  }

  private final HttpServer http;
  private final ExecutorService pool = Executors.newFixedThreadPool(8);
  private final List<Route> routes = new ArrayList<>();
  final Store store = new Store();

  private StubServer(int port) throws IOException {
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    http.createContext("/", this::handle);
    http.setExecutor(pool);
    AccountApi.register(this);
    CatalogApi.register(this);
    BusinessApi.register(this);
  }

  public static StubServer start(int port) throws IOException {
    StubServer s = new StubServer(port);
    s.http.start();
    return s;
  }

  public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

  public void stop() {
    http.stop(0);
    pool.shutdownNow();
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    StubServer s = start(port);
    System.out.println("Servidor de prueba en " + s.baseUrl() + "  (API en " + s.baseUrl() + "/api/)");
  }

  // ---------------------------------------------------------------- routing

  /** Registers a route; "{x}" in the path matches one segment. */
  void on(String method, String path, Access access, Handler h) {
    int params = path.split("\\{", -1).length - 1;
    String regex = path.replaceAll("\\{[^}]+}", "([^/]+)").replace(".", "\\.");
    routes.add(new Route(method, Pattern.compile(regex), params, access, h));
  }

  private void handle(HttpExchange ex) throws IOException {
    Resp resp;
    try {
      resp = dispatch(ex);
    } catch (Fail f) {
      resp = json(f.status, f.body);
    } catch (Exception e) {
      resp = json(500, o("success", false, "error", String.valueOf(e), "code", "ERROR_INTERNO"));
    }
    ex.getResponseHeaders().set("Content-Type", resp.type);
    resp.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
    boolean head = "HEAD".equals(ex.getRequestMethod());
    ex.sendResponseHeaders(resp.status, head || resp.body.length == 0 ? -1 : resp.body.length);
    if (!head) {
      try (OutputStream out = ex.getResponseBody()) {
        out.write(resp.body);
      }
    }
    ex.close();
  }

  private Resp dispatch(HttpExchange ex) throws Exception {
    String method = ex.getRequestMethod().equals("HEAD") ? "GET" : ex.getRequestMethod();
    String path = ex.getRequestURI().getRawPath();
    Route best = null;
    Matcher bestM = null;
    boolean pathKnown = false;
    for (Route rt : routes) {
      Matcher m = rt.pattern.matcher(path);
      if (!m.matches()) continue;
      pathKnown = true;
      if (rt.method.equals(method) && (best == null || rt.params < best.params)) {
        best = rt;
        bestM = m;
      }
    }
    if (best == null) {
      throw pathKnown ? new Fail(405, "METODO_NO_PERMITIDO", "Método no permitido: " + method)
          : new Fail(404, "NO_ENCONTRADO", "Ruta desconocida: " + path);
    }
    String host = ex.getRequestHeaders().getFirst("Host");
    Req r = new Req(method, host != null ? "http://" + host : baseUrl(), ex.getRequestHeaders(),
        ex.getRequestBody().readAllBytes());
    for (int i = 1; i <= bestM.groupCount(); i++) {
      r.params.add(URLDecoder.decode(bestM.group(i).replace("+", "%2B"), StandardCharsets.UTF_8));
    }
    String rawQuery = ex.getRequestURI().getRawQuery();
    if (rawQuery != null) {
      for (String kv : rawQuery.split("&")) {
        int eq = kv.indexOf('=');
        String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
        r.query.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    synchronized (store) {
      authenticate(r, best.access);
      Object out = best.handler.handle(r);
      return out instanceof Resp rr ? rr : json(200, out);
    }
  }

  /** Bearer token -> session and account; X-Perfil-ID picks the profile (else the selected one, else the first). */
  private void authenticate(Req r, Access access) {
    String auth = r.header("Authorization");
    String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
    Store.Session s = token == null ? null : store.sessions.get(token);
    Store.Account a = s == null ? null : store.accounts.get(s.accountId);
    if (a == null) {
      if (access == Access.AUTH || token != null && access == Access.OPTIONAL) {
        throw new Fail(401, "NO_AUTORIZADO", token == null ? "Falta el token de sesión" : "Sesión inválida o cerrada");
      }
      return;
    }
    r.session = s;
    r.acct = a;
    String pid = r.header("X-Perfil-ID");
    Store.Profile p = pid == null ? null : store.profile(a, pid.trim());
    if (p == null && s.perfilId != null) p = store.profile(a, s.perfilId);
    r.prof = p != null ? p : a.perfiles.isEmpty() ? null : a.perfiles.get(0);
  }

  // ---------------------------------------------------------------- helpers shared by the handlers

  /** A map of the given key/value pairs, in order. */
  static Map<String, Object> o(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  static Resp json(int status, Object body) {
    return new Resp(status, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
  }

  static Resp bytes(String type, byte[] body) { return new Resp(200, type, body); }

  static Resp text(String type, String body) { return bytes(type, body.getBytes(StandardCharsets.UTF_8)); }

  static Map<String, Object> ok() { return o("success", true); }

  static Fail notFound(String what) { return new Fail(404, "NO_ENCONTRADO", "No existe: " + what); }

  static Fail premiumRequired(Store store, Store.Account a) {
    return new Fail(403, "PREMIUM_REQUERIDO", "Este contenido es solo para cuentas premium")
        .with("whatsapp", store.whatsappFor(a));
  }
}
