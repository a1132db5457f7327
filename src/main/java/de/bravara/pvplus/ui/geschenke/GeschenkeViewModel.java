/*
 * Holds the header state of the transfers screen as observables: the selected date, the MONTH or
 * YEAR mode, title, subtitle, energy total and loading flag. selectPeriod asks shouldReload
 * whether a new selection needs new titles or only a new date, and updateTitles builds the texts
 * from date and mode. updateTotal turns the transfers a page reports into the kilowatt-hour text
 * and ends loading.
 */
package de.bravara.pvplus.ui.geschenke;

import android.content.Context;

import de.bravara.pvplus.R;
import de.bravara.pvplus.data.geschenke.entities.EnergyTransferEntity;

import java.util.List;
import java.util.Locale;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import io.reactivex.disposables.CompositeDisposable;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Month;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;

import unnamed.EnergyUnit;
import unnamed.MeasurementFactory;
import unnamed.LegacyViewModel;
import unnamed.GeschenkeDataSource;

public class GeschenkeViewModel implements LegacyViewModel {

    public final ObservableField<LocalDate> date = new ObservableField<>();
    /**
     * Starts in MONTH, so shouldReload and updateTitles have a mode before the first selection.
     */
    public final ObservableField<Period> mode = new ObservableField<>(Period.MONTH);
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> energyText = new ObservableField<>();
    /**
     * True until the first updateTotal, which sets it false; nothing in this class sets it back.
     */
    public final ObservableBoolean loading = new ObservableBoolean(true);
    public final GeschenkeDataSource dataSource;
    public final CompositeDisposable disposables;

    public GeschenkeViewModel(final GeschenkeDataSource dataSource) {
        this.dataSource = dataSource;
        disposables = new CompositeDisposable();
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {
        disposables.dispose();
    }

    /**
     * Sums getAmount over all entities, so an empty list yields a total of 0, then converts that
     * energy to kilowatt hours.
     */
    public void updateTotal(final List<EnergyTransferEntity> entities) {
        Integer totalEnergy = 0;
        for (final EnergyTransferEntity chargeEntity : entities) {
            totalEnergy += chargeEntity.getAmount();
        }

        final String energyText = MeasurementFactory.INSTANCE.energy(totalEnergy).convertTo(EnergyUnit.KILO_WATT_HOUR).format2(1);
        this.energyText.set(energyText);
        this.loading.set(false);
    }

    /**
     * date must already hold a value, since both checks read it; applySelection sets it on first
     * display.
     */
    public Boolean shouldReload(final Period mode, final LocalDate date) {
        // MONTH reloads when the mode changes or the stored date's text differs from the new date
        // after withDayOfMonth(1) in ISO form. YEAR reloads when the mode or the year changes.
        if (this.mode.get() == Period.MONTH
                && (this.mode.get() != mode
                || !this.date.get().toString().equals(date.withDayOfMonth(1).format(DateTimeFormatter
                .ISO_LOCAL_DATE)))) {
            // With a stored 2024-05-17 and a new 2024-05-20, "2024-05-17" is compared with
            // "2024-05-01" and the view reloads; with a stored 2024-05-01 the texts match, so
            // there is no reload.
            return true;
        }

        if (this.mode.get() == Period.YEAR
                && (this.mode.get() != mode || this.date.get().getYear() != date.getYear())) {
            // In YEAR mode, a stored 2023-01-01 and a new 2023-09-30 share the year, so nothing
            // reloads; a new date in 2024 does.
            return true;
        }

        return false;
    }

    public ObservableField<LocalDate> getDate() {
        return date;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getEnergyText() {
        return energyText;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableField<String> getSubtitle() {
        return subtitle;
    }

    public ObservableField<Period> getMode() {
        return mode;
    }

    public void applySelection(final Context context, final Period mode, final LocalDate date) {
        this.date.set(date);
        this.mode.set(mode);

        updateTitles(context);
    }

    public void selectPeriod(final Context context, final Period mode,
                             final LocalDate date) {
        if (shouldReload(mode, date)) {
            applySelection(context, mode, date);

            // start() is empty in this class, so a reload here only updates the date, mode and titles.
            start();
        } else {
            // Without a reload only the date changes; mode, title and subtitle keep their values.
            this.date.set(date);
        }
    }

    public void selectMonth(final Context context, final LocalDate dateTime) {
        selectPeriod(context, Period.MONTH, dateTime);
    }

    public void selectYear(final Context context) {
        // Moves to 1 January of the stored date's year, so 2024-05-17 gives 2024-01-01.
        selectPeriod(context, Period.YEAR, date.get().withDayOfYear(1));
    }

    public final void updateTitles(final Context context) {

        String subtitle = null;
        String title = null;

        // Reads both date and mode, so both must be set; applySelection sets them before calling
        // here.
        final int year = this.date.get().getYear();
        String yearString = String.format(Locale.GERMANY, "%d", year);
        final Month monthValue =
                getDate().get().getMonth();

        final String intro = context.getString(R.string.geschenk_title);

        switch (getMode().get()) {
            case MONTH:
                // The subtitle uses the standalone month name and the title uses the FULL form,
                // both in German.
                subtitle = monthValue.getDisplayName(TextStyle.FULL_STANDALONE,
                        Locale.GERMANY);
                title = String.format("%s %s", intro,
                        monthValue.getDisplayName(TextStyle.FULL, Locale.GERMANY));
                break;
            case YEAR:
                subtitle = yearString;
                title = String.format("%s %s", intro, yearString);
                break;
        }

        this.subtitle.set(subtitle);
        this.title.set(title);
    }

    public enum Period {
        MONTH,
        YEAR
    }
}
