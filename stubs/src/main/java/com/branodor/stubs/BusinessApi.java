// Stand-in for the app's backend server, written from the app's ApiService and DTOs: rewards and
// referrals, Yape payments, the reseller panel (accounts against credits, sessions, WhatsApp),
// suggestion threads with unread counts, and the admin calls (VIP accounts, DGO provider accounts).
package com.branodor.stubs;

import static com.branodor.stubs.StubServer.Access.AUTH;
import static com.branodor.stubs.StubServer.o;
import static com.branodor.stubs.StubServer.ok;
import static com.branodor.stubs.Store.bool;
import static com.branodor.stubs.Store.num;
import static com.branodor.stubs.Store.str;

import com.branodor.stubs.StubServer.Fail;
import com.branodor.stubs.StubServer.Req;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BusinessApi {
  private BusinessApi() {}

  static void register(StubServer s) {
    Store st = s.store;
    Map<String, Object> rec = st.recompensas;

    // ------------------------------------------------------------ rewards
    s.on("GET", "/api/recompensas", AUTH, r -> o("success", true, "data", estado(st, r.acct)));

    s.on("GET", "/api/recompensas/guia", AUTH, r -> o("success", true, "data", o("activo", bool(rec, "activo"),
        "puntos_por_sol", st.puntosPorSol(), "cobro_minimo", num(rec, "cobro_minimo"))));

    s.on("POST", "/api/recompensas/unirse", AUTH, r -> {
      Integer v = r.integer("condiciones_version");
      if (!bool(rec, "activo") || r.acct.admin) throw new Fail(403, "NO_DISPONIBLE", "El programa de recompensas no está disponible");
      if (v == null || v != num(rec, "condiciones_version")) {
        throw new Fail(409, "CONDICIONES_DESACTUALIZADAS", "Las condiciones cambiaron; vuelve a leerlas")
            .with("condiciones_version", num(rec, "condiciones_version"));
      }
      r.acct.unido = true;
      return ok();
    });

    s.on("POST", "/api/recompensas/referido", AUTH, r -> {
      Store.Account owner = ownerOfCode(st, r.need("codigo"));
      if (owner == null) throw new Fail(400, "CODIGO_INVALIDO", "Ese código no existe");
      if (owner == r.acct) throw new Fail(400, "CODIGO_PROPIO", "No puedes usar tu propio código");
      if (r.acct.referidoPor != null) throw new Fail(409, "YA_REFERIDO", "Ya registraste un código");
      applyReferral(st, r.acct, owner);
      return ok();
    });

    s.on("POST", "/api/recompensas/canje-revendedor", AUTH, r -> {
      Store.Account a = r.acct;
      Integer soles = r.integer("soles");
      if (soles == null) throw new Fail(400, "DATOS_INCOMPLETOS", "Falta soles");
      if (soles <= 0) {
        a.canjeReservado = 0;
        return o("success", true, "canje_reservado", 0);
      }
      if (a.resellerId == null) throw new Fail(403, "NO_CLIENTE_REVENDEDOR", "Solo para clientes de un revendedor");
      if (!a.unido) throw new Fail(403, "NO_UNIDO", "Únete al programa primero");
      if (soles > a.puntos / st.puntosPorSol()) throw new Fail(400, "SALDO_INSUFICIENTE", "No tienes tantos soles");
      if (soles > num(st.planOf(a), "precio")) throw new Fail(400, "EXCEDE_PRECIO", "No puedes reservar más que el precio de tu plan");
      a.canjeReservado = soles;
      return o("success", true, "canje_reservado", soles);
    });

    s.on("POST", "/api/recompensas/cobros", AUTH, r -> {
      Store.Account a = r.acct;
      Map<String, Object> e = estado(st, a);
      if (!bool(e, "puede_cobrar")) throw new Fail(403, "NO_PUEDE_COBRAR", (String) e.get("motivo_no_cobrar"));
      Integer soles = r.integer("soles");
      String numero = r.str("yape_numero"), nombre = r.str("yape_nombre");
      if (soles == null || soles < num(rec, "cobro_minimo") || soles > a.puntos / st.puntosPorSol()) {
        throw new Fail(400, "MONTO_INVALIDO", "Entre S/ " + num(rec, "cobro_minimo") + " y tu saldo");
      }
      if (numero == null || !numero.matches("\\d{9}") || nombre == null || nombre.isBlank()) {
        throw new Fail(400, "YAPE_INVALIDO", "Revisa el número y el nombre del Yape");
      }
      int pts = soles * st.puntosPorSol();
      a.puntos -= pts;
      st.movimiento(a, "cobro", -pts, null, "Cobro por Yape de S/ " + soles);
      a.ultimoCobro = o("id", "cobro-" + a.movimientos.size(), "soles", soles, "puntos", pts, "yape_numero", numero,
          "yape_nombre", nombre.trim(), "estado", "pendiente", "creado_en", Store.now());
      return o("success", true, "message", "Cobro registrado");
    });

    s.on("DELETE", "/api/recompensas/canje-revendedor", AUTH, r -> {
      r.acct.canjeReservado = 0;
      return o("success", true, "canje_reservado", 0);
    });

    // ------------------------------------------------------------ payments
    s.on("GET", "/api/pagos/yape", AUTH, r -> {
      Store.Account a = r.acct;
      List<Object> planes = new ArrayList<>();
      for (Map<String, Object> p : st.planes.values()) {
        if (bool(p, "venta")) planes.add(o("plan", p.get("plan"), "nombre", p.get("nombre"), "precio", num(p, "precio")));
      }
      return o("success", true, "data", o("yape", st.seed.get("yape"), "planes", planes, "plan_actual", a.plan,
          "alquiler_tvbox", num(st.seed, "alquiler_tvbox"), "puede_usar_puntos", a.unido && a.puntos >= st.puntosPorSol(),
          "saldo", a.puntos, "puntos_por_sol", st.puntosPorSol(), "max_descuento", maxDescuento(st, a, a.plan),
          "ultimo", ultimoPago(st, a)));
    });

    s.on("POST", "/api/pagos/yape", AUTH, r -> {
      Map<String, String> f = multipart(r);
      Store.Account a = r.acct;
      Map<String, Object> plan = st.planes.get(f.get("plan"));
      if (plan == null || !bool(plan, "venta")) throw new Fail(400, "PLAN_INVALIDO", "Plan desconocido");
      String op = f.get("numero_operacion");
      if (op == null || op.isBlank()) throw new Fail(400, "DATOS_INCOMPLETOS", "Falta el número de operación");
      for (Map<String, Object> p : st.pagos) {
        if (op.trim().equals(p.get("numero_operacion"))) throw new Fail(409, "OPERACION_DUPLICADA", "Esa operación ya fue enviada");
      }
      int desc;
      try {
        desc = f.get("descuento_soles") == null || f.get("descuento_soles").isBlank() ? 0 : Integer.parseInt(f.get("descuento_soles").trim());
      } catch (NumberFormatException e) {
        throw new Fail(400, "DATOS_INVALIDOS", "descuento_soles debe ser un número");
      }
      if (desc < 0 || desc > maxDescuento(st, a, str(plan, "plan"))) throw new Fail(400, "DESCUENTO_INVALIDO", "Descuento mayor al permitido");
      if (desc > 0) {
        a.puntos -= desc * st.puntosPorSol();
        st.movimiento(a, "descuento", -desc * st.puntosPorSol(), null, "Descuento en pago Yape");
      }
      Map<String, Object> pago = o("id", st.newId("pago"), "plan", plan.get("plan"), "monto", Math.max(0, num(plan, "precio") - desc),
          "numero_operacion", op.trim(), "estado", "pendiente", "creado_en", Store.now(), "cuenta_id", a.id,
          "captura_bytes", f.containsKey("captura") ? f.get("captura").length() : 0);
      st.pagos.add(pago);
      return o("success", true, "data", pagoDto(pago));
    });

    // ------------------------------------------------------------ reseller
    s.on("GET", "/api/revendedor/saldo", AUTH, r -> o("success", true, "data", o("saldo", reseller(r).puntos)));
    s.on("GET", "/api/revendedor/whatsapp", AUTH, r -> o("success", true, "whatsapp", reseller(r).whatsapp));
    s.on("PUT", "/api/revendedor/whatsapp", AUTH, r -> {
      Store.Account a = reseller(r);
      String w = r.need("whatsapp").replaceAll("[\\s-]", "");
      if (!w.matches("\\+?\\d{8,15}")) throw new Fail(400, "WHATSAPP_INVALIDO", "Número de WhatsApp inválido");
      a.whatsapp = w;
      return ok();
    });
    s.on("GET", "/api/revendedor/creditos", AUTH, r -> {
      Store.Account a = reseller(r);
      Map<String, Object> c = new LinkedHashMap<>();
      for (String p : new String[] {"personal", "duo", "familiar"}) {
        c.put(p, o("saldo", a.creditos.getOrDefault(p, 0), "precio", num(st.planes.get(p), "precio")));
      }
      return o("success", true, "creditos", c);
    });
    s.on("GET", "/api/revendedor/cuentas", AUTH, r -> {
      Store.Account me = reseller(r);
      List<Object> out = new ArrayList<>();
      for (Store.Account a : st.accounts.values()) if (me.id.equals(a.resellerId)) out.add(cuenta(st, a));
      return o("success", true, "cuentas", out);
    });
    s.on("POST", "/api/revendedor/cuentas", AUTH, r -> {
      Store.Account me = reseller(r);
      // A free account ("free", offered by the reseller form) uses no credit and does not expire.
      boolean free = "free".equalsIgnoreCase(r.need("plan").trim());
      String plan = free ? "free" : salePlan(st, r.need("plan"));
      if (!free) credit(me, plan);
      Store.Account a = st.newAccount(r.need("username"), r.need("password"), plan, null);
      if (!free) spendCredit(me, plan);
      // The form's contact is its free note ("Notas (opcional)"), sent as celular or email: kept as sent.
      a.celular = r.str("celular");
      a.email = r.str("email");
      a.resellerId = me.id;
      a.vence = free ? null : st.hoy.plusDays(30);
      return o("success", true, "cuenta", cuenta(st, a));
    });
    s.on("POST", "/api/revendedor/cuentas/{id}/renovar", AUTH, r -> {
      Store.Account me = reseller(r), a = client(st, r, me);
      spendCredit(me, a.plan);
      a.vence = (a.vence == null || a.vence.isBefore(st.hoy) ? st.hoy : a.vence).plusDays(30);
      a.estado = "activo";
      int canje = a.canjeReservado;
      if (canje > 0) {
        a.puntos -= canje * st.puntosPorSol();
        st.movimiento(a, "canje", -canje * st.puntosPorSol(), null, "Descuento de S/ " + canje + " en la renovación");
        a.canjeReservado = 0;
      }
      return o("success", true, "cuenta", cuenta(st, a), "descuento_aplicado", canje);
    });
    s.on("POST", "/api/revendedor/cuentas/{id}/activar-plan", AUTH, r -> {
      Store.Account me = reseller(r), a = client(st, r, me);
      String plan = salePlan(st, r.need("plan"));
      spendCredit(me, plan);
      a.plan = plan;
      a.vence = st.hoy.plusDays(30);
      a.estado = "activo";
      String cel = r.str("celular");
      if (cel != null && cel.trim().matches("\\+?\\d{6,15}")) a.celular = cel.trim();
      return o("success", true, "cuenta", cuenta(st, a));
    });
    s.on("DELETE", "/api/revendedor/cuentas/{id}", AUTH, r -> {
      Store.Account a = client(st, r, reseller(r));
      st.closeSessions(a.id, null);
      st.accounts.remove(a.id);
      st.hilos.values().removeIf(h -> h.accountId.equals(a.id));
      for (Store.Profile p : a.perfiles) st.playlists.values().removeIf(pl -> pl.profileId.equals(p.id));
      return ok();
    });
    s.on("PUT", "/api/revendedor/cuentas/{id}/password", AUTH, r -> {
      Store.Account a = client(st, r, reseller(r));
      String pass = r.need("password");
      if (pass.length() < 4) throw new Fail(400, "PASSWORD_CORTA", "La contraseña debe tener al menos 4 caracteres");
      a.password = pass;
      return o("success", true, "sesiones_cerradas", st.closeSessions(a.id, null));
    });
    s.on("GET", "/api/revendedor/sesiones", AUTH, r -> {
      Store.Account me = reseller(r);
      List<Object> out = new ArrayList<>();
      for (Store.Session se : st.sessions.values()) {
        Store.Account a = st.accounts.get(se.accountId);
        if (a == null || !me.id.equals(a.resellerId) || System.currentTimeMillis() - se.lastBeat > Store.STREAM_TTL_MS) continue;
        out.add(o("cuenta_id", a.id, "username", a.username, "perfil_nombre", se.perfilNombre,
            "tipo", se.tipo == null ? "" : se.tipo, "contenido_titulo", se.contenidoTitulo,
            "dispositivo", se.androidId, "ultima_actividad", Instant.ofEpochMilli(se.lastBeat).toString()));
      }
      return o("success", true, "sesiones", out);
    });
    s.on("POST", "/api/revendedor/sesiones/{clienteId}/cerrar", AUTH, r -> {
      Store.Account a = client(st, r, reseller(r));
      return o("success", true, "cerradas", st.closeSessions(a.id, null));
    });

    // ------------------------------------------------------------ suggestions
    s.on("GET", "/api/sugerencias", AUTH, r -> {
      Store.Hilo h = hiloOf(st, r.acct);
      List<Object> msgs = h == null ? List.of() : mensajes(h, false);
      return o("success", true, "id", h == null ? null : h.id, "estado", h == null ? null : h.estado, "mensajes", msgs, "data", msgs);
    });
    s.on("GET", "/api/sugerencias/no-leidos", AUTH, r -> {
      Store.Hilo h = hiloOf(st, r.acct);
      return o("success", true, "no_leidos", h == null ? 0 : unread(h, false));
    });
    s.on("POST", "/api/sugerencias", AUTH, r -> {
      String cat = r.need("categoria").trim(), texto = r.need("texto").trim();
      if (texto.length() > 1000) throw new Fail(400, "TEXTO_LARGO", "Máximo 1000 caracteres");
      Store.Hilo h = hiloOf(st, r.acct);
      if (h == null) {
        h = new Store.Hilo();
        h.id = st.newId("hilo");
        h.accountId = r.acct.id;
        h.resellerId = r.acct.resellerId;
        st.hilos.put(h.id, h);
      }
      h.actualizado = Store.now();
      h.estado = "abierta";
      h.mensajes.add(o("autor", "cliente", "categoria", cat, "texto", texto, "creado_en", h.actualizado, "leido", false));
      return o("success", true, "id", h.id);
    });
    s.on("GET", "/api/revendedor/sugerencias", AUTH, r -> {
      Store.Account me = reseller(r);
      List<Object> out = new ArrayList<>();
      st.hilos.values().stream().filter(h -> me.id.equals(h.resellerId))
          .sorted(Comparator.comparing((Store.Hilo h) -> h.actualizado).reversed())
          .forEach(h -> out.add(resumen(st, h)));
      return o("success", true, "sugerencias", out, "data", out);
    });
    s.on("GET", "/api/revendedor/sugerencias/no-leidos", AUTH, r -> {
      Store.Account me = reseller(r);
      int n = 0;
      for (Store.Hilo h : st.hilos.values()) if (me.id.equals(h.resellerId)) n += unread(h, true);
      return o("success", true, "no_leidos", n);
    });
    s.on("GET", "/api/revendedor/sugerencias/{id}", AUTH, r -> {
      Store.Hilo h = resellerHilo(st, r);
      List<Object> msgs = mensajes(h, true);
      return o("success", true, "id", h.id, "username", username(st, h), "estado", h.estado, "mensajes", msgs, "data", msgs);
    });
    s.on("POST", "/api/revendedor/sugerencias/{id}/responder", AUTH, r -> {
      Store.Hilo h = resellerHilo(st, r);
      String texto = r.need("texto").trim();
      h.actualizado = Store.now();
      h.estado = "respondida";
      h.mensajes.add(o("autor", "revendedor", "texto", texto, "creado_en", h.actualizado, "leido", false));
      return ok();
    });
    s.on("GET", "/api/admin/sugerencias/no-leidos", AUTH, r -> {
      admin(r);
      int n = 0;
      for (Store.Hilo h : st.hilos.values()) if (h.resellerId == null) n += unread(h, true);
      return o("success", true, "no_leidos", n);
    });

    // ------------------------------------------------------------ admin
    s.on("GET", "/api/admin/dgo/accounts", AUTH, r -> {
      admin(r);
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> d : st.dgo) {
        out.add(o("id", d.get("id"), "name", d.get("name"), "email", d.get("email"), "bearerToken", d.get("bearerToken"),
            "authorizedChannels", d.get("authorizedChannels"), "enabledChannels", d.get("enabledChannels"),
            "lastRefreshAt", d.get("lastRefreshAt"), "lastRefreshOk", d.get("lastRefreshOk"),
            "lastRefreshError", d.get("lastRefreshError")));
      }
      return o("accounts", out);
    });
    s.on("POST", "/api/admin/dgo/accounts/{id}/refresh-tokens", AUTH, r -> {
      admin(r);
      Map<String, Object> d = st.dgo.stream().filter(x -> r.p(0).equals(str(x, "id"))).findFirst()
          .orElseThrow(() -> StubServer.notFound("Cuenta DGO"));
      if (!bool(d, "credenciales")) {
        d.put("lastRefreshAt", Store.now());
        d.put("lastRefreshOk", false);
        d.put("lastRefreshError", "La cuenta no tiene credenciales guardadas");
        return o("ok", false, "accountId", d.get("id"), "error", d.get("lastRefreshError"));
      }
      st.refreshDgo(d);
      return o("ok", true, "accountId", d.get("id"), "bearerEmail", d.get("email"), "bearerExp", d.get("bearerExp"),
          "authorizedCount", Store.list(d, "authorizedChannels").size(), "enabledCount", Store.list(d, "enabledChannels").size());
    });
    s.on("POST", "/api/admin/cuentas/vip", AUTH, r -> {
      admin(r);
      Integer lim = r.integer("limite_perfiles");
      int max = num(st.seed, "max_perfiles");
      if (lim != null && (lim < 1 || lim > max)) throw new Fail(400, "LIMITE_INVALIDO", "limite_perfiles debe estar entre 1 y " + max);
      // The app's admin screen passes the new account's password in the "pin" field.
      Store.Account a = st.newAccount(r.need("username"), r.need("pin"), "vip", null);
      a.limitePerfiles = lim;
      return o("success", true, "cuenta", o("id", a.id, "username", a.username, "email", a.email, "celular", a.celular,
          "plan", a.plan, "limite_perfiles", st.limitePerfiles(a), "estado", st.estado(a)));
    });
  }

  // ---------------------------------------------------------------- referrals and rewards

  static Store.Account ownerOfCode(Store st, String code) {
    String c = code.trim();
    for (Store.Account a : st.accounts.values()) {
      for (Store.Profile p : a.perfiles) if (p.codigo.equalsIgnoreCase(c)) return a;
    }
    return null;
  }

  static void applyReferral(Store st, Store.Account a, Store.Account owner) {
    a.referidoPor = owner.id;
    int pts = num(st.recompensas, "puntos_referido");
    owner.puntos += pts;
    st.movimiento(owner, "referido", pts, null, "Se registró " + a.username + " con tu código");
  }

  private static Map<String, Object> estado(Store st, Store.Account a) {
    Map<String, Object> rec = st.recompensas;
    boolean activo = bool(rec, "activo"), cliente = a.resellerId != null;
    int soles = a.puntos / st.puntosPorSol(), minimo = num(rec, "cobro_minimo");
    boolean puedeCobrar = a.unido && !cliente && soles >= minimo;
    List<Object> perfiles = new ArrayList<>(), codigos = new ArrayList<>();
    for (Store.Profile p : a.perfiles) {
      perfiles.add(o("perfil_id", p.id, "nombre", p.nombre, "puntos_mes", p.puntosMes, "puntos_total", p.puntosTotal,
          "minutos_hoy", p.segHoy / 60));
      codigos.add(o("perfil", p.nombre, "codigo", p.codigo));
    }
    int recomendados = 0, pendientes = 0;
    for (Store.Account o : st.accounts.values()) {
      if (!a.id.equals(o.referidoPor)) continue;
      recomendados++;
      if (!st.premium(o)) pendientes++;
    }
    Store.Account por = a.referidoPor == null ? null : st.accounts.get(a.referidoPor);
    return o("disponible", activo && !a.admin,
        "motivo", !activo ? "El programa no está activo" : a.admin ? "Las cuentas de administración no participan" : null,
        "temporada", rec.get("temporada"), "temporada_fin", rec.get("temporada_fin"), "unido", a.unido,
        "condiciones_version", num(rec, "condiciones_version"), "condiciones_texto", rec.get("condiciones_texto"),
        "minutos_por_punto", Store.dbl(rec, "minutos_por_punto"), "factor_tv", Store.dbl(rec, "factor_tv"),
        "puntos_por_sol", st.puntosPorSol(), "saldo", a.puntos, "saldo_soles", soles, "perfiles", perfiles,
        "movimientos", a.movimientos.subList(0, Math.min(20, a.movimientos.size())), "cobro_minimo", minimo,
        "puede_cobrar", puedeCobrar,
        "motivo_no_cobrar", puedeCobrar ? null : !a.unido ? "Únete al programa primero"
            : cliente ? "Tu revendedor te descuenta los soles al renovar" : "Necesitas al menos S/ " + minimo,
        "yape_cobro_numero", a.ultimoCobro == null ? null : a.ultimoCobro.get("yape_numero"),
        "yape_cobro_nombre", a.ultimoCobro == null ? null : a.ultimoCobro.get("yape_nombre"), "ultimo_cobro", a.ultimoCobro,
        "referido", o("codigos", codigos, "recomendados", recomendados, "pendientes_pago", pendientes,
            "puede_poner_codigo", a.referidoPor == null, "referido_por", por == null ? null : por.username),
        "es_cliente_revendedor", cliente, "canje_reservado", a.canjeReservado,
        "precio_plan", num(st.planOf(a), "precio"));
  }

  private static int maxDescuento(Store st, Store.Account a, String plan) {
    if (!a.unido) return 0;
    int soles = a.puntos / st.puntosPorSol() - a.canjeReservado;
    return Math.max(0, Math.min(soles, num(st.planes.get(plan), "precio")));
  }

  private static Map<String, Object> pagoDto(Map<String, Object> p) {
    return o("id", p.get("id"), "plan", p.get("plan"), "monto", p.get("monto"), "numero_operacion", p.get("numero_operacion"),
        "estado", p.get("estado"), "motivo_rechazo", p.get("motivo_rechazo"), "creado_en", p.get("creado_en"));
  }

  private static Map<String, Object> ultimoPago(Store st, Store.Account a) {
    for (int i = st.pagos.size() - 1; i >= 0; i--) if (a.id.equals(st.pagos.get(i).get("cuenta_id"))) return pagoDto(st.pagos.get(i));
    return null;
  }

  /** Text parts as strings; a file part is kept as its raw bytes in ISO-8859-1 (only its size is used). */
  private static Map<String, String> multipart(Req r) {
    String type = r.header("Content-Type");
    int at = type == null ? -1 : type.indexOf("boundary=");
    if (at < 0) throw new Fail(400, "MULTIPART_REQUERIDO", "Se espera multipart/form-data");
    String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
    String body = new String(r.body, StandardCharsets.ISO_8859_1);
    Map<String, String> out = new LinkedHashMap<>();
    for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
      int sep = part.indexOf("\r\n\r\n");
      if (sep < 0) continue;
      String head = part.substring(0, sep);
      java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
      if (!m.find()) continue;
      String value = part.substring(sep + 4);
      if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
      boolean file = head.contains("filename=");
      out.put(m.group(1), file ? value : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
    }
    return out;
  }

  // ---------------------------------------------------------------- reseller

  private static Store.Account reseller(Req r) {
    if (!r.acct.reseller) throw new Fail(403, "NO_ES_REVENDEDOR", "Solo para revendedores");
    return r.acct;
  }

  private static void admin(Req r) {
    if (!r.acct.admin) throw new Fail(403, "NO_ES_ADMIN", "Solo para administradores");
  }

  private static Store.Account client(Store st, Req r, Store.Account me) {
    Store.Account a = st.accounts.get(r.p(0));
    if (a == null || !me.id.equals(a.resellerId)) throw StubServer.notFound("Cuenta");
    return a;
  }

  private static String salePlan(Store st, String plan) {
    Map<String, Object> p = st.planes.get(plan.trim().toLowerCase());
    if (p == null || !bool(p, "venta")) throw new Fail(400, "PLAN_INVALIDO", "Plan desconocido: " + plan);
    return str(p, "plan");
  }

  private static int credit(Store.Account me, String plan) {
    int saldo = me.creditos.getOrDefault(plan, 0);
    if (saldo < 1) throw new Fail(402, "SIN_CREDITOS", "No te quedan créditos del plan " + plan);
    return saldo;
  }

  private static void spendCredit(Store.Account me, String plan) { me.creditos.put(plan, credit(me, plan) - 1); }

  private static Map<String, Object> cuenta(Store st, Store.Account a) {
    return o("id", a.id, "username", a.username, "celular", a.celular, "email", a.email, "plan", a.plan,
        "estado", st.estado(a), "fecha_vencimiento", a.vence == null ? null : a.vence.toString(),
        "dias_restantes", st.diasRestantes(a));
  }

  // ---------------------------------------------------------------- suggestions

  private static Store.Hilo hiloOf(Store st, Store.Account a) {
    for (Store.Hilo h : st.hilos.values()) if (h.accountId.equals(a.id)) return h;
    return null;
  }

  private static Store.Hilo resellerHilo(Store st, Req r) {
    Store.Account me = reseller(r);
    Store.Hilo h = st.hilos.get(r.p(0));
    if (h == null || !me.id.equals(h.resellerId)) throw StubServer.notFound("Sugerencia");
    return h;
  }

  private static String username(Store st, Store.Hilo h) {
    Store.Account a = st.accounts.get(h.accountId);
    return a == null ? "" : a.username;
  }

  /** Unread messages for one side: staff counts the client's, the client counts the staff's. */
  private static int unread(Store.Hilo h, boolean staff) {
    int n = 0;
    for (Map<String, Object> m : h.mensajes) if ("cliente".equals(m.get("autor")) == staff && !bool(m, "leido")) n++;
    return n;
  }

  /** The thread's messages as the reader sees them; reading marks the other side's messages as read. */
  private static List<Object> mensajes(Store.Hilo h, boolean staff) {
    List<Object> out = new ArrayList<>();
    for (Map<String, Object> m : h.mensajes) {
      if ("cliente".equals(m.get("autor")) == staff) m.put("leido", true);
      out.add(o("autor", m.get("autor"), "categoria", m.get("categoria"), "texto", m.get("texto"), "creado_en", m.get("creado_en")));
    }
    return out;
  }

  private static Map<String, Object> resumen(Store st, Store.Hilo h) {
    String cat = "";
    for (Map<String, Object> m : h.mensajes) if (m.get("categoria") != null) cat = str(m, "categoria");
    Map<String, Object> last = h.mensajes.isEmpty() ? Map.of() : h.mensajes.get(h.mensajes.size() - 1);
    return o("id", h.id, "username", username(st, h), "categoria", cat, "estado", h.estado,
        "ultimo_mensaje", last.getOrDefault("texto", ""), "actualizado_en", h.actualizado, "no_leidos", unread(h, true));
  }
}
