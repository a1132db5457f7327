// Stand-in for the PV+ app's backend, which can't be had here: the app gateway routes (base /v1/app/):
// login, token refresh, installations, timespan, course and dashboard.
package de.bravara.pvplus.stubserver;

import static de.bravara.pvplus.stubserver.Simulation.*;
import static de.bravara.pvplus.stubserver.Store.list;
import static de.bravara.pvplus.stubserver.Store.map;
import static de.bravara.pvplus.stubserver.Store.str;

import de.bravara.pvplus.stubserver.StubServer.HttpError;
import de.bravara.pvplus.stubserver.StubServer.Req;
import java.time.*;
import java.time.temporal.ChronoUnit;
import java.util.*;

/**
 * Answers the app-gateway routes under v1/app/, which register attaches to the shared StubServer,
 * and reads the Store and the per-installation Simulation it hands out. Login and refresh issue
 * access tokens through the store, returning the same refresh token under two key spellings.
 * Routes with an installation id look it up among the caller's installations and give 404
 * otherwise. Course walks buckets of 5 minutes, an hour, a day or a month from a
 * qualifier-dependent lower bound, moved up toward the simulation start, to the earlier of before
 * and now, keeping only buckets with samples; dashboard sums the latest slot and today so far.
 */
final class Gateway {
    private static final String G = "v1/app/";
    private static final List<String> INSTALLATION_KEYS = List.of("id", "steuereinheitnummer", "gehaeusenummer", "strasse",
            "hausnummer", "postleitzahl", "ort", "zeitzone", "wallboxIds");
    private final StubServer server;
    private final Store store;

    Gateway(StubServer server) { this.server = server; this.store = server.store; }

    void register() {
        server.route("POST", G + "auth/login", false, this::login);
        server.route("POST", G + "auth/refresh", false, this::refresh);
        server.route("GET", G + "installations", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> inst : list(r.user, "installations")) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : INSTALLATION_KEYS) m.put(k, inst.get(k));
                out.add(m);
            }
            return out;
        });
        server.route("GET", G + "installations/([^/]+)/timespan", true, this::timespan);
        server.route("GET", G + "installations/([^/]+)/course", true, this::course);
        server.route("GET", G + "installations/([^/]+)/dashboard", true, this::dashboard);
    }

    private Object login(Req r) throws Exception {
        String name = r.field("username", "email"), password = r.field("password");
        if (name == null || password == null) throw new HttpError(400, "bad_request", "username and password are required");
        Map<String, Object> user = store.login(name, password);
        if (user == null) throw new HttpError(401, "invalid_credentials", "wrong username or password");
        String refresh = store.issueRefresh(str(user, "id"));
        return tokens(store.issueAccess(str(user, "id"), refresh), refresh);
    }

    /** Swaps a refresh token for a new access token; the refresh token is not rotated (api.md §3). */
    private Object refresh(Req r) throws Exception {
        String rt = r.field("refreshToken", "refresh_token");
        String userId = rt == null ? null : store.refreshTokens.get(rt);
        if (userId == null || store.user(userId) == null)
            throw new HttpError(401, "invalid_refresh_token", "unknown or revoked refresh token");
        return tokens(store.issueAccess(userId, rt), rt);
    }

    private static Map<String, Object> tokens(String access, String refresh) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", access);
        m.put("refreshToken", refresh);
        m.put("refresh_token", refresh);
        return m;
    }

    private Map<String, Object> installation(Req r) {
        for (Map<String, Object> inst : list(r.user, "installations")) if (str(inst, "id").equals(r.path(1))) return inst;
        throw new HttpError(404, "not_found", "no installation " + r.path(1));
    }

    private static ZoneId zone(Req r, Simulation sim) {
        String tz = r.q("timezone");
        try {
            return tz == null ? sim.zone : ZoneId.of(tz);
        } catch (DateTimeException e) {
            throw new HttpError(400, "bad_request", "unknown timezone " + tz);
        }
    }

    private Object timespan(Req r) {
        Simulation sim = store.sim(installation(r));
        zone(r, sim);
        Instant last = sim.lastSlot(store.now());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("periodStartDateInMilliseconds", sim.start().toEpochMilli());
        m.put("periodEndDateInMilliseconds", (last == null ? sim.start() : last).toEpochMilli());
        return m;
    }

    /** The `before` shapes the app sends: Instant, offset date-time, UTC local date-time, or a date (its end in `zone`). */
    static Instant parseBefore(String s, ZoneId zone) {
        try { return Instant.parse(s); } catch (DateTimeException ignored) { }
        try { return OffsetDateTime.parse(s).toInstant(); } catch (DateTimeException ignored) { }
        try { return LocalDateTime.parse(s).toInstant(ZoneOffset.UTC); } catch (DateTimeException ignored) { }
        try { return LocalDate.parse(s).plusDays(1).atStartOfDay(zone).toInstant(); } catch (DateTimeException ignored) { }
        throw new HttpError(400, "bad_request", "cannot read before=" + s);
    }

    private Object course(Req r) {
        Simulation sim = store.sim(installation(r));
        ZoneId zone = zone(r, sim);
        String q = r.q("qualifier") == null ? "" : r.q("qualifier").toUpperCase();
        Instant now = store.now();
        Instant bound = r.q("before") == null ? now : parseBefore(r.q("before"), zone);
        if (bound.isAfter(now)) bound = now;
        ZonedDateTime b = bound.atZone(zone), lower;
        switch (q) {
            case "STUNDE", "HOUR" -> {
                lower = b.minusHours(36).truncatedTo(ChronoUnit.MINUTES);
                lower = lower.minusMinutes(lower.getMinute() % 5);
            }
            case "TAG", "DAY" -> lower = b.minusDays(7).truncatedTo(ChronoUnit.HOURS);
            case "MONAT", "MONTH" -> lower = b.minusDays(30).truncatedTo(ChronoUnit.DAYS);
            case "JAHR", "YEAR" -> lower = b.minusMonths(11).withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS);
            default -> throw new HttpError(400, "bad_request", "qualifier must be STUNDE, TAG, MONAT or JAHR");
        }
        ZonedDateTime first = sim.start().atZone(zone);
        while (lower.isBefore(first) && !next(q, lower).isAfter(first)) lower = next(q, lower);
        List<Object> points = new ArrayList<>();
        for (ZonedDateTime s = lower; s.toInstant().isBefore(bound); s = next(q, s)) {
            Instant e = next(q, s).toInstant();
            Agg a = sim.sum(s.toInstant(), e.isBefore(bound) ? e : bound, now);
            if (a.n > 0) points.add(point(s.toInstant(), a));
        }
        return Map.of("datenpunkte", points);
    }

    private static ZonedDateTime next(String q, ZonedDateTime s) {
        return switch (q) {
            case "STUNDE", "HOUR" -> s.plusMinutes(5);
            case "TAG", "DAY" -> s.plus(Duration.ofHours(1));
            case "MONAT", "MONTH" -> s.toLocalDate().plusDays(1).atStartOfDay(s.getZone());
            default -> s.toLocalDate().plusMonths(1).atStartOfDay(s.getZone());
        };
    }

    static Map<String, Object> measure(double value, String unit) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("wert", Math.round(value * 10) / 10.0);
        m.put("einheit", unit);
        return m;
    }

    private static final String[] NAMES = {"stromerzeugung", "stromverbrauch", "netzeinspeisung", "netzbezug",
            "speicherbeladung", "speicherentnahme"};

    /** The six power (mean W) or energy (Wh) fields plus the SoC. */
    private static Map<String, Object> values(Agg a, boolean power) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int f = 0; f < NAMES.length; f++) m.put(NAMES[f], measure(power ? a.meanW(f) : a.wh[f], power ? "W" : "Wh"));
        m.put("speicherfuellstand", measure(a.soc, "%"));
        return m;
    }

    static double autarky(Agg a) { return a.wh[CONS] <= 0 ? 100 : 100 * (1 - a.wh[FROM_GRID] / a.wh[CONS]); }

    private static Map<String, Object> point(Instant start, Agg a) {
        Map<String, Object> agg = values(a, false);
        agg.put("autarkie", measure(autarky(a), "%"));
        agg.put("eigenverbrauchsquote", measure(a.wh[GEN] <= 0 ? 0 : 100 * (1 - a.wh[TO_GRID] / a.wh[GEN]), "%"));
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("zeitstempel", start.toString());
        p.put("messpunkt", values(a, true));
        p.put("aggregation", agg);
        return p;
    }

    private Object dashboard(Req r) {
        Map<String, Object> inst = installation(r);
        Simulation sim = store.sim(inst);
        for (String k : List.of("customerId", "accountId", "meterId"))
            if (r.q(k) != null && !r.q(k).equals(str(r.user, k))) throw new HttpError(404, "not_found", "unknown " + k);
        if (r.q("contractId") != null && !map(r.user, "contracts").containsKey(r.q("contractId")))
            throw new HttpError(404, "not_found", "unknown contractId");
        if (r.q("wallboxIds") != null && !Set.copyOf(list(inst, "wallboxIds")).containsAll(List.of(r.q("wallboxIds").split(","))))
            throw new HttpError(404, "not_found", "unknown wallbox " + r.q("wallboxIds"));
        Instant now = store.now(), last = sim.lastSlot(now);
        Agg current = last == null ? new Agg() : sim.sum(last, last.plusSeconds(SLOT), now);
        Agg today = sim.sum(now.atZone(sim.zone).truncatedTo(ChronoUnit.DAYS).toInstant(), now, now);
        Map<String, Object> aktuell = values(current, true), heute = values(today, false);
        aktuell.put("autarkie", measure(autarky(current), "%"));
        heute.put("autarkie", measure(autarky(today), "%"));
        heute.put("speicherfuellstand", measure(current.soc, "%"));
        aktuell.put("wallbox", sim.hasWallbox ? measure(current.meanW(WALLBOX), "W") : null);
        heute.put("wallbox", sim.hasWallbox ? measure(today.wh[WALLBOX], "Wh") : null);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("zeitstempel", (last == null ? now.truncatedTo(ChronoUnit.MINUTES) : last).toString());
        m.put("aktuell", aktuell);
        m.put("heute", heute);
        m.put("electricVehicleConnected", sim.hasWallbox ? current.ev : null);
        return m;
    }
}
