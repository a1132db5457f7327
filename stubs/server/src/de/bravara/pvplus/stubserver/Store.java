// Stand-in for the PV+ app's backend, which can't be had here: the server's state (accounts, tokens,
// installations and their simulations), loaded from stubs/server/data.json and kept in memory.
package de.bravara.pvplus.stubserver;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.*;
import java.time.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

final class Store {
    record Token(String userId, Instant expires, String refresh) {}

    final Map<String, Object> settings;
    final List<Map<String, Object>> users;
    final Map<String, Token> accessTokens = new ConcurrentHashMap<>();
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Simulation> sims = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    volatile Instant fixedNow;

    @SuppressWarnings("unchecked")
    Store(Path dataFile) throws IOException {
        Map<String, Object> root = (Map<String, Object>) wholeNumbers(StubServer.JSON.fromJson(Files.readString(dataFile, StandardCharsets.UTF_8)));
        settings = map(root, "settings");
        users = new ArrayList<>(list(root, "users"));
        if (settings.get("now") != null) fixedNow = Instant.parse(str(settings, "now"));
    }

    /** Whole numbers from data.json become Longs, so they go out as 500 (not 500.0) to the app's Integer fields. */
    @SuppressWarnings("unchecked")
    private static Object wholeNumbers(Object o) {
        if (o instanceof Map) ((Map<String, Object>) o).replaceAll((k, v) -> wholeNumbers(v));
        if (o instanceof List) ((List<Object>) o).replaceAll(Store::wholeNumbers);
        return o instanceof Double d && d == Math.rint(d) && !d.isInfinite() ? (Object) d.longValue() : o;
    }

    Instant now() { return fixedNow != null ? fixedNow : Instant.now(); }

    boolean flag(String key) { return Boolean.TRUE.equals(settings.get(key)); }

    synchronized Map<String, Object> login(String name, String password) {
        for (Map<String, Object> u : users) {
            boolean nameOk = name.equalsIgnoreCase(str(u, "username")) || name.equalsIgnoreCase(str(u, "email"));
            if (nameOk && passwordMatches(u, password)) return u;
        }
        return null;
    }

    static boolean passwordMatches(Map<String, Object> user, String password) {
        return password != null && MessageDigest.isEqual(str(user, "password").getBytes(StandardCharsets.UTF_8),
                password.getBytes(StandardCharsets.UTF_8));
    }

    synchronized Map<String, Object> user(String id) {
        for (Map<String, Object> u : users) if (str(u, "id").equals(id)) return u;
        return null;
    }

    synchronized Map<String, Object> userByName(String name) {
        for (Map<String, Object> u : users)
            if (name.equalsIgnoreCase(str(u, "username")) || name.equalsIgnoreCase(str(u, "email"))) return u;
        return null;
    }

    String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** A fresh access token for the user's session of the refresh token [refresh], valid for settings.accessTokenTtlSeconds on the server clock. */
    String issueAccess(String userId, String refresh) {
        long ttl = ((Number) settings.getOrDefault("accessTokenTtlSeconds", 300.0)).longValue();
        String t = newToken();
        accessTokens.put(t, new Token(userId, now().plusSeconds(ttl), refresh));
        return t;
    }

    String issueRefresh(String userId) {
        String t = newToken();
        refreshTokens.put(t, userId);
        return t;
    }

    /** The user an access token stands for, or null when it is unknown, expired or its user is gone. */
    Map<String, Object> userForAccess(String token) {
        Token t = token == null ? null : accessTokens.get(token);
        if (t == null || !now().isBefore(t.expires())) return null;
        return user(t.userId());
    }

    /** Ends the user's sessions, all but the one of the access token keepAccess (null: all). */
    void revokeAll(String userId, String keepAccess) {
        String keptRefresh = keepAccess == null ? null : accessTokens.get(keepAccess).refresh();
        accessTokens.values().removeIf(t -> t.userId().equals(userId) && !t.refresh().equals(keptRefresh));
        refreshTokens.entrySet().removeIf(e -> e.getValue().equals(userId) && !e.getKey().equals(keptRefresh));
    }

    synchronized void deleteUser(String userId) {
        users.removeIf(u -> str(u, "id").equals(userId));
        revokeAll(userId, null);
    }

    Simulation sim(Map<String, Object> installation) {
        return sims.computeIfAbsent(str(installation, "id"), k -> new Simulation(installation));
    }

    // ---- small accessors for the Map/List tree Moshi reads data.json into ----
    static String str(Map<String, Object> m, String k) { Object v = m.get(k); return v == null ? null : v.toString(); }
    static double num(Map<String, Object> m, String k) { Object v = m.get(k); return v == null ? 0 : ((Number) v).doubleValue(); }
    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Map<String, Object> m, String k) { return (Map<String, Object>) m.get(k); }
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? new ArrayList<>() : (List<Map<String, Object>>) v;
    }
}
