// Stand-in for the PV+ app's backend, which can't be had here: an HTTP server on 127.0.0.1 built on
// the JDK's com.sun.net.httpserver and Moshi. Gateway routes live under /v1/app/, platform routes (v3/...)
// at the root (see /work/shared/gaps/api.md). Start it with StubServer.start(port) or main(port [data.json]).
package de.bravara.pvplus.stubserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.*;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    private static final boolean LOG = Boolean.getBoolean("stubserver.log");

    /** An error answer: status plus a JSON body ({"detail","code"} unless given). */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Object body;
        HttpError(int status, String code, String detail) { this(status, err(code, detail)); }
        HttpError(int status, Object body) { super(String.valueOf(body)); this.status = status; this.body = body; }
    }

    /** An answer that is not a plain 200 JSON body. */
    record Reply(int status, String contentType, byte[] body) {}

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, Pattern path, boolean auth, Handler handler) {}

    /** One request: path groups, query, body and (for authenticated routes) the caller. */
    final class Req {
        final HttpExchange ex;
        final Matcher m;
        final Map<String, String> query = new HashMap<>();
        Map<String, Object> user;
        private Map<String, Object> body;

        Req(HttpExchange ex, Matcher m) {
            this.ex = ex;
            this.m = m;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (kv.isEmpty()) continue;
                query.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
        }

        String path(int group) { return m.group(group); }
        String q(String name) { String v = query.get(name); return v == null || v.isEmpty() ? null : v; }

        @SuppressWarnings("unchecked")
        Map<String, Object> body() throws IOException {
            if (body == null) {
                String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                try {
                    Object o = s.isBlank() ? null : JSON.fromJson(s);
                    if (!(o instanceof Map)) throw new HttpError(400, "bad_request", "a JSON object is required");
                    body = (Map<String, Object>) o;
                } catch (com.squareup.moshi.JsonDataException | java.io.EOFException | com.squareup.moshi.JsonEncodingException e) {
                    throw new HttpError(400, "bad_request", "malformed JSON: " + e.getMessage());
                }
            }
            return body;
        }

        /** A string from the body under the first of the given keys present. */
        String field(String... keys) throws IOException {
            for (String k : keys) if (body().get(k) != null) return body().get(k).toString();
            return null;
        }

        /** The bearer token, accepting "Bearer t", "bearer t" and a bare "t"; null when absent. */
        String token() {
            String h = ex.getRequestHeaders().getFirst("Authorization");
            if (h == null || h.isBlank()) return null;
            h = h.trim();
            return h.regionMatches(true, 0, "Bearer", 0, 6) ? h.substring(6).trim() : h;
        }
    }

    final Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final List<Route> routes = new ArrayList<>();

    private StubServer(int port, Path data) throws IOException {
        store = new Store(data);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        new Gateway(this).register();
        new Platform(this).register();
        http.start();
    }

    /** Starts on 127.0.0.1 (port 0 = a free port) with stubs/server/data.json (or -Dstubserver.data). */
    public static StubServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("stubserver.data", "stubs/server/data.json")));
    }

    public static StubServer start(int port, Path dataFile) throws IOException { return new StubServer(port, dataFile); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public String gatewayUrl() { return baseUrl() + "v1/app/"; }
    public int port() { return http.getAddress().getPort(); }
    /** Fixes the server clock (null = real time); tokens expire and samples appear by this clock. */
    public void setNow(Instant now) { store.fixedNow = now; }
    /** Makes every issued access token expire at once (refresh tokens stay valid). */
    public void expireAccessTokens() { store.accessTokens.replaceAll((k, t) -> new Store.Token(t.userId(), Instant.EPOCH, t.refresh())); }
    /** Switches the admin flags: 426 force_update / 503 maintenance on every route. */
    public void setFlags(boolean forceUpdate, boolean maintenance) {
        store.settings.put("forceUpdate", forceUpdate);
        store.settings.put("maintenance", maintenance);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("PV+ stub server: platform " + s.baseUrl() + " gateway " + s.gatewayUrl());
    }

    void route(String method, String regex, boolean auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(regex), auth, h));
    }

    static Map<String, Object> err(String code, String detail) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("detail", detail);
        m.put("code", code);
        return m;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (HttpError e) {
            if (e.status == 401) ex.getResponseHeaders().add("WWW-Authenticate", "Bearer");
            reply = json(e.status, e.body);
        } catch (Exception e) {
            reply = json(500, err("internal_error", e.toString()));
        }
        if (LOG) System.err.println("stubserver " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status());
        try {
            if (reply.contentType() != null) ex.getResponseHeaders().add("Content-Type", reply.contentType());
            boolean empty = reply.body().length == 0;
            ex.sendResponseHeaders(reply.status(), empty ? -1 : reply.body().length);
            if (!empty) try (OutputStream os = ex.getResponseBody()) { os.write(reply.body()); }
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        if (store.flag("maintenance")) throw new HttpError(503, "maintenance", "the service is under maintenance");
        if (store.flag("forceUpdate")) throw new HttpError(426, "force_update", "please update the app");
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.path().matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method().equals(ex.getRequestMethod())) continue;
            Req req = new Req(ex, m);
            if (r.auth()) {
                req.user = store.userForAccess(req.token());
                if (req.user == null) throw new HttpError(401, "invalid_token", "missing, unknown or expired access token");
            }
            Object out = r.handler().handle(req);
            return out instanceof Reply rep ? rep : json(200, out);
        }
        throw pathKnown ? new HttpError(405, "method_not_allowed", ex.getRequestMethod() + " not allowed on /" + path)
                : new HttpError(404, "not_found", "no route /" + path);
    }

    static Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=utf-8", JSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }
}
