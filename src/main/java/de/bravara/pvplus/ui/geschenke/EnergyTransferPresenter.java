/*
 * Loads a year of energy transfers for one pager page and turns them into chart data. setDates
 * must run before start(), which reads both dates and either fetches through GeschenkeDataSource
 * or reuses the list it already holds, then publishes an EnergyData in chartData. Loaded transfers
 * reach the TransfersListener through notifyCallback, which defers the hand-off with pendingUpdate
 * while nothing is loaded. Month taps go out through DateSelectListener with the month replaced in
 * the selected date.
 */
package de.bravara.pvplus.ui.geschenke;

import de.bravara.pvplus.data.geschenke.entities.EnergyTransferEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.databinding.ObservableField;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import io.reactivex.disposables.CompositeDisposable;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.TextStyle;

import unnamed.EnergyUnit;
import unnamed.LegacyViewModel;
import unnamed.DayTransfer;
import unnamed.GeschenkeDataSource;
import unnamed.TransfersListener;

public class EnergyTransferPresenter implements LegacyViewModel {

    public final ObservableField<LocalDate> selectedDate = new ObservableField<>();
    public final ObservableField<EnergyData> chartData = new ObservableField<>();
    public final GeschenkeDataSource source;
    public final CompositeDisposable disposables;
    public final DateSelectListener listener;
    public LocalDate startDate;
    /**
     * Set when notifyCallback runs before any transfers are loaded; onTransfersLoaded then
     * notifies and clears it.
     */
    public boolean pendingUpdate = false;
    /**
     * Null until the first load finishes and kept afterward, so each later start() reuses this
     * list instead of fetching.
     */
    public List<EnergyTransferEntity> transfers;
    public final TransfersListener callback;

    public EnergyTransferPresenter(final DateSelectListener listener,
                                   final GeschenkeDataSource source,
                                   final TransfersListener callback) {
        this.listener = listener;
        this.source = source;
        this.callback = callback;
        disposables = new CompositeDisposable();
    }

    /**
     * Fetches only when the selected year equals startDate's year, or after minusYears(1) on
     * either side. Other pages only reuse transfers that are already loaded and otherwise publish
     * no chart data.
     */
    @Override
    public void start() {
        // With startDate in 2023, a selected date in 2023 gives true, while one in 2022 gives
        // false, so that page shows its chart without pushing totals to the callback.
        final boolean sameYearAsStart =
                startDate.getYear() == selectedDate.get().getYear();
        // With startDate in 2023, selected years 2022, 2023 and 2024 take this branch; 2021 or
        // 2025 do not.
        if (selectedDate.get().minusYears(1).getYear() == startDate.getYear()
                || startDate.getYear() == selectedDate.get().getYear()
                || startDate.minusYears(1).getYear() == selectedDate.get().getYear()) {
            if (transfers != null) {
                final EnergyData data = new EnergyData(toChartEntries(transfers),
                        selectedDate
                                .get());
                chartData.set(data);
                if (sameYearAsStart) {
                    notifyCallback();
                }
            } else {
                // The subscription goes into disposables, so release() releases it. After the first
                // load, transfers is no longer null and later calls skip the fetch.
                disposables.add(source.getYearTransfers(selectedDate.get()).subscribe(transferEntities -> onTransfersLoaded(sameYearAsStart,
                        transferEntities)));
            }
        } else {
            // Pages further away never fetch; they show a chart only if transfers were set earlier
            // on this instance.
            if (transfers != null) {
                final EnergyData data = new EnergyData(toChartEntries(transfers),
                        selectedDate
                                .get());
                chartData.set(data);
                if (sameYearAsStart) {
                    notifyCallback();
                }
            }
        }
    }

    /**
     * Runs on each emission of the fetch and stores the list so notifyCallback can hand it on; a
     * pending notification is flushed here even for pages outside startDate's year.
     */
    private void onTransfersLoaded(final boolean sameYearAsStart, final List transferEntities) throws Exception {
        this.transfers = transferEntities;
        final EnergyData data = new EnergyData(toChartEntries(transferEntities), selectedDate
                .get());
        chartData.set(data);
        if (sameYearAsStart || pendingUpdate) {
            notifyCallback();
            pendingUpdate = false;
        }
    }

    @Override
    public void release() {
        disposables.dispose();
    }

    public ObservableField<EnergyData> getChartData() {
        return chartData;
    }

    /**
     * Replaces the month in the selected date and returns its standalone German name, so month 3
     * gives März.
     */
    public String getMonthName(final int month) {
        return selectedDate.get().withMonth(month)
                .getMonth()
                .getDisplayName(TextStyle.FULL_STANDALONE, Locale.GERMANY);
    }

    public ObservableField<LocalDate> getSelectedDate() {
        return selectedDate;
    }

    /**
     * True when the first moment of that month in the selected year is already past; with a
     * selected date in 2024 and month 6, it compares 2024-06-01T00:00 with now.
     */
    public boolean isMonthAvailable(final int month) {
        return (getSelectedDate().get()).withMonth
                (month)
                .withDayOfMonth(1).atStartOfDay().isBefore(LocalDateTime.now());
    }

    public final List<DayTransfer> toChartEntries(final List<EnergyTransferEntity> entities) {
        final List<DayTransfer> entries = new ArrayList<>();
        for (final EnergyTransferEntity entity : entities) {
            entries.add(new DayTransfer(entity.getAmount(), entity.getTimestamp()));
        }

        return entries;
    }

    /**
     * The selected date is published as an ObservableField; startDate is a plain field read by
     * start().
     */
    public void setDates(final LocalDate selectedDate,
                         final LocalDate startDate) {
        this.selectedDate.set(selectedDate);
        this.startDate = startDate;
    }

    public void selectMonth(final int month) {
        // withMonth keeps the day unless the new month lacks it, in which case it moves to the
        // last valid day, so 2024-01-31 with month 2 gives 2024-02-29.
        listener.onDateSelected(selectedDate.get().withMonth(month));
    }

    // hands the loaded transfers to the callback, or defers it until they are loaded
    public void notifyCallback() {
        if (transfers != null) {
            callback.onTransfers(transfers);
        } else {
            pendingUpdate = true;
        }
    }

    public interface DateSelectListener {
        void onDateSelected(LocalDate date);
    }

    public static class EnergyData {
        public final LocalDate month;
        public final List<DayTransfer> entries;

        public EnergyData(final List<DayTransfer> entries, final LocalDate month) {
            this.month = month;
            this.entries = entries;
        }

        public static boolean hasValue(final DayTransfer entry) {
            return entry.energy() != null && entry.date() != null;
        }

        private boolean isOnDay(final int day, final DayTransfer entry) {
            return entry.date().getDayOfMonth() == day && entry.date().getYear() == month.getYear();
        }

        public static String formatKwh(final DayTransfer entry) {
            return entry.energy().convertTo(EnergyUnit.KILO_WATT_HOUR).format2(1);
        }

        /**
         * Returns the first entry that has both energy and date, whose day of month equals day and
         * whose year equals the year of month; empty when none matches.
         */
        public Optional<DayTransfer> filterDay(final int day) {
            return Stream.of(entries).filter(EnergyData::hasValue).filter(it -> isOnDay(day, it)).findFirst();
        }

        /**
         * Null when filterDay finds nothing, otherwise the energy in kilowatt hours as formatted
         * by format2(1).
         */
        public String formatDayEnergy(final int day) {
            return filterDay(day)
                    .map(EnergyData::formatKwh)
                    .orElse(null);
        }
    }
}
