package de.bravara.pvplus.ui.geschenke;

import de.bravara.pvplus.data.geschenke.entities.EnergyTransferEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.bh2;
import unnamed.bz0;
import unnamed.cz0;
import unnamed.fm2;
import unnamed.s42;
import unnamed.oe0;
import unnamed.pe0;
import unnamed.v92;
import unnamed.we1;
import unnamed.yb1;
import unnamed.yv1;
import unnamed.zb2;

/**
 * Presenter for a year page. It holds the selected date and chart data, loads transfers from the
 * source at most once, and passes them to the callback.
 */
public class EnergyTransferPresenter implements fm2 {

    public final yb1<bz0> selectedDate = new yb1<>();
    public final yb1<EnergyData> chartData = new yb1<>();
    public final pe0 source;
    public final yv1 disposables;
    public final DateSelectListener listener;
    public bz0 startDate;
    public boolean pendingUpdate = false;
    public List<EnergyTransferEntity> transfers;
    public final zb2 callback;

    public EnergyTransferPresenter(final DateSelectListener listener,
                                   final pe0 source,
                                   final zb2 callback) {
        this.listener = listener;
        this.source = source;
        this.callback = callback;
        disposables = new yv1();
    }

    /**
     * Fetches only when the selected year equals startDate's year, or equals it after o0(1) on
     * either side. Other pages only reuse transfers that are already loaded and otherwise publish
     * no chart data.
     */
    @Override
    public void a() {
        // Only a page in the same year as startDate reports its transfers to the callback.
        final boolean sameYearAsStart =
                startDate.T() == selectedDate.q().T();
        if (selectedDate.q().o0(1).T() == startDate.T()
                || startDate.T() == selectedDate.q().T()
                || startDate.o0(1).T() == selectedDate.q().T()) {
            if (transfers != null) {
                final EnergyData data = new EnergyData(toChartEntries(transfers),
                        selectedDate
                                .q());
                chartData.r(data);
                if (sameYearAsStart) {
                    notifyCallback();
                }
            } else {
                // The subscription goes into disposables, so b() releases it. After the first
                // load, transfers is no longer null and later calls skip the fetch.
                disposables.a(source.a(selectedDate.q()).K(transferEntities -> onTransfersLoaded(sameYearAsStart,
                        transferEntities)));
            }
        } else {
            if (transfers != null) {
                final EnergyData data = new EnergyData(toChartEntries(transfers),
                        selectedDate
                                .q());
                chartData.r(data);
                if (sameYearAsStart) {
                    notifyCallback();
                }
            }
        }
    }

    /**
     * Caches the transfers and publishes the chart. It also notifies when notifyCallback was
     * called before the data arrived, then clears that flag.
     */
    private void onTransfersLoaded(final boolean sameYearAsStart, final List transferEntities) throws Exception {
        this.transfers = transferEntities;
        final EnergyData data = new EnergyData(toChartEntries(transferEntities), selectedDate
                .q());
        chartData.r(data);
        if (sameYearAsStart || pendingUpdate) {
            notifyCallback();
            pendingUpdate = false;
        }
    }

    @Override
    public void b() {
        disposables.b();
    }

    public yb1<EnergyData> getChartData() {
        return chartData;
    }

    public String getMonthName(final int month) {
        // German standalone month name for the given month of the selected date.
        return selectedDate.q().v0(month)
                .Q()
                .t(v92.FULL_STANDALONE, Locale.GERMANY);
    }

    public yb1<bz0> getSelectedDate() {
        return selectedDate;
    }

    public boolean isMonthAvailable(final int month) {
        return (getSelectedDate().q()).v0
                (month)
                .t0(1).F().x(cz0.V());
    }

    /**
     * One entry per entity, with its amount and timestamp, in the same order. An empty list gives
     * no entries.
     */
    public final List<oe0> toChartEntries(final List<EnergyTransferEntity> entities) {
        final List<oe0> entries = new ArrayList<>();
        for (final EnergyTransferEntity entity : entities) {
            entries.add(new oe0(entity.getAmount(), entity.getTimestamp()));
        }

        return entries;
    }

    /**
     * The selected date is published through the yb1, while startDate is a plain field read by
     * a().
     */
    public void setDates(final bz0 selectedDate,
                         final bz0 startDate) {
        this.selectedDate.r(selectedDate);
        this.startDate = startDate;
    }

    public void selectMonth(final int month) {
        listener.onDateSelected(selectedDate.q().v0(month));
    }

    // hands the loaded transfers to the callback, or defers it until they are loaded
    public void notifyCallback() {
        if (transfers != null) {
            callback.a(transfers);
        } else {
            pendingUpdate = true;
        }
    }

    public interface DateSelectListener {
        void onDateSelected(bz0 date);
    }

    public static class EnergyData {
        public final bz0 month;
        public final List<oe0> entries;

        public EnergyData(final List<oe0> entries, final bz0 month) {
            this.month = month;
            this.entries = entries;
        }

        /**
         * Entries lacking either value are filtered out before isOnDay, so isOnDay never reads a
         * null.
         */
        public static boolean hasValue(final oe0 entry) {
            return entry.a() != null && entry.b() != null;
        }

        private boolean isOnDay(final int day, final oe0 entry) {
            return entry.b().R() == day && entry.b().T() == month.T();
        }

        public static String formatKwh(final oe0 entry) {
            return entry.a().d(bh2.KILO_WATT_HOUR).m(1);
        }

        public we1<oe0> filterDay(final int day) {
            return s42.a0(entries).E(EnergyData::hasValue).E(it -> isOnDay(day, it)).J();
        }

        /**
         * Returns null when no entry with a value falls on that day.
         */
        public String formatDayEnergy(final int day) {
            return filterDay(day)
                    .f(EnergyData::formatKwh)
                    .i(null);
        }
    }
}
