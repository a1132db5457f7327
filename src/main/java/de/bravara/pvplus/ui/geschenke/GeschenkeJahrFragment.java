/*
 * Shows one year of transfers as a pager page backed by an EnergyTransferPresenter. newInstance
 * stores the year and reference date in the arguments and builds the presenter, whose date taps go
 * to GeschenkeFragment.onDateChanged. After a recreation onCreateView rebuilds the presenter from
 * the parent, and onActivityCreated sets its dates and registers it. onPageSelected asks the
 * presenter to hand its transfers to the callback.
 */
package de.bravara.pvplus.ui.geschenke;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.bravara.pvplus.R;
import de.bravara.pvplus.ui.commons.fragment.RestorableFragment;

import androidx.databinding.DataBindingUtil;

import org.threeten.bp.LocalDate;

import unnamed.GeschenkeBindingBase;
import unnamed.GeschenkeDataSource;
import unnamed.GeschenkePage;
import unnamed.ViewModelComponent;
import unnamed.TransfersListener;

/**
 * One year page. "year" and "referenceDateTime" go into the arguments; the presenter is set on this
 * instance by newInstance, or after a recreation by the system from the parent in onCreateView.
 */
public class GeschenkeJahrFragment extends RestorableFragment implements GeschenkePage {

    public LocalDate referenceDateTime;
    public EnergyTransferPresenter presenter;

    /**
     * The no-argument constructor lets the system recreate the fragment; referenceDateTime is then
     * read back from the arguments in onCreateView.
     */
    public GeschenkeJahrFragment() {
        this(null);
    }

    public GeschenkeJahrFragment(final LocalDate referenceDateTime) {
        this.referenceDateTime = referenceDateTime;
    }

    public static GeschenkeJahrFragment newInstance(final int year,
                                                    final LocalDate referenceDateTime,
                                                    final GeschenkeDataSource source,
                                                    final TransfersListener callback, final GeschenkeFragment fragment) {

        final Bundle arguments = new Bundle();
        arguments.putInt("year", year);
        arguments.putSerializable("referenceDateTime", referenceDateTime);
        final GeschenkeJahrFragment result = new GeschenkeJahrFragment(referenceDateTime);
        result.presenter = new EnergyTransferPresenter((date) -> forwardDate(
                fragment, date), source, callback);
        result.setArguments(arguments);

        return result;
    }

    /**
     * A date picked on a year page goes to the parent, which selects it as a month.
     */
    public static void forwardDate(final GeschenkeFragment fragment, final LocalDate date) {
        fragment.onDateChanged(date);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                   final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // After a recreation the presenter is gone, so it is rebuilt with the parent's data source
        // and with the parent as both date target and TransfersListener; the parent must be a
        // GeschenkeFragment or the cast fails.
        if (presenter == null) {
            final GeschenkeFragment fragment = (GeschenkeFragment) getParentFragment();
            referenceDateTime = (LocalDate) getArguments().getSerializable("referenceDateTime");
            presenter = new EnergyTransferPresenter((date) -> forwardDate(fragment, date), fragment.viewModel.dataSource, fragment);
        }

        final GeschenkeBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.fragment_geschenke_jahr, container, false);
        binding.setPresenter(presenter);

        return binding.getRoot();
    }

    /**
     * presenter is assigned only in newInstance or onCreateView, hence the null check.
     */
    @Override
    public void onPageSelected() {
        if (presenter != null) {
            presenter.notifyCallback();
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With a "year" argument, the selected date is 1 January of that year; without one,
        // LocalDate.now() is used. referenceDateTime becomes the presenter's startDate.
        if (getArguments().containsKey("year")) {
            presenter.setDates(LocalDate.of(getArguments().getInt("year"),
                            1, 1),
                    referenceDateTime);
        } else {
            presenter.setDates(LocalDate.now(), referenceDateTime);
        }

        // start() reads startDate and selectedDate without null checks, so the dates are set
        // before the presenter is registered.
        addComponent(new ViewModelComponent(presenter));
    }
}
