package de.bravara.pvplus;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import unnamed.CourseChartFragmentInjector;
import unnamed.CourseFragmentInjector;
import unnamed.DashboardFragmentInjector;
import unnamed.DataPrivacyFragmentInjector;
import unnamed.DeleteDataDialogFragmentInjector;
import unnamed.DrawerMenuFragmentInjector;
import unnamed.KontoFragmentInjector;
import unnamed.TechnicalDataFragmentInjector;

/**
 * One per fragment: injects the fragments and serves the view-model factory.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, DashboardFragmentInjector, CourseFragmentInjector,
        DeleteDataDialogFragmentInjector, CourseChartFragmentInjector, DrawerMenuFragmentInjector,
        DataPrivacyFragmentInjector, TechnicalDataFragmentInjector, KontoFragmentInjector, GeneratedComponent {
}
