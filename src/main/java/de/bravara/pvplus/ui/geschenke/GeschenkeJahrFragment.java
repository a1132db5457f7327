package de.bravara.pvplus.ui.geschenke;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.bravara.pvplus.R;
import de.bravara.pvplus.ui.commons.fragment.RestorableFragment;

import unnamed.bz0;
import unnamed.fa0;
import unnamed.pe0;
import unnamed.ps;
import unnamed.tf0;
import unnamed.xv1;
import unnamed.zb2;

/**
 * One year page. Only "year" goes into the arguments; referenceDateTime and presenter are set on
 * this instance by newInstance.
 */
public class GeschenkeJahrFragment extends RestorableFragment implements tf0 {

    public final bz0 referenceDateTime;
    public EnergyTransferPresenter presenter;

    public GeschenkeJahrFragment(final bz0 referenceDateTime) {
        this.referenceDateTime = referenceDateTime;
    }

    public static GeschenkeJahrFragment newInstance(final int year,
                                                    final bz0 referenceDateTime,
                                                    final pe0 source,
                                                    final zb2 callback, final GeschenkeFragment fragment) {

        final Bundle arguments = new Bundle();
        arguments.putInt("year", year);
        final GeschenkeJahrFragment result = new GeschenkeJahrFragment(referenceDateTime);
        // Month picks on this page go to the parent's onDateChanged.
        result.presenter = new EnergyTransferPresenter((date) -> forwardDate(
                fragment, date), source, callback);
        result.H1(arguments);

        return result;
    }

    public static void forwardDate(final GeschenkeFragment fragment, final bz0 date) {
        fragment.onDateChanged(date);
    }

    @Override
    public View D0(final LayoutInflater inflater, final ViewGroup container,
                   final Bundle savedInstanceState) {
        super.D0(inflater, container, savedInstanceState);

        final fa0 binding = ps.f(inflater, R.layout.fragment_geschenke_year, container, false);
        binding.c0(presenter);

        return binding.G();
    }

    /**
     * presenter is assigned only in newInstance, hence the null check.
     */
    @Override
    public void k() {
        if (presenter != null) {
            presenter.notifyCallback();
        }
    }

    @Override
    public void z0(final Bundle savedInstanceState) {
        super.z0(savedInstanceState);

        // With a "year" argument, the selected date is 1 January of that year; without one,
        // bz0.b0() is used. referenceDateTime becomes the presenter's startDate.
        if (w().containsKey("year")) {
            presenter.setDates(bz0.d0(w().getInt("year"),
                            1, 1),
                    referenceDateTime);
        } else {
            presenter.setDates(bz0.b0(), referenceDateTime);
        }

        addComponent(new xv1(presenter));
    }
}
