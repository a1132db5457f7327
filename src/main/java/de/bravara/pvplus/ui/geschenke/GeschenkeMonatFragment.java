/*
 * Shows one month of transfers as a pager page backed by a MonthTransferPresenter. newInstance
 * stores the month and reference date in the arguments and builds the presenter with the data
 * source and callback; unlike the year page, it passes no date listener. After a recreation
 * onCreateView rebuilds the presenter from the parent, and onActivityCreated hands it the dates
 * before registering it.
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

import unnamed.FragmentGeschenkeMonatBinding;
import unnamed.MonthTransferPresenter;
import unnamed.GeschenkeDataSource;
import unnamed.GeschenkePage;
import unnamed.ViewModelComponent;
import unnamed.TransfersListener;

/**
 * One month page. "month" and "referenceDateTime" go into the arguments; the presenter is set on
 * this instance by newInstance, or after a recreation by the system from the parent in onCreateView.
 */
public class GeschenkeMonatFragment extends RestorableFragment implements GeschenkePage {
    public LocalDate referenceDateTime;
    public MonthTransferPresenter presenter;

    /**
     * Needed for recreation by the system, which leaves referenceDateTime null until onCreateView
     * reads it from the arguments.
     */
    public GeschenkeMonatFragment() {
        this(null);
    }

    public GeschenkeMonatFragment(final LocalDate referenceDateTime) {
        this.referenceDateTime = referenceDateTime;
    }

    public static GeschenkeMonatFragment newInstance(final LocalDate month,
                                                     final LocalDate referenceDateTime,
                                                     final TransfersListener callback,
                                                     final GeschenkeDataSource source) {
        final GeschenkeMonatFragment result =
                new GeschenkeMonatFragment(referenceDateTime);
        // The presenter lives only on this instance and not in the arguments, so a recreated
        // fragment starts with it null.
        result.presenter = new MonthTransferPresenter(source, callback);

        final Bundle arguments = new Bundle();
        arguments.putSerializable("month", month);
        arguments.putSerializable("referenceDateTime", referenceDateTime);
        result.setArguments(arguments);

        return result;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                   final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Rebuilt with the parent's data source and with the parent as TransfersListener;
        // getParentFragment must return a GeschenkeFragment or the cast fails.
        if (presenter == null) {
            final GeschenkeFragment fragment = (GeschenkeFragment) getParentFragment();
            referenceDateTime = (LocalDate) getArguments().getSerializable("referenceDateTime");
            presenter = new MonthTransferPresenter(fragment.viewModel.dataSource, fragment);
        }

        final FragmentGeschenkeMonatBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_geschenke_monat, container,
                false);
        binding.setPresenter(presenter);

        return binding.getRoot();
    }

    @Override
    public void onPageSelected() {
        // presenter is assigned only in newInstance or onCreateView, hence the null check.
        if (presenter != null) {
            // Called through the parent's page-change listener when the pager selects this page.
            presenter.notifyCallback();
        }

    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The "month" argument is cast back to LocalDate, as newInstance stored it. Without
        // arguments or the key, LocalDate.now() is used instead.
        if (getArguments() != null && getArguments().containsKey("month")) {
            presenter.setDates((LocalDate) getArguments().getSerializable("month"),
                    referenceDateTime, false);
        } else {
            presenter.setDates(LocalDate.now(), referenceDateTime, false);
        }

        // Registered only after setDates, so the presenter already has its dates when the
        // component receives it.
        addComponent(new ViewModelComponent(presenter));
    }
}
