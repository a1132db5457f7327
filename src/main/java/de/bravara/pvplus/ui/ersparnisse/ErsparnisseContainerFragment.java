package de.bravara.pvplus.ui.ersparnisse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.bravara.pvplus.R;
import de.bravara.pvplus.domain.commons.Timeperiod;
import de.bravara.pvplus.ui.commons.fragment.LegacyBaseFragment;

import java.util.Arrays;

import unnamed.aa0;
import unnamed.ao;
import unnamed.jq2;
import unnamed.kq2;
import unnamed.ps;

public class ErsparnisseContainerFragment extends LegacyBaseFragment {

    @Override
    public View D0(final LayoutInflater inflater, final ViewGroup parent,
                   final Bundle savedInstanceState) {

        super.D0(inflater, parent, savedInstanceState);

        final aa0 binding = ps.f(inflater, R.layout.fragment_ersparnisse, parent,
                false);

        // Pages follow the list order: WEEK, MONTH, YEAR, OVERALL. Each page is an
        // ErsparnisZeitraumFragment built by newInstance with its period, so reordering the list
        // reorders the pages.
        final jq2 adapter = new jq2<>(
                Arrays.asList(Timeperiod.WEEK, Timeperiod.MONTH, Timeperiod.YEAR, Timeperiod.OVERALL),
                ErsparnisZeitraumFragment::newInstance,
                new kq2(ao.e(z())),
                y());
        binding.G.setAdapter(adapter);

        return binding.G();
    }

    /**
     * This fragment only hosts the pager. The adapter is rebuilt in D0 every time the view is
     * created.
     */
    @Override
    public void z0(final Bundle savedInstanceState) {
        super.z0(savedInstanceState);
    }
}
