// Stand-in for the PV+ app's backend, which can't be had here: the platform routes (base /, paths v3/...):
// customer, plant and battery data, savings, energy transfers, appointments, contract, tariff, documents,
// password change and account deletion.
package de.bravara.pvplus.stubserver;

import static de.bravara.pvplus.stubserver.Store.list;
import static de.bravara.pvplus.stubserver.Store.map;
import static de.bravara.pvplus.stubserver.Store.num;
import static de.bravara.pvplus.stubserver.Store.str;

import de.bravara.pvplus.stubserver.Simulation.Agg;
import de.bravara.pvplus.stubserver.StubServer.HttpError;
import de.bravara.pvplus.stubserver.StubServer.Reply;
import de.bravara.pvplus.stubserver.StubServer.Req;
import java.nio.charset.StandardCharsets;
import java.security.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import javax.crypto.*;
import javax.crypto.spec.*;

/**
 * Answers the v3 platform routes from the shared Store: most handlers take the authenticated
 * user's record and reshape its customer, plant, contract, transfer, appointment and document
 * entries into response maps. Paths under v3/customers/{id} first check that the id is the
 * caller's own customer id, giving 404 otherwise. Savings sums simulated generation and grid
 * feed-in over up to limit weeks, months or years, stopping at the earliest installation start
 * date. Document links carry a truncated HMAC-SHA256 of the document id, keyed by a store setting,
 * which documentFile checks instead of a bearer token before answering with a small generated PDF.
 */
final class Platform {
    private static final DateTimeFormatter OFFSET = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final String C = "v3/customers/([^/]+)";
    private final StubServer server;
    private final Store store;

    Platform(StubServer server) { this.server = server; this.store = server.store; }

    void register() {
        server.route("GET", "v3/customers", true, this::customer);
        server.route("GET", "v3/plants/([^/]+)", true, r -> plant(r, false));
        server.route("GET", "v3/plants/([^/]+)/battery", true, r -> plant(r, true));
        server.route("GET", C + "/contracts/([^/]+)/savings", true, this::savings);
        server.route("GET", C + "/contracts/([^/]+)", true, r -> Map.of("contract_parameters", map(contract(r), "contract_parameters")));
        server.route("GET", C + "/contracts/([^/]+)/tariff", true, r -> map(contract(r), "tariff"));
        server.route("GET", C + "/energy-transfers", true, this::energyTransfers);
        server.route("GET", C + "/appointments", true, this::appointments);
        server.route("GET", C + "/documents", true, this::documents);
        server.route("GET", "v3/documents/([^/]+)/file", false, this::documentFile);
        server.route("POST", "v3/users/password", false, this::changePassword);
        server.route("DELETE", "v3/users/me", true, r -> {
            store.deleteUser(str(r.user, "id"));
            return new Reply(204, null, new byte[0]);
        });
    }

    private Object customer(Req r) {
        Map<String, Object> u = r.user, plant = map(list(u, "installations").get(0), "plant");
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : List.of("customerId", "accountId", "meterId", "producerId", "consumerId", "producerContractId",
                "consumerContractId", "delivStatusConsumer")) m.put(k, u.get(k));
        m.put("contractId", u.get("producerContractId"));
        m.put("plantId", plant.get("plantId"));
        m.put("batteryId", map(plant, "battery").get("batteryId"));
        m.put("contract_ids", new ArrayList<>(map(u, "contracts").keySet()));
        m.put("producer", Map.of("is_active", u.get("producerActive"), "producer_id", u.get("producerId")));
        return m;
    }

    private Object plant(Req r, boolean battery) {
        for (Map<String, Object> inst : list(r.user, "installations")) {
            Map<String, Object> plant = map(inst, "plant"), bat = map(plant, "battery");
            if (!r.path(1).equals(str(plant, "plantId"))) continue;
            String who = r.q("solarPlusCustomerId");
            if (who != null && !who.equals(str(r.user, "customerId")) && !who.equals(str(bat, "batteryId")))
                throw new HttpError(404, "not_found", "unknown solarPlusCustomerId " + who);
            Map<String, Object> m = new LinkedHashMap<>(battery ? bat : plant);
            m.remove(battery ? "batteryId" : "plantId");
            m.remove("battery");
            m.put("capacity", num(inst, battery ? "batteryKwh" : "pvKwp"));
            if (battery) {
                Simulation sim = store.sim(inst);
                Instant now = store.now(), last = sim.lastSlot(now);
                Agg a = last == null ? new Agg() : sim.sum(last, now, now);
                m.put("state_of_charge", Math.round(a.soc * 10) / 10.0);
                m.put("state", a.soc >= 99 ? "AKKU_VOLL" : a.wh[Simulation.CHARGE] > a.wh[Simulation.DISCHARGE] ? "LADEN" : "ENTLADEN");
                m.put("errors", List.of());
            }
            return m;
        }
        throw new HttpError(404, "not_found", "no plant " + r.path(1));
    }

    private void checkCustomer(Req r) {
        if (!r.path(1).equals(str(r.user, "customerId"))) throw new HttpError(404, "not_found", "no customer " + r.path(1));
    }

    private Map<String, Object> contract(Req r) {
        checkCustomer(r);
        Map<String, Object> c = map(map(r.user, "contracts"), r.path(2));
        if (c == null) throw new HttpError(404, "not_found", "no contract " + r.path(2));
        return c;
    }

    private ZoneId zone(Map<String, Object> user) { return ZoneId.of(str(list(user, "installations").get(0), "zeitzone")); }
    private LocalDate today(Map<String, Object> user) { return store.now().atZone(zone(user)).toLocalDate(); }

    private static LocalDate date(Req r, String name) {
        try {
            return r.q(name) == null ? null : LocalDate.parse(r.q(name));
        } catch (DateTimeException e) {
            throw new HttpError(400, "bad_request", name + " must be yyyy-MM-dd");
        }
    }

    private Object savings(Req r) {
        Map<String, Object> params = map(contract(r), "contract_parameters");
        ZoneId zone = zone(r.user);
        Instant now = store.now();
        LocalDate today = now.atZone(zone).toLocalDate(), commissioning = today;
        for (Map<String, Object> inst : list(r.user, "installations")) {
            LocalDate s = LocalDate.parse(str(inst, "startDate"));
            if (s.isBefore(commissioning)) commissioning = s;
        }
        String period = r.q("period") == null ? "" : r.q("period").toUpperCase();
        int limit;
        try {
            limit = r.q("limit") == null ? 1 : Integer.parseInt(r.q("limit"));
        } catch (NumberFormatException e) {
            limit = -1;
        }
        if (limit < 1 || limit > 100) throw new HttpError(400, "bad_request", "limit must be 1..100");
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < limit; i++) {
            LocalDate start = switch (period) {
                case "WOCHE", "WEEK" -> today.with(DayOfWeek.MONDAY).minusWeeks(i);
                case "MONAT", "MONTH" -> today.withDayOfMonth(1).minusMonths(i);
                case "JAHR", "YEAR" -> today.withDayOfYear(1).minusYears(i);
                case "GESAMT", "OVERALL" -> i == 0 ? commissioning : null;
                default -> throw new HttpError(400, "bad_request", "period must be WOCHE, MONAT, JAHR or GESAMT");
            };
            if (start == null || (i > 0 && !nextStart(period, start).isAfter(commissioning))) break;
            Instant from = start.atStartOfDay(zone).toInstant();
            Instant to = i == 0 ? now : nextStart(period, start).atStartOfDay(zone).toInstant();
            double gen = 0, toGrid = 0;
            for (Map<String, Object> inst : list(r.user, "installations")) {
                Agg a = store.sim(inst).sum(from, to, now);
                gen += a.wh[Simulation.GEN];
                toGrid += a.wh[Simulation.TO_GRID];
            }
            Instant covered = commissioning.atStartOfDay(zone).toInstant();
            double days = Math.max(0, Duration.between(from.isAfter(covered) ? from : covered, to).toMinutes() / 1440.0);
            LocalDate last = to.atZone(zone).toLocalDate();
            int transfers = 0;
            for (Map<String, Object> t : list(r.user, "energyTransfers")) {
                LocalDate d = LocalDate.parse(str(t, "date"));
                if (!d.isBefore(start) && (i == 0 ? !d.isAfter(today) : d.isBefore(last))) transfers += (int) num(t, "amount");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("timestamp", start.atStartOfDay(zone).format(OFFSET));
            m.put("produced", (int) Math.round(gen));
            m.put("saving_guarantee", Math.round(num(params, "saving_guarantee") * days / 365 * 100) / 100.0);
            m.put("community", (int) Math.round(toGrid));
            m.put("energy_transfer", transfers);
            out.add(m);
        }
        return out;
    }

    private static LocalDate nextStart(String period, LocalDate s) {
        return switch (period) {
            case "WOCHE", "WEEK" -> s.plusWeeks(1);
            case "MONAT", "MONTH" -> s.plusMonths(1);
            default -> s.plusYears(1);
        };
    }

    private Object energyTransfers(Req r) {
        checkCustomer(r);
        LocalDate from = date(r, "from"), to = date(r, "to"), today = today(r.user);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : list(r.user, "energyTransfers")) {
            LocalDate d = LocalDate.parse(str(t, "date"));
            if ((from != null && d.isBefore(from)) || (to != null && d.isAfter(to)) || d.isAfter(today)) continue;
            out.add(Map.of("amount", (int) num(t, "amount"), "timestamp", d.toString()));
        }
        out.sort(Comparator.comparing(m -> m.get("timestamp").toString()));
        return out;
    }

    private Object appointments(Req r) {
        checkCustomer(r);
        LocalDate today = today(r.user);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : list(r.user, "appointments")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("is_reached", !LocalDate.parse(str(a, "date")).isAfter(today));
            m.put("timestamp", str(a, "date"));
            m.put("description", str(a, "description"));
            m.put("title", str(a, "title"));
            out.add(m);
        }
        out.sort(Comparator.comparing(m -> m.get("timestamp").toString()));
        return out;
    }

    private String signature(String docId) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(str(store.settings, "documentSecret").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return HexFormat.of().formatHex(mac.doFinal(docId.getBytes(StandardCharsets.UTF_8))).substring(0, 32);
    }

    private Object documents(Req r) throws Exception {
        checkCustomer(r);
        LocalDate today = today(r.user);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : list(r.user, "documents")) {
            if (LocalDate.parse(str(d, "inv_date")).isAfter(today)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("inv_date", str(d, "inv_date"));
            m.put("inv_type", str(d, "inv_type"));
            m.put("doc_url", server.baseUrl() + "v3/documents/" + str(d, "id") + "/file?sig=" + signature(str(d, "id")));
            out.add(m);
        }
        out.sort(Comparator.comparing((Map<String, Object> m) -> m.get("inv_date").toString()).reversed());
        return out;
    }

    /** Self-authorising by its `sig` (a viewer opens it without the Bearer header). */
    private Object documentFile(Req r) throws Exception {
        String id = r.path(1), sig = r.q("sig");
        if (sig == null || !MessageDigest.isEqual(sig.getBytes(StandardCharsets.UTF_8), signature(id).getBytes(StandardCharsets.UTF_8)))
            throw new HttpError(403, "bad_signature", "missing or wrong sig");
        for (Map<String, Object> u : store.users)
            for (Map<String, Object> d : list(u, "documents"))
                if (id.equals(str(d, "id")))
                    return new Reply(200, "application/pdf", pdf(str(d, "inv_type") + " " + id + " vom " + str(d, "inv_date"),
                            "Kunde " + str(u, "customerId") + ", " + str(d, "text"), "Betrag: " + str(d, "amountEur") + " EUR"));
        throw new HttpError(404, "not_found", "no document " + id);
    }

    /** A one-page PDF holding the given lines. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 56 780 Td 20 TL");
        for (String l : lines) text.append(" (").append(l.replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*");
        text.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 5 0 R /Resources << /Font << /F1 4 0 R >> >> >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** P11: the caller is the bearer token's user, or (without a token) the user named in the body. */
    private Object changePassword(Req r) throws Exception {
        Map<String, Object> user;
        if (r.token() != null) {
            user = store.userForAccess(r.token());
            if (user == null) throw new HttpError(401, "invalid_token", "missing, unknown or expired access token");
        } else {
            String name = r.field("username", "userName", "email");
            user = name == null ? null : store.userByName(name);
            if (user == null) throw new HttpError(400, passwordBody(List.of("wrong password!"), null));
        }
        String oldPw = r.field("old_password", "currentPassword"), newPw = r.field("new_password", "newPassword");
        if (!Store.passwordMatches(user, oldPw)) throw new HttpError(400, passwordBody(List.of("wrong password!"), null));
        if (newPw == null || newPw.length() < 8) {
            Map<String, Object> body = passwordBody(List.of(), "new password must have at least 8 characters");
            body.put("new_password", List.of("too short"));
            throw new HttpError(400, body);
        }
        synchronized (store) { user.put("password", newPw); }
        store.revokeAll(str(user, "id"), r.token());
        return passwordBody(List.of(), "password changed");
    }

    private static Map<String, Object> passwordBody(List<String> oldPasswordErrors, String detail) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("old_password", oldPasswordErrors);
        m.put("detail", detail);
        return m;
    }
}
