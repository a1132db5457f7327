// Stand-in for the PV+ app's backend, which can't be had here: a deterministic simulation of one
// installation in 5-minute samples (sun curve by date and place, load profile, battery, wallbox).
// Every sample balances: generation + fromGrid + discharge = consumption + toGrid + charge.
package de.bravara.pvplus.stubserver;

import java.time.*;
import java.util.*;

final class Simulation {
    static final long SLOT = 300; // seconds per sample
    static final int GEN = 0, CONS = 1, TO_GRID = 2, FROM_GRID = 3, CHARGE = 4, DISCHARGE = 5, WALLBOX = 6, SOC = 7, EV = 8;

    /** Energy sums (Wh) over a range, with the state of the last sample in it. */
    static final class Agg {
        final double[] wh = new double[7];
        int n;
        double soc;
        boolean ev;
        Instant last;

        double meanW(int f) { return n == 0 ? 0 : wh[f] / (n * SLOT / 3600.0); }
    }

    final ZoneId zone;
    final boolean hasWallbox;
    private final long seed;
    private final LocalDate startDate;
    private final double lat, lon, kwp, capWh, maxBatW, baseW, wallboxW;
    private final Map<LocalDate, float[][]> days = new LinkedHashMap<>(64, 0.75f, true) {
        @Override protected boolean removeEldestEntry(Map.Entry<LocalDate, float[][]> e) { return size() > 400; }
    };
    private final Map<LocalDate, Agg> dayTotals = new HashMap<>();

    Simulation(Map<String, Object> inst) {
        seed = Store.str(inst, "id").hashCode();
        zone = ZoneId.of(Store.str(inst, "zeitzone"));
        startDate = LocalDate.parse(Store.str(inst, "startDate"));
        lat = Store.num(inst, "latitude");
        lon = Store.num(inst, "longitude");
        kwp = Store.num(inst, "pvKwp");
        capWh = Store.num(inst, "batteryKwh") * 1000;
        maxBatW = Store.num(inst, "batteryMaxPowerW");
        baseW = Store.num(inst, "baseLoadW");
        wallboxW = Store.num(inst, "wallboxPowerW");
        hasWallbox = !Store.list(inst, "wallboxIds").isEmpty();
    }

    Instant start() { return startDate.atStartOfDay(zone).toInstant(); }

    /** Start of the latest completed sample at `now`, or null before commissioning. */
    Instant lastSlot(Instant now) {
        Instant t = Instant.ofEpochSecond(Math.floorDiv(now.getEpochSecond(), SLOT) * SLOT - SLOT);
        return t.isBefore(start()) ? null : t;
    }

    /** Sums the completed samples that start in [from, to). */
    synchronized Agg sum(Instant from, Instant to, Instant now) {
        Agg a = new Agg();
        Instant last = lastSlot(now);
        if (last == null) return a;
        Instant end = last.plusSeconds(SLOT);
        if (to.isAfter(end)) to = end;
        if (from.isBefore(start())) from = start();
        for (LocalDate d = from.atZone(zone).toLocalDate(); from.isBefore(to); d = d.plusDays(1)) {
            Instant ds = d.atStartOfDay(zone).toInstant(), de = d.plusDays(1).atStartOfDay(zone).toInstant();
            if (!from.isAfter(ds) && !to.isBefore(de)) {
                add(a, dayTotals.computeIfAbsent(d, k -> slots(k, ds, de)));
            } else {
                add(a, slots(d, from.isAfter(ds) ? from : ds, to.isBefore(de) ? to : de));
            }
            from = de;
        }
        return a;
    }

    private Agg slots(LocalDate d, Instant from, Instant to) {
        float[][] day = days.computeIfAbsent(d, this::simulateDay);
        long ds = d.atStartOfDay(zone).toEpochSecond();
        Agg a = new Agg();
        for (long t = from.getEpochSecond(); t < to.getEpochSecond(); t += SLOT) {
            float[] s = day[(int) ((t - ds) / SLOT)];
            for (int f = 0; f < 7; f++) a.wh[f] += s[f] * SLOT / 3600.0;
            a.n++;
            a.soc = s[SOC];
            a.ev = s[EV] > 0;
            a.last = Instant.ofEpochSecond(t);
        }
        return a;
    }

    private static void add(Agg into, Agg a) {
        if (a.n == 0) return;
        for (int f = 0; f < 7; f++) into.wh[f] += a.wh[f];
        into.n += a.n;
        into.soc = a.soc;
        into.ev = a.ev;
        into.last = a.last;
    }

    /** A deterministic number in [0,1) for this installation, a key and a salt. */
    private double u(long key, int salt) {
        long h = seed * 0x9E3779B97F4A7C15L + key * 0xBF58476D1CE4E5B9L + salt * 0x94D049BB133111EBL;
        h = (h ^ (h >>> 30)) * 0xBF58476D1CE4E5B9L;
        h = (h ^ (h >>> 27)) * 0x94D049BB133111EBL;
        return ((h ^ (h >>> 31)) >>> 11) * 0x1.0p-53;
    }

    private static double bump(double h, double mid, double width) { return Math.exp(-0.5 * Math.pow((h - mid) / width, 2)); }

    private float[][] simulateDay(LocalDate d) {
        long ds = d.atStartOfDay(zone).toEpochSecond(), de = d.plusDays(1).atStartOfDay(zone).toEpochSecond();
        long key = d.toEpochDay();
        float[][] out = new float[(int) ((de - ds) / SLOT)][9];
        double dec = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + d.getDayOfYear()) / 365.0);
        double phi = Math.toRadians(lat);
        double weather = 1 - 0.75 * Math.pow(u(key, 1), 2);
        double loadFactor = 0.85 + 0.3 * u(key, 2);
        double soc = capWh * (0.15 + 0.3 * u(key, 3));
        boolean evHome = hasWallbox && u(key, 4) < 0.7, evNight = hasWallbox && u(key - 1, 4) < 0.7;
        double evNeedWh = evHome ? 6000 + 10000 * u(key, 5) : 0, dt = SLOT / 3600.0;
        for (int i = 0; i < out.length; i++) {
            long t = ds + i * SLOT;
            double utcHour = Math.floorMod(t, 86400) / 3600.0 + dt / 2;
            double hourAngle = Math.toRadians(15 * (utcHour + lon / 15 - 12));
            double sinEl = Math.sin(phi) * Math.sin(dec) + Math.cos(phi) * Math.cos(dec) * Math.cos(hourAngle);
            double gen = sinEl <= 0 ? 0 : kwp * 820 * Math.pow(sinEl, 1.15) * weather * (0.85 + 0.15 * u(t, 6));
            ZonedDateTime local = Instant.ofEpochSecond(t).atZone(zone);
            double h = local.getHour() + local.getMinute() / 60.0;
            double cons = loadFactor * (baseW + 600 * bump(h, 7.5, 0.7) + 400 * bump(h, 12.5, 1.0) + 900 * bump(h, 19, 1.5))
                    + 120 * u(t, 7);
            double wallbox = 0;
            if (evHome && h >= 18 && evNeedWh > 0) {
                wallbox = Math.min(wallboxW, evNeedWh / dt);
                evNeedWh -= wallbox * dt;
            }
            cons += wallbox;
            double net = gen - cons, charge = 0, discharge = 0;
            if (net >= 0) charge = Math.max(0, Math.min(Math.min(net, maxBatW), (capWh - soc) / dt));
            else discharge = Math.max(0, Math.min(Math.min(-net, maxBatW), (soc - 0.05 * capWh) / dt));
            soc += (charge - discharge) * dt;
            double toGrid = Math.max(0, net - charge), fromGrid = Math.max(0, -net - discharge);
            boolean ev = (evNight && h < 7) || (evHome && h >= 17.5);
            out[i] = new float[] {(float) gen, (float) cons, (float) toGrid, (float) fromGrid, (float) charge,
                    (float) discharge, (float) wallbox, capWh > 0 ? (float) (100 * soc / capWh) : 0, ev ? 1 : 0};
        }
        return out;
    }
}
