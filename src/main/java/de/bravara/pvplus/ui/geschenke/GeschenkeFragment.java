package de.bravara.pvplus.ui.geschenke;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import de.bravara.pvplus.R;
import de.bravara.pvplus.SolarPlusApp;
import de.bravara.pvplus.data.geschenke.entities.EnergyTransferEntity;
import de.bravara.pvplus.ui.commons.fragment.LegacyBaseFragment;

import java.util.List;

import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;

import unnamed.AppLogger;
import unnamed.FragmentGeschenkeBinding;
import unnamed.ViewModelComponent;
import unnamed.GeschenkePagerAdapter;
import unnamed.GeschenkeDataSource;
import unnamed.YearPageDate;
import unnamed.MonthPageDate;
import unnamed.TransfersListener;

/**
 * Shows the transferred energy per month or per year in a pager whose last page is the current
 * period. As TransfersListener it receives the transfers that pages report through onTransfers().
 */
public class GeschenkeFragment extends LegacyBaseFragment implements TransfersListener {

    /**
     * 2016-01-01, the same start date for both the month and the year adapters.
     */
    public static final LocalDate START_DATE = LocalDate.of(2016, 1, 1);

    public GeschenkeViewModel viewModel;
    public FragmentGeschenkeBinding binding;
    private Observable.OnPropertyChangedCallback modeCallback;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                   final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_geschenke, container, false);
        binding.setViewModel(viewModel);

        // Starts in MONTH mode on now(). createAdapter switches on the mode, so it must be set
        // before the delayed populatePager runs.
        viewModel.applySelection(getContext(), GeschenkeViewModel.Period.MONTH, LocalDate.now());

        setupPager();

        return binding.getRoot();
    }

    @Override
    public void onTransfers(final List<EnergyTransferEntity> data) {
        viewModel.updateTotal(data);
    }

    public final GeschenkeViewModel createViewModel(final GeschenkeDataSource source) {
        return new GeschenkeViewModel(source);
    }

    public final GeschenkePagerAdapter createAdapter() {
        // Period has only MONTH and YEAR, so the final null is reached only if a new Period value
        // is added without a case here.
        switch (viewModel.getMode().get()) {
            case MONTH:
                final Function<Period, Integer> monthProvider = month -> Long.valueOf(month.toTotalMonths()).intValue();
                return new GeschenkePagerAdapter(getChildFragmentManager(), START_DATE,
                        monthProvider,
                        (base, monthsBack) -> createMonthFragment(base, monthsBack));
            case YEAR:
                return new GeschenkePagerAdapter(getChildFragmentManager(), START_DATE,
                        Period::getYears,
                        (base, yearsBack) -> createYearFragment(base, yearsBack));
        }

        return null;
    }

    private Fragment createMonthFragment(final Integer base, final Integer monthsBack) {
        // Offset from base and monthsBack: base 10 with monthsBack 10 gives -1, and monthsBack 11
        // gives 0.
        final LocalDate month = LocalDate.now().plusMonths(monthsBack - base - 1);
        return GeschenkeMonatFragment.newInstance(
                month,
                viewModel.getDate().get(),
                this,
                viewModel.dataSource);
    }

    private Fragment createYearFragment(final Integer base, final Integer yearsBack) {
        final int year = LocalDate.now().plusYears(yearsBack - base - 1).getYear();
        return GeschenkeJahrFragment.newInstance(
                year,
                viewModel.getDate().get(),
                viewModel.dataSource,
                this,
                this);
    }

    public final void updateValueForPage(final int page, final BiFunction<LocalDate, Integer, LocalDate> dateSupplier) {
        // Maps the page to an offset where the last page is 0. With 12 pages, page 11 gives 0 and
        // page 10 gives -1.
        final int offset = page - binding.viewPager.getAdapter().getCount() + 1;
        final LocalDate date = dateSupplier.apply(LocalDate.now(), offset);
        viewModel.selectPeriod(getContext(), viewModel.getMode().get(), date);
    }

    public final void setAdapterAndPosition(final Supplier<GeschenkePagerAdapter> pagerAdapterProvider,
                                            final Function<Period, Integer> positionProvider) {
        binding.viewPager.setAdapter(pagerAdapterProvider.get());
        final int currentPos = positionProvider.apply(Period.between(LocalDate.now(),
                viewModel.getDate().get()));
        final ViewPager pager = binding.viewPager;
        // Inverse of the offset in updateValueForPage: a position of 0 selects count - 1, the last
        // page, and -1 the page before. false jumps without a scroll animation.
        pager.setCurrentItem(pager.getAdapter().getCount() + currentPos - 1, false);
    }

    public final void setupPager() {
        // fill the pager with a short delay
        binding.viewPager.setOffscreenPageLimit(1);
        // The posted work runs 250 ms later, so populatePager checks isAdded() before touching the
        // binding.
        binding.viewPager.postDelayed(() -> populatePager(), 250);
    }

    public final void populatePager() {
        if (isAdded()) {
            binding.viewPager.setAdapter(createAdapter());

            // On page selection, the page object at that index is asked to run onPageSelected(). Any exception
            // is only logged through AppLogger.error, so one failing page does not stop paging.
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(final int position, final float positionOffset,
                              final int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(final int state) {
                }

                @Override
                public void onPageSelected(final int pageIndex) {
                    try {
                        final GeschenkePagerAdapter adapter =
                                (GeschenkePagerAdapter) binding.viewPager
                                        .getAdapter();
                        adapter.getPage(pageIndex).onPageSelected();
                    } catch (final Exception exception) {
                        AppLogger.error(exception);
                    }
                }
            });

            // Opens on the last page, which is offset 0.
            binding.viewPager.setCurrentItem(binding.viewPager.getAdapter().getCount() - 1);

            // The swipe and mode listeners are attached only after an adapter is set and the first
            // position is chosen.
            registerPageListeners();
        }
    }

    public final void registerPageListeners() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int page) {
                super.onPageSelected(page);

                // A swipe turns the page into a date with MonthPageDate in month mode or YearPageDate in year mode,
                // then selects that period.
                switch (viewModel.getMode().get()) {
                    case MONTH:
                        updateValueForPage(page, new MonthPageDate());
                        break;
                    case YEAR:
                        updateValueForPage(page, new YearPageDate());
                        break;
                }
            }
        });

        // When the mode changes, a new adapter is built for that mode. The pager then jumps to the
        // page of the stored date relative to LocalDate.now(). For months the long from
        // toTotalMonths() is narrowed to int.
        viewModel.getMode().addOnPropertyChangedCallback(modeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                switch (viewModel.getMode()
                        .get()) {
                    case MONTH:
                        final Function<Period, Integer> monthProvider = month -> Long.valueOf(month.toTotalMonths())
                                .intValue();
                        setAdapterAndPosition(() -> createAdapter(), monthProvider);
                        break;
                    case YEAR:
                        setAdapterAndPosition(() -> createAdapter(), Period::getYears);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        viewModel.getMode().removeOnPropertyChangedCallback(modeCallback);
        super.onDestroyView();
    }

    /**
     * Year pages forward a picked month here, which switches the view model to MONTH.
     */
    public void onDateChanged(final LocalDate date) {
        viewModel.selectMonth(getContext(), date);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // viewModel must exist before onCreateView binds it and applies the first selection.
        viewModel = createViewModel(SolarPlusApp.Companion.from(getActivity().getApplication())
                .getServiceLocator().getGeschenkeDataSource());
        addComponent(new ViewModelComponent(viewModel));
    }
}
