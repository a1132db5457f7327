package de.bravara.pvplus.ui.geschenke;

import android.content.Context;

import de.bravara.pvplus.R;
import de.bravara.pvplus.data.geschenke.entities.EnergyTransferEntity;

import java.util.List;
import java.util.Locale;

import unnamed.b31;
import unnamed.bh2;
import unnamed.bz0;
import unnamed.fm2;
import unnamed.k61;
import unnamed.mt;
import unnamed.ob1;
import unnamed.pe0;
import unnamed.v92;
import unnamed.yb1;
import unnamed.yv1;

/**
 * Header state for the selected period: title, subtitle, total energy text and a loading flag. The
 * mode starts at MONTH and loading at true.
 */
public class GeschenkeViewModel implements fm2 {

    public final yb1<bz0> date = new yb1<>();
    public final yb1<Period> mode = new yb1<>(Period.MONTH);
    public final yb1<String> title = new yb1<>();
    public final yb1<String> subtitle = new yb1<>();
    public final yb1<String> energyText = new yb1<>();
    public final ob1 loading = new ob1(true);
    public final pe0 dataSource;
    public final yv1 disposables;

    public GeschenkeViewModel(final pe0 dataSource) {
        this.dataSource = dataSource;
        disposables = new yv1();
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
        disposables.b();
    }

    public void updateTotal(final List<EnergyTransferEntity> entities) {
        // Sums the amounts as an int, which wraps past Integer.MAX_VALUE. An empty list gives 0
        // and still clears loading.
        Integer totalEnergy = 0;
        for (final EnergyTransferEntity chargeEntity : entities) {
            totalEnergy += chargeEntity.getAmount();
        }

        final String energyText = b31.a.k(totalEnergy).d(bh2.KILO_WATT_HOUR).m(1);
        this.energyText.r(energyText);
        this.loading.r(false);
    }

    public Boolean shouldReload(final Period mode, final bz0 date) {
        // MONTH reloads when the mode changes or the stored date's text differs from the new date
        // after t0(1) formatted with mt.j. YEAR reloads when the mode or the year changes.
        if (this.mode.q() == Period.MONTH
                && (this.mode.q() != mode
                || !this.date.q().toString().equals(date.t0(1).v(mt
                .j)))) {
            return true;
        }

        if (this.mode.q() == Period.YEAR
                && (this.mode.q() != mode || this.date.q().T() != date.T())) {
            return true;
        }

        return false;
    }

    public yb1<bz0> getDate() {
        return date;
    }

    public yb1<String> getTitle() {
        return title;
    }

    public yb1<String> getEnergyText() {
        return energyText;
    }

    public ob1 getLoading() {
        return loading;
    }

    public yb1<String> getSubtitle() {
        return subtitle;
    }

    public yb1<Period> getMode() {
        return mode;
    }

    public void applySelection(final Context context, final Period mode, final bz0 date) {
        // The date is set before the mode because the mode listener in GeschenkeFragment reads
        // getDate() to position the pager.
        this.date.r(date);
        this.mode.r(mode);

        updateTitles(context);
    }

    public void selectPeriod(final Context context, final Period mode,
                             final bz0 date) {
        if (shouldReload(mode, date)) {
            applySelection(context, mode, date);

            // a() is empty in this class, so a reload here only updates the date, mode and titles.
            a();
        } else {
            // When no reload is needed, only the date changes and the titles stay as they are.
            this.date.r(date);
        }
    }

    public void selectMonth(final Context context, final bz0 dateTime) {
        selectPeriod(context, Period.MONTH, dateTime);
    }

    public void selectYear(final Context context) {
        selectPeriod(context, Period.YEAR, date.q().u0(1));
    }

    public final void updateTitles(final Context context) {

        String subtitle = null;
        String title = null;

        final int year = this.date.q().T();
        // For example, year 2021 gives "2021".
        String yearString = String.format(Locale.GERMANY, "%d", year);
        final k61 monthValue =
                getDate().q().Q();

        final String intro = context.getString(R.string.geschenk_title);

        switch (getMode().q()) {
            case MONTH:
                // The subtitle uses the standalone German month name, and the title is the intro
                // plus the FULL form.
                subtitle = monthValue.t(v92.FULL_STANDALONE,
                        Locale.GERMANY);
                title = String.format("%s %s", intro,
                        monthValue.t(v92.FULL, Locale.GERMANY));
                break;
            case YEAR:
                subtitle = yearString;
                title = String.format("%s %s", intro, yearString);
                break;
        }

        this.subtitle.r(subtitle);
        this.title.r(title);
    }

    public enum Period {
        MONTH,
        YEAR
    }
}
