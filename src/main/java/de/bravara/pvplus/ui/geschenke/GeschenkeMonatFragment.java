package de.bravara.pvplus.ui.geschenke;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.bravara.pvplus.R;
import de.bravara.pvplus.ui.commons.fragment.RestorableFragment;

import unnamed.bz0;
import unnamed.ha0;
import unnamed.lf0;
import unnamed.pe0;
import unnamed.ps;
import unnamed.tf0;
import unnamed.xv1;
import unnamed.zb2;

/**
 * One month page. Only "month" goes into the arguments; referenceDateTime and presenter are set on
 * this instance by newInstance.
 */
public class GeschenkeMonatFragment extends RestorableFragment implements tf0 {
    public final bz0 referenceDateTime;
    public lf0 presenter;

    public GeschenkeMonatFragment(final bz0 referenceDateTime) {
        this.referenceDateTime = referenceDateTime;
    }

    public static GeschenkeMonatFragment newInstance(final bz0 month,
                                                     final bz0 referenceDateTime,
                                                     final zb2 callback,
                                                     final pe0 source) {
        final GeschenkeMonatFragment result =
                new GeschenkeMonatFragment(referenceDateTime);
        // Unlike the year page, this presenter gets no date listener, only the source and the
        // callback.
        result.presenter = new lf0(source, callback);

        final Bundle arguments = new Bundle();
        arguments.putSerializable("month", month);
        result.H1(arguments);

        return result;
    }

    @Override
    public View D0(final LayoutInflater inflater, final ViewGroup container,
                   final Bundle savedInstanceState) {
        super.D0(inflater, container, savedInstanceState);

        final ha0 binding = ps.f(inflater, R.layout.fragment_geschenke_month, container,
                false);
        binding.c0(presenter);

        return binding.G();
    }

    @Override
    public void k() {
        // presenter is assigned only in newInstance, hence the null check.
        if (presenter != null) {
            presenter.k();
        }

    }

    @Override
    public void z0(final Bundle savedInstanceState) {
        super.z0(savedInstanceState);

        // The "month" argument is cast back to bz0, as newInstance stored it. Without arguments or
        // the key, bz0.b0() is used instead.
        if (w() != null && w().containsKey("month")) {
            presenter.j((bz0) w().getSerializable("month"),
                    referenceDateTime, false);
        } else {
            presenter.j(bz0.b0(), referenceDateTime, false);
        }

        addComponent(new xv1(presenter));
    }
}
