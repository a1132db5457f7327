package de.bravara.pvplus.ui.geschenke;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.e;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import de.bravara.pvplus.R;
import de.bravara.pvplus.SolarPlusApp;
import de.bravara.pvplus.data.geschenke.entities.EnergyTransferEntity;
import de.bravara.pvplus.ui.commons.fragment.LegacyBaseFragment;

import java.util.List;

import unnamed.ab2;
import unnamed.bh1;
import unnamed.bz0;
import unnamed.c62;
import unnamed.da0;
import unnamed.hc;
import unnamed.mf0;
import unnamed.pe0;
import unnamed.ps;
import unnamed.xe0;
import unnamed.xv1;
import unnamed.yb2;
import unnamed.yc0;
import unnamed.ye0;
import unnamed.zb2;

/**
 * Shows the transferred energy per month or per year in a pager whose last page is the current
 * period. As zb2 it receives the transfers that pages report through a().
 */
@yb2
public class GeschenkeFragment extends LegacyBaseFragment implements zb2 {

    /**
     * 2016-01-01, the same start date for both the month and the year adapters.
     */
    public static final bz0 START_DATE = bz0.d0(2016, 1, 1);

    public GeschenkeViewModel viewModel;
    public da0 binding;

    @Override
    public View D0(final LayoutInflater inflater, final ViewGroup container,
                   final Bundle savedInstanceState) {
        super.D0(inflater, container, savedInstanceState);

        binding = ps.f(inflater, R.layout.fragment_geschenke, container, false);
        binding.c0(viewModel);

        // Starts in MONTH mode on bz0.b0(). createAdapter switches on the mode, so it must be set
        // before the delayed populatePager runs.
        viewModel.applySelection(z(), GeschenkeViewModel.Period.MONTH, bz0.b0());

        setupPager();

        return binding.G();
    }

    @Override
    public void a(final List<EnergyTransferEntity> data) {
        viewModel.updateTotal(data);
    }

    public final GeschenkeViewModel createViewModel(final pe0 source) {
        return new GeschenkeViewModel(source);
    }

    public final mf0 createAdapter() {
        // Period has only MONTH and YEAR, so the final null is reached only if a new Period value
        // is added without a case here.
        switch (viewModel.getMode().q()) {
            case MONTH:
                final yc0<bh1, Integer> monthProvider = month -> Long.valueOf(month.k()).intValue();
                return new mf0(y(), START_DATE,
                        monthProvider,
                        (base, monthsBack) -> createMonthFragment(base, monthsBack));
            case YEAR:
                return new mf0(y(), START_DATE,
                        bh1::d,
                        (base, yearsBack) -> createYearFragment(base, yearsBack));
        }

        return null;
    }

    private Fragment createMonthFragment(final Integer base, final Integer monthsBack) {
        // Offset from base and monthsBack: base 10 with monthsBack 10 gives -1, and monthsBack 11
        // gives 0.
        final bz0 month = bz0.b0().Z(monthsBack - base - 1);
        return GeschenkeMonatFragment.newInstance(
                month,
                viewModel.getDate().q(),
                this,
                viewModel.dataSource);
    }

    private Fragment createYearFragment(final Integer base, final Integer yearsBack) {
        final int year = bz0.b0().a0(yearsBack - base - 1).T();
        return GeschenkeJahrFragment.newInstance(
                year,
                viewModel.getDate().q(),
                viewModel.dataSource,
                this,
                this);
    }

    public final void updateValueForPage(final int page, final hc<bz0, Integer, bz0> dateSupplier) {
        // Maps the page to an offset where the last page is 0. If e() is 12, page 11 gives 0 and
        // page 10 gives -1.
        final int offset = page - binding.H.getAdapter().e() + 1;
        final bz0 date = dateSupplier.apply(bz0.b0(), offset);
        viewModel.selectPeriod(z(), viewModel.getMode().q(), date);
    }

    public final void setAdapterAndPosition(final c62<mf0> pagerAdapterProvider,
                                            final yc0<bh1, Integer> positionProvider) {
        binding.H.setAdapter(pagerAdapterProvider.get());
        final int currentPos = positionProvider.apply(bh1.a(bz0.b0(),
                viewModel.getDate().q()));
        final ViewPager pager = binding.H;
        // Inverse of the offset in updateValueForPage: a position of 0 selects e() - 1, the last
        // page, and -1 the page before. false jumps without a scroll animation.
        pager.setCurrentItem(pager.getAdapter().e() + currentPos - 1, false);
    }

    public final void setupPager() {
        // fill the pager with a short delay
        binding.H.setOffscreenPageLimit(1);
        // The posted work runs 250 ms later, so populatePager checks k0() before touching the
        // binding.
        binding.H.postDelayed(() -> populatePager(), 250);
    }

    public final void populatePager() {
        if (k0()) {
            binding.H.setAdapter(createAdapter());

            // On page selection, the page object at that index is asked to run k(). Any exception
            // is only logged through ab2.b, so one failing page does not stop paging.
            binding.H.c(new ViewPager.i() {
                @Override
                public void a(final int position, final float positionOffset,
                              final int positionOffsetPixels) {
                }

                @Override
                public void c(final int state) {
                }

                @Override
                public void d(final int pageIndex) {
                    try {
                        final mf0 adapter =
                                (mf0) binding.H
                                        .getAdapter();
                        adapter.v(pageIndex).k();
                    } catch (final Exception exception) {
                        ab2.b(exception.getMessage());
                    }
                }
            });

            // Opens on the last page, which is offset 0.
            binding.H.setCurrentItem(binding.H.getAdapter().e() - 1);

            // The swipe and mode listeners are attached only after an adapter is set and the first
            // position is chosen.
            registerPageListeners();
        }
    }

    public final void registerPageListeners() {
        binding.H.c(new ViewPager.m() {
            @Override
            public void d(final int page) {
                super.d(page);

                // A swipe turns the page into a date with ye0 in month mode or xe0 in year mode,
                // then selects that period.
                switch (viewModel.getMode().q()) {
                    case MONTH:
                        updateValueForPage(page, new ye0());
                        break;
                    case YEAR:
                        updateValueForPage(page, new xe0());
                        break;
                }
            }
        });

        // When the mode changes, a new adapter is built for that mode. The pager then jumps to the
        // page of the stored date relative to bz0.b0(). For months the long from k() is narrowed
        // to int.
        viewModel.getMode().d(new e.a() {
            @Override
            public void d(final e sender, final int propertyId) {
                switch (viewModel.getMode()
                        .q()) {
                    case MONTH:
                        final yc0<bh1, Integer> monthProvider = month -> Long.valueOf(month.k())
                                .intValue();
                        setAdapterAndPosition(() -> createAdapter(), monthProvider);
                        break;
                    case YEAR:
                        setAdapterAndPosition(() -> createAdapter(), bh1::d);
                        break;
                }
            }
        });
    }

    /**
     * Year pages forward a picked month here, which switches the view model to MONTH.
     */
    public void onDateChanged(final bz0 date) {
        viewModel.selectMonth(z(), date);
    }

    @Override
    public void z0(final Bundle savedInstanceState) {
        super.z0(savedInstanceState);

        // viewModel must exist before D0 binds it and applies the first selection.
        viewModel = createViewModel(SolarPlusApp.Companion.from(s().getApplication())
                .getServiceLocator().getGeschenkeDataSource());
        addComponent(new xv1(viewModel));
    }
}
