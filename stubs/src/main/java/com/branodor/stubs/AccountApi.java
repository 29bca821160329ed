// Stand-in for the app's backend server, written from the app's ApiService and DTOs: login, free
// registration, session check, profiles and PINs, avatars, heartbeat and stream limits, free config,
// version, health, support number and player diagnostics.
package com.branodor.stubs;

import static com.branodor.stubs.StubServer.Access.AUTH;
import static com.branodor.stubs.StubServer.Access.OPTIONAL;
import static com.branodor.stubs.StubServer.Access.PUBLIC;
import static com.branodor.stubs.StubServer.o;
import static com.branodor.stubs.StubServer.ok;

import com.branodor.stubs.StubServer.Fail;
import com.branodor.stubs.StubServer.Req;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AccountApi {
  private AccountApi() {}

  static void register(StubServer s) {
    Store st = s.store;

    s.on("POST", "/api/login", PUBLIC, r -> {
      String ident = r.need("identificador"), pass = r.need("password");
      Store.Account a = st.findLogin(ident);
      if (a == null || !a.password.equals(pass)) {
        throw new Fail(400, "CREDENCIALES_INVALIDAS", "Usuario o contraseña incorrectos");
      }
      if (st.vencido(a) && !"free".equals(a.plan)) {
        throw new Fail(403, "ACCOUNT_EXPIRED", "Tu plan venció el " + a.vence).with("whatsapp", st.whatsappFor(a));
      }
      return o("success", true, "token", newSession(st, a, r.str("android_id")), "usuario", usuario(st, a));
    });

    s.on("POST", "/api/registro-free", PUBLIC, r -> {
      String user = r.need("username"), pass = r.need("password"), cel = r.str("celular");
      // A celular that is only the country prefix ("+51") is no number: the TV sign-up sends its untouched optional field.
      if (cel != null && cel.trim().matches("\\+\\d{1,3}")) cel = null;
      String codigo = r.str("codigo_referido");
      Store.Account referente = codigo == null || codigo.isBlank() ? null : BusinessApi.ownerOfCode(st, codigo);
      if (codigo != null && !codigo.isBlank() && referente == null) {
        throw new Fail(400, "CODIGO_INVALIDO", "El código de referido no existe");
      }
      Store.Account a = st.newAccount(user, pass, "free", cel);
      a.androidId = r.str("android_id");
      if (referente != null) BusinessApi.applyReferral(st, a, referente);
      return o("success", true, "token", newSession(st, a, a.androidId), "usuario", usuario(st, a));
    });

    // The invitation link the app shares: a small generated form that posts to /api/registro-free.
    s.on("GET", "/pages/registro.html", PUBLIC, r -> {
      String ref = r.q("ref") == null ? "" : r.q("ref").replaceAll("[^A-Za-z0-9-]", "");
      Store.Account owner = ref.isEmpty() ? null : BusinessApi.ownerOfCode(st, ref);
      String aviso = ref.isEmpty() ? "Crea tu cuenta gratis."
          : owner == null ? "El código " + ref + " no existe; puedes registrarte sin él."
          : "Te invitó " + owner.username + " (código " + ref + ").";
      String html = "<!doctype html><html lang=\"es\"><head><meta charset=\"utf-8\"><title>Registro</title></head><body>"
          + "<h1>Registro</h1><p>" + aviso + "</p><form id=\"f\">"
          + "<input name=\"username\" placeholder=\"Usuario\" required> <input name=\"password\" type=\"password\" placeholder=\"Contraseña\" required> "
          + "<input name=\"celular\" placeholder=\"Celular\" required> <button>Registrarme</button></form><p id=\"r\"></p>"
          + "<script>document.getElementById('f').onsubmit=async e=>{e.preventDefault();const d=Object.fromEntries(new FormData(e.target));"
          + (owner == null ? "" : "d.codigo_referido='" + ref + "';")
          + "const x=await fetch('/api/registro-free',{method:'POST',headers:{'Content-Type':'application/json'},body:JSON.stringify(d)});"
          + "const j=await x.json();document.getElementById('r').textContent=j.success?'Cuenta creada: '+j.usuario.username:j.error;};</script>"
          + "</body></html>";
      return StubServer.text("text/html; charset=utf-8", html);
    });

    s.on("POST", "/api/logout", AUTH, r -> {
      st.sessions.remove(r.session.token);
      return ok();
    });

    s.on("GET", "/api/verificar-sesion", AUTH, r -> o("success", true, "usuario", usuario(st, r.acct)));

    s.on("GET", "/api/version", PUBLIC, r -> o("version_code", Store.num(st.servidor, "version_code"),
        "version_name", Store.str(st.servidor, "version_name"),
        "apk_url", r.base + "/api/version/apk", "notas", Store.str(st.servidor, "notas")));

    s.on("GET", "/api/version/apk", PUBLIC, r -> {
      StubServer.Resp resp = StubServer.bytes("application/vnd.android.package-archive",
          Media.apk(Store.str(st.servidor, "version_name")));
      resp.headers.put("Content-Disposition", "attachment; filename=\"app.apk\"");
      return resp;
    });

    s.on("GET", "/api/health", PUBLIC, r -> {
      long activas = st.sessions.values().stream().filter(st::streaming).count();
      return o("success", true, "status", "ok", "uptime_seg", (System.currentTimeMillis() - st.inicio) / 1000,
          "cuentas", st.accounts.size(), "sesiones", st.sessions.size(), "reproducciones_activas", activas);
    });

    s.on("GET", "/api/soporte", PUBLIC, r -> o("success", true, "whatsapp", Store.str(st.servidor, "whatsapp_soporte")));

    s.on("GET", "/api/free/config", OPTIONAL, r -> {
      Map<String, Object> f = st.free;
      double desde = Double.MAX_VALUE;
      for (Map<String, Object> p : st.planes.values()) {
        if (Store.bool(p, "venta")) desde = Math.min(desde, Store.dbl(p, "precio"));
      }
      return o("success", true, "data", o(
          "acceso", r.acct == null ? null : st.premium(r.acct) ? "premium" : "free",
          "whatsapp", r.acct == null ? Store.str(f, "whatsapp") : st.whatsappFor(r.acct),
          "precio_desde", desde == Double.MAX_VALUE ? null : desde,
          "config", o("tv_modo", f.get("tv_modo"), "radio_libre", Store.bool(f, "radio_libre"),
              "peliculas_libre", Store.bool(f, "peliculas_libre"), "series_libre", Store.bool(f, "series_libre"),
              "offline_libre", Store.bool(f, "offline_libre")),
          "titulos", o("peliculas", f.get("peliculas"), "temporadas_premium", f.get("temporadas_premium"),
              "temporadas_corte", f.get("temporadas_corte"))));
    });

    // ------------------------------------------------------------ profiles

    s.on("GET", "/api/perfiles", AUTH, r -> perfiles(st, r.acct, null));

    s.on("POST", "/api/perfiles", AUTH, r -> {
      Store.Account a = r.acct;
      String nombre = r.need("nombre").trim();
      checkNombre(a, nombre, null);
      if (a.perfiles.size() >= st.limitePerfiles(a)) {
        throw new Fail(403, "LIMIT_REACHED", "Tu plan permite " + st.limitePerfiles(a) + " perfiles")
            .with("whatsapp_upsell", st.whatsappFor(a));
      }
      String pin = r.str("pin");
      checkPin(pin);
      String avatar = r.str("avatar");
      Store.Profile p = st.addProfile(a, nombre, avatar == null || avatar.isBlank() ? null : avatar, pin,
          Boolean.TRUE.equals(r.bool("es_infantil")));
      return perfiles(st, a, p);
    });

    s.on("PUT", "/api/perfiles/{id}", AUTH, r -> {
      Store.Profile p = ownProfile(st, r);
      if (r.str("nombre") != null) {
        checkNombre(r.acct, r.str("nombre").trim(), p);
        p.nombre = r.str("nombre").trim();
      }
      if (r.str("avatar") != null) p.avatar = r.str("avatar");
      if (r.bool("es_infantil") != null) p.infantil = r.bool("es_infantil");
      if (r.str("idioma") != null) p.idioma = r.str("idioma");
      if (r.bool("subtitulos") != null) p.subtitulos = r.bool("subtitulos");
      if (r.str("calidad") != null) p.calidad = r.str("calidad");
      return perfiles(st, r.acct, p);
    });

    s.on("DELETE", "/api/perfiles/{id}", AUTH, r -> {
      Store.Profile p = ownProfile(st, r);
      if (r.acct.perfiles.size() <= 1) throw new Fail(409, "ULTIMO_PERFIL", "La cuenta debe conservar al menos un perfil");
      r.acct.perfiles.remove(p);
      st.playlists.values().removeIf(pl -> pl.profileId.equals(p.id));
      for (Store.Session se : st.sessions.values()) if (p.id.equals(se.perfilId)) se.perfilId = null;
      return ok();
    });

    s.on("POST", "/api/perfiles/{id}/cambiar-pin", AUTH, r -> {
      Store.Profile p = ownProfile(st, r);
      if (p.pin != null && !p.pin.equals(r.str("pin_actual"))) {
        throw new Fail(403, "WRONG_PIN", "El PIN actual no es correcto");
      }
      String nuevo = r.str("pin_nuevo");
      checkPin(nuevo);
      p.pin = nuevo == null || nuevo.isBlank() ? null : nuevo;
      return o("success", true, "tiene_pin", p.pin != null);
    });

    s.on("POST", "/api/perfiles/{id}/seleccionar", AUTH, r -> {
      Store.Profile p = ownProfile(st, r);
      if (p.pin != null && !p.pin.equals(r.body.length == 0 ? null : r.str("pin"))) {
        throw new Fail(403, "WRONG_PIN", "PIN incorrecto");
      }
      r.session.perfilId = p.id;
      return o("success", true, "perfil", perfil(r.acct, p));
    });

    s.on("GET", "/api/avatares", AUTH, r -> {
      List<Object> av = Store.items(st.seed, "avatares");
      return o("success", true, "avatares", av, "total", av.size());
    });

    s.on("GET", "/api/avatares/{name}", PUBLIC, r -> StubServer.bytes("image/png", Media.png("avatar/" + r.p(0))));

    // ------------------------------------------------------------ sessions

    s.on("POST", "/api/sesion/heartbeat", AUTH, r -> {
      for (String k : new String[] {"perfil_id", "perfil_nombre", "tipo", "contenido_id", "contenido_titulo"}) {
        if (r.str(k) == null) throw new Fail(400, "DATOS_INCOMPLETOS", "Falta el campo " + k);
      }
      Store.Session se = r.session;
      boolean playing = Boolean.TRUE.equals(r.bool("reproduciendo"));
      int limite = st.pantallas(r.acct);
      long otras = st.sessions.values().stream()
          .filter(o -> o != se && o.accountId.equals(se.accountId) && st.streaming(o)).count();
      if (playing && !st.streaming(se) && otras >= limite) {
        throw new Fail(409, "LIMITE_STREAMS_EXCEDIDO", "Tu plan permite " + limite + " pantalla(s) a la vez")
            .with("limite", limite).with("activas", otras);
      }
      long now = System.currentTimeMillis();
      Store.Profile p = st.profile(r.acct, r.str("perfil_id"));
      if (p == null) p = r.prof;
      if (playing && st.streaming(se) && r.str("contenido_id").equals(se.contenidoId) && p != null) {
        String tipo = r.str("tipo").toUpperCase();
        int seg = (int) Math.min(60, (now - se.lastBeat) / 1000);
        st.acumular(r.acct, p, seg, tipo.contains("LIVE") || tipo.contains("TV") || tipo.contains("CANAL"));
      }
      se.tipo = r.str("tipo");
      se.contenidoId = r.str("contenido_id");
      se.contenidoTitulo = r.str("contenido_titulo");
      se.perfilNombre = r.str("perfil_nombre");
      se.reproduciendo = playing;
      se.lastBeat = now;
      return o("success", true, "pantallas_activas", otras + (playing ? 1 : 0), "limite", limite);
    });

    s.on("DELETE", "/api/sesion/heartbeat", AUTH, r -> {
      r.session.reproduciendo = false;
      r.session.contenidoId = null;
      return ok();
    });

    s.on("POST", "/api/sesion/forzar-cierre", AUTH,
        r -> o("success", true, "cerradas", st.closeSessions(r.acct.id, r.session.token)));

    s.on("POST", "/api/diagnostico/reproductor", AUTH, r -> {
      for (String k : new String[] {"plataforma", "aparato", "app_version", "red", "perfil_id"}) {
        if (r.str(k) == null) throw new Fail(400, "DATOS_INCOMPLETOS", "Falta el campo " + k);
      }
      if (!(r.json().get("sucesos") instanceof List<?> sucesos)) {
        throw new Fail(400, "DATOS_INCOMPLETOS", "Falta la lista sucesos");
      }
      st.diagnosticos += sucesos.size();
      st.reportesDiagnostico.add(r.json());
      return o("success", true, "recibidos", sucesos.size(), "total", st.diagnosticos);
    });
  }

  // ---------------------------------------------------------------- shared with other handlers

  static String newSession(Store st, Store.Account a, String androidId) {
    Store.Session se = new Store.Session();
    se.token = st.token();
    se.accountId = a.id;
    se.androidId = androidId;
    if (androidId != null) a.androidId = androidId;
    st.sessions.put(se.token, se);
    return se.token;
  }

  static Map<String, Object> usuario(Store st, Store.Account a) {
    return o("id", a.id, "username", a.username, "email", a.email, "celular", a.celular, "plan", a.plan,
        "acceso", st.premium(a) ? "premium" : "free", "limite_perfiles", st.limitePerfiles(a),
        "estado", st.estado(a), "dias_restantes", st.diasRestantes(a), "es_admin", a.admin,
        "es_revendedor", a.reseller, "creditos_personal", a.creditos.getOrDefault("personal", 0),
        "creditos_duo", a.creditos.getOrDefault("duo", 0), "creditos_familiar", a.creditos.getOrDefault("familiar", 0));
  }

  static Map<String, Object> perfil(Store.Account a, Store.Profile p) {
    return o("id", p.id, "cuenta_id", a.id, "nombre", p.nombre, "avatar", p.avatar, "tiene_pin", p.pin != null,
        "es_infantil", p.infantil, "idioma", p.idioma, "subtitulos", p.subtitulos, "calidad", p.calidad);
  }

  private static Map<String, Object> perfiles(Store st, Store.Account a, Store.Profile one) {
    List<Object> l = new ArrayList<>();
    for (Store.Profile p : a.perfiles) l.add(perfil(a, p));
    int limite = st.limitePerfiles(a), max = Store.num(st.seed, "max_perfiles");
    return o("success", true, "perfiles", l, "perfil", one == null ? null : perfil(a, one),
        "limite_perfiles", limite, "max_perfiles", max,
        "whatsapp_upsell", a.perfiles.size() >= limite && limite < max ? st.whatsappFor(a) : null);
  }

  private static Store.Profile ownProfile(Store st, Req r) {
    Store.Profile p = st.profile(r.acct, r.p(0));
    if (p == null) throw StubServer.notFound("Perfil");
    return p;
  }

  private static void checkNombre(Store.Account a, String nombre, Store.Profile self) {
    if (nombre.isEmpty() || nombre.length() > 20) throw new Fail(400, "NOMBRE_INVALIDO", "El nombre debe tener de 1 a 20 caracteres");
    for (Store.Profile p : a.perfiles) {
      if (p != self && p.nombre.equalsIgnoreCase(nombre)) throw new Fail(409, "NOMBRE_DUPLICADO", "Ya hay un perfil con ese nombre");
    }
  }

  private static void checkPin(String pin) {
    if (pin != null && !pin.isBlank() && !pin.matches("\\d{4}")) throw new Fail(400, "PIN_INVALIDO", "El PIN debe tener 4 dígitos");
  }
}
