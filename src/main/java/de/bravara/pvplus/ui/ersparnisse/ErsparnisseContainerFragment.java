/*
 * Shows savings in a pager with one page per period, in the order week, month, year and overall.
 * Each page is built by ErsparnisZeitraumFragment.newInstance from its Timeperiod, and
 * PeriodTitles supplies the page titles.
 */
package de.bravara.pvplus.ui.ersparnisse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.bravara.pvplus.R;
import de.bravara.pvplus.domain.commons.Timeperiod;
import de.bravara.pvplus.ui.commons.fragment.LegacyBaseFragment;

import java.util.Arrays;

import androidx.databinding.DataBindingUtil;

import unnamed.PeriodTitles;
import unnamed.CourseChartPagerAdapter;
import unnamed.FragmentErsparnisseBinding;
import unnamed.HttpClientFactory;

public class ErsparnisseContainerFragment extends LegacyBaseFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent,
                   final Bundle savedInstanceState) {

        super.onCreateView(inflater, parent, savedInstanceState);

        final FragmentErsparnisseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ersparnisse, parent,
                false);

        // The list order is the page order, so index 0 is WEEK and index 3 is OVERALL. The pages
        // go to the child fragment manager, so they live under this fragment rather than under the
        // activity.
        final CourseChartPagerAdapter adapter = new CourseChartPagerAdapter<>(
                Arrays.asList(Timeperiod.WEEK, Timeperiod.MONTH, Timeperiod.YEAR, Timeperiod.OVERALL),
                ErsparnisZeitraumFragment::newInstance,
                new PeriodTitles(HttpClientFactory.create(getContext())),
                getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);

        return binding.getRoot();
    }

    /**
     * This fragment only hosts the pager. onCreateView rebuilds the adapter every time the view is
     * created.
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
