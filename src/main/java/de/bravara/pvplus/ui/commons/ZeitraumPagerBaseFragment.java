package de.bravara.pvplus.ui.commons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import de.bravara.pvplus.R;
import de.bravara.pvplus.ui.commons.fragment.LegacyBaseFragment;

import unnamed.FragmentPageAdapter;
import unnamed.ZeitraumPagerBinding;

public abstract class ZeitraumPagerBaseFragment<T extends Fragment> extends LegacyBaseFragment {

	public ZeitraumPagerBinding binding;
	public ViewPager viewPager;
	public int currentPage;
	public ViewPager.OnPageChangeListener pageChangeListener;

	public abstract FragmentPageAdapter<T> createAdapter();

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Not attached to the container here; the fragment manager adds the returned root view
		// itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_zeitraum_pager, container, false);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		if (viewPager != null) {
			// Detaches the adapter while the view goes away; onViewCreated builds a fresh one each
			// time the view is recreated.
			viewPager.setAdapter(null);
		}
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final FragmentPageAdapter<T> pagerAdapter = createAdapter();
		viewPager = binding.viewPager;
		if (viewPager != null) {
			viewPager.setAdapter(pagerAdapter);
			// Page and listener are applied only here, so setCurrentPage and setPageChangeListener
			// must be called before the view is created to reach the pager.
			viewPager.setCurrentItem(currentPage);
			viewPager.addOnPageChangeListener(pageChangeListener);
		}
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
		this.pageChangeListener = pageChangeListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
