/*
 * Wires the app's object graph as a chain of scoped components. AppComponentBuilder creates one
 * AppComponentImpl, which hands out ActivityRetainedComponentImpl instances; these create activity
 * components, which in turn create fragment components and, through a ViewModelCBuilder, view
 * model components. Each component keeps references to its parents and reaches app-wide objects
 * through AppComponentImpl's provider fields. Those objects are built lazily by an id-switched
 * provider and cached by DoubleCheck, while view models, date formatters, network monitors,
 * installation repositories and key-value stores are built anew on each request. Every builder
 * except the retained one must receive its required input before build().
 */
package de.bravara.pvplus;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import de.bravara.pvplus.jamitlabs.ui.BootstrapActivity;
import de.bravara.pvplus.jamitlabs.ui.course.CourseChartDayViewModel;
import de.bravara.pvplus.jamitlabs.ui.course.CourseChartFragment;
import de.bravara.pvplus.jamitlabs.ui.course.CourseChartHourViewModel;
import de.bravara.pvplus.jamitlabs.ui.course.CourseChartMonthViewModel;
import de.bravara.pvplus.jamitlabs.ui.course.CourseChartViewModel;
import de.bravara.pvplus.jamitlabs.ui.course.CourseChartYearViewModel;
import de.bravara.pvplus.jamitlabs.ui.course.CourseFragment;
import de.bravara.pvplus.jamitlabs.ui.dashboard.DashboardFragment;
import de.bravara.pvplus.jamitlabs.ui.dashboard.DashboardViewModel;
import de.bravara.pvplus.jamitlabs.ui.deleteData.DeleteDataDialogFragment;
import de.bravara.pvplus.jamitlabs.ui.deleteData.DeleteDataViewModel;
import de.bravara.pvplus.jamitlabs.ui.login.LoginActivityBase;
import de.bravara.pvplus.jamitlabs.ui.login.LoginViewModel;
import de.bravara.pvplus.jamitlabs.ui.login.dataprivacy.DataPrivacyFragment;
import de.bravara.pvplus.jamitlabs.ui.login.dataprivacy.DataPrivacyViewModel;
import de.bravara.pvplus.jamitlabs.ui.main.MainActivity;
import de.bravara.pvplus.jamitlabs.ui.main.MainActivityBase;
import de.bravara.pvplus.jamitlabs.ui.main.MainViewModel;
import de.bravara.pvplus.jamitlabs.ui.navigation.drawer.DrawerMenuFragment;
import de.bravara.pvplus.jamitlabs.ui.technicalData.TechnicalDataFragment;
import de.bravara.pvplus.jamitlabs.ui.technicalData.TechnicalDataViewModel;
import de.bravara.pvplus.ui.details.konto.KontoFragment;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import okhttp3.Interceptor;

import unnamed.DashboardSourceFactory;
import unnamed.ActivityComponent;
import de.bravara.pvplus.ActivityComponentBuilder;
import unnamed.ActivityRetainedComponent;
import unnamed.ApiClient;
import unnamed.CourseRepository;
import unnamed.DashboardSource;
import unnamed.DateFormatter;
import unnamed.InstallationApiService;
import unnamed.LoginApiService;
import unnamed.LoginRepository;
import unnamed.NetworkStateMonitor;
import unnamed.SettingsRepository;
import unnamed.ApiModule;
import unnamed.AppComponent;
import unnamed.AppComponents;
import unnamed.AppComponentsFactory;
import unnamed.SettingsRepositoryFactory;
import unnamed.AuthHeaderInterceptor;
import unnamed.AuthHeaderInterceptorFactory;
import unnamed.BootstrapActivityInjector;
import unnamed.CacheModule;
import unnamed.CoreModule;
import unnamed.CourseChartBindingsKt;
import unnamed.CourseChartDayViewModelKey;
import unnamed.CourseChartHourViewModelKey;
import unnamed.CourseChartMonthViewModelKey;
import unnamed.CourseChartViewModelKey;
import unnamed.CourseChartYearViewModelKey;
import unnamed.DashboardViewModelKey;
import unnamed.EndpointsFactory;
import unnamed.DataPrivacyViewModelKey;
import unnamed.DeleteDataViewModelKey;
import unnamed.FormattingModule;
import de.bravara.pvplus.FragmentComponentBuilder;
import de.bravara.pvplus.FragmentComponent;
import de.bravara.pvplus.ViewModelComponent;
import unnamed.LoginRepositoryFactory;
import unnamed.InstallationRepository;
import unnamed.InstallationRepositoryFactory;
import unnamed.InterceptorFactory;
import unnamed.KeyValueStore;
import unnamed.KeyValueStoreFactory;
import unnamed.KontoFragmentInjector;
import unnamed.LoginActivityBaseInjector;
import unnamed.LoginViewModelKey;
import unnamed.MainActivityAccessors;
import unnamed.MainActivityInjector;
import unnamed.MainViewModelKey;
import unnamed.MeasurementFormatter;
import unnamed.MeasurementFormatterFactory;
import unnamed.CourseRepositoryFactory;
import unnamed.NetworkModule;
import unnamed.NetworkModule2;
import unnamed.RemoteApiFactory;
import unnamed.ResourceProvider;
import unnamed.ResourceProviderFactory;
import unnamed.LoginApiServiceFactory;
import unnamed.ServiceLocator;
import unnamed.ServiceLocatorFactory;
import unnamed.ServiceModule;
import unnamed.StorageModule;
import unnamed.TechnicalDataApiService;
import unnamed.TechnicalDataApiServiceFactory;
import unnamed.TechnicalDataSource;
import unnamed.TechnicalDataSourceFactory;
import unnamed.TechnicalDataViewModelKey;
import unnamed.LoginServiceFactory;
import de.bravara.pvplus.ViewModelComponentBuilder;

/**
 * Holder with no state: builder() is its only method, and every component and builder type is
 * nested inside it.
 */
public final class DaggerAppComponent {
    /**
     * Returns a new, empty builder on each call; setAppModule must be called on it before build()
     * or build() throws.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Collects the modules for one AppComponentImpl. Only the application context module has a
     * setter and is required. The other eight fields are public and fall back to fresh default
     * instances in build() when left null.
     */
    public static final class AppComponentBuilder {
        /**
         * Required; build() throws if this is still null when it runs.
         */
        public ApplicationContextModule appModule;

        public NetworkModule apiServiceModule;

        public CacheModule cacheModule;

        public FormattingModule formattingModule;

        public CoreModule coreModule;

        public ServiceModule repositoryModule;

        public StorageModule resourceModule;

        public ApiModule apiModule;

        public NetworkModule2 authModule;

        public AppComponentBuilder() {
        }

        /**
         * checkNotNull rejects null here, so a null module fails at this call rather than later at
         * build(). Returns this for chaining.
         */
        public AppComponentBuilder setAppModule(ApplicationContextModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Each call returns a new AppComponentImpl with its own provider caches. Defaults assigned
         * here stay in the builder's fields, so calling build() twice passes the same module
         * instances to both components. Objects cached by one component are still not shared with
         * the other, because each gets fresh DoubleCheck providers.
         */
        public AppComponent build() {
            // Throws IllegalStateException when setAppModule was never called, before any default
            // module is created.
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            // Each null check keeps a module that was assigned directly to the public field and
            // only fills the gaps.
            if (apiServiceModule == null) {
                this.apiServiceModule = new NetworkModule();
            }
            if (cacheModule == null) {
                this.cacheModule = new CacheModule();
            }
            if (formattingModule == null) {
                this.formattingModule = new FormattingModule();
            }
            if (coreModule == null) {
                this.coreModule = new CoreModule();
            }
            if (repositoryModule == null) {
                this.repositoryModule = new ServiceModule();
            }
            if (resourceModule == null) {
                this.resourceModule = new StorageModule();
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (authModule == null) {
                this.authModule = new NetworkModule2();
            }
            // Every constructor parameter has a distinct module type, so the argument order here
            // is checked by the compiler even though it differs from the field declaration order.
            return new AppComponentImpl(appModule, apiServiceModule, cacheModule, formattingModule, coreModule, repositoryModule, resourceModule, apiModule, authModule);
        }
    }

    /**
     * App-wide bindings. The fields below hold providers wrapped with DoubleCheck.provider.
     * installationRepository and keyValueStore are plain methods and are not held in any field.
     */
    public static final class AppComponentImpl extends AppComponent {
        /**
         * Id 0: service locator from the core module and the application context. The same cached
         * instance goes to ids 7, 9 and 11, to the dashboard, login and technical-data view
         * models, and to activity injection.
         */
        public Provider<ServiceLocator> session;

        /**
         * Id 1: AppComponents from the cache module. It is used by installationRepository(), ids
         * 10 and 12, DeleteDataViewModel, the main activities and KontoFragment.
         */
        public Provider<AppComponents> storage;

        /**
         * Id 2: ResourceProvider from the storage-typed resourceModule. Its single instance backs
         * every DateFormatter, most view models and CourseChartFragment.
         */
        public Provider<ResourceProvider> repository;

        /**
         * Id 4: settings repository. It is resolved by chart (id 3) and handed to each course
         * chart view model.
         */
        public Provider<SettingsRepository> settingsRepositoryProvider;

        /**
         * Id 3: MeasurementFormatter. It is used by DashboardViewModel and CourseChartFragment.
         */
        public Provider<MeasurementFormatter> chart;

        /**
         * Id 6: ApiClient built from authModule alone. Ids 5, 8 and 14 build on this one cached
         * instance.
         */
        public Provider<ApiClient> retrofit;

        /**
         * Id 8: login API service built on the cached ApiClient. It is consumed by ids 7 and 11.
         */
        public Provider<LoginApiService> loginApiServiceProvider;

        /**
         * Id 7: LoginRepository from authModule. Only the installation API service (id 5) consumes
         * it.
         */
        public Provider<LoginRepository> loginRepositoryProvider;

        /**
         * Id 9: header interceptor built from the session. Only id 5 consumes it.
         */
        public Provider<AuthHeaderInterceptor> authHeaderInterceptor;

        /**
         * Id 5: installation API service. installationRepository() and ids 10 and 12 depend on it.
         */
        public Provider<InstallationApiService> installationApiServiceProvider;

        /**
         * Id 10: course repository shared by all five course chart view models.
         */
        public Provider<CourseRepository> courseRepositoryProvider;

        /**
         * Id 11: declared with the same LoginRepository type as loginRepositoryProvider, but
         * filled by a different factory from the ServiceModule and cached separately. The
         * dashboard and login view models read this one.
         */
        public Provider<LoginRepository> loginServiceProvider;

        /**
         * Id 12: dashboard source built from the installation API service and AppComponents.
         */
        public Provider<DashboardSource> dashboardSourceProvider;

        /**
         * Id 15: Interceptor from authModule and the application context. Only id 14 consumes it.
         */
        public Provider<Interceptor> authTokenInterceptor;

        /**
         * Id 14: technical-data API service built from apiModule.
         */
        public Provider<TechnicalDataApiService> techApi;

        /**
         * Id 13: technical-data source. Only TechnicalDataViewModel receives it.
         */
        public Provider<TechnicalDataSource> techUseCase;

        /**
         * Self reference passed to every SwitchingProvider, so each provider reads this
         * component's fields when get() runs rather than at creation.
         */
        public final AppComponentImpl appComponentImpl = this;

        public final CoreModule coreModule;

        /**
         * Source of the application context passed to most factories, to DashboardViewModel and to
         * every NetworkStateMonitor.
         */
        public final ApplicationContextModule appModule;

        public final CacheModule cacheModule;

        public final StorageModule resourceModule;

        public final FormattingModule formattingModule;

        public final ServiceModule repositoryModule;

        public final NetworkModule apiServiceModule;

        public final NetworkModule2 authModule;

        public final ApiModule apiModule;

        public AppComponentImpl(ApplicationContextModule appModuleParam, NetworkModule apiServiceModuleParam,
                CacheModule cacheModuleParam, FormattingModule formattingModuleParam,
                CoreModule coreModuleParam, ServiceModule repositoryModuleParam,
                StorageModule resourceModuleParam, ApiModule apiModuleParam,
                NetworkModule2 authModuleParam) {
            // Modules are stored before initialize runs, so any provider resolved afterwards reads
            // non-null module fields. Names follow what a module provides: coreModule holds
            // a CoreModule, repositoryModule a ServiceModule, resourceModule a StorageModule,
            // formattingModule a FormattingModule, apiServiceModule a NetworkModule and authModule
            // a NetworkModule2.
            this.coreModule = coreModuleParam;
            this.appModule = appModuleParam;
            this.cacheModule = cacheModuleParam;
            this.resourceModule = resourceModuleParam;
            this.formattingModule = formattingModuleParam;
            this.repositoryModule = repositoryModuleParam;
            this.apiServiceModule = apiServiceModuleParam;
            this.authModule = authModuleParam;
            this.apiModule = apiModuleParam;

            // initialize only creates providers and resolves none of them. Constructing the
            // component therefore runs no factory; the work happens on the first get() of each
            // binding.
            initialize(appModuleParam, apiServiceModuleParam, cacheModuleParam, formattingModuleParam, coreModuleParam, repositoryModuleParam, resourceModuleParam, apiModuleParam, authModuleParam);
        }

        /**
         * Creates one cached provider per field. Assignment order does not matter, because a
         * SwitchingProvider reads the fields of its dependencies only when get() runs, after
         * initialize has finished. For example, settingsRepositoryProvider (id 4) is set before
         * chart (id 3), and chart reaches it only at resolution time. Ids 0 to 15 each appear once
         * and must match the cases in SwitchingProvider.get.
         */
        public final void initialize(final ApplicationContextModule appModuleParam,
                final NetworkModule apiServiceModuleParam, final CacheModule cacheModuleParam,
                final FormattingModule formattingModuleParam, final CoreModule coreModuleParam,
                final ServiceModule repositoryModuleParam, final StorageModule resourceModuleParam,
                final ApiModule apiModuleParam, final NetworkModule2 authModuleParam) {
            // DoubleCheck.provider caches the first result. Repeated or concurrent get() calls on
            // this field yield one instance per component.
            this.session = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 0));
            this.storage = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 1));
            this.repository = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 2));
            this.settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));
            this.chart = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 3));
            this.retrofit = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 6));
            this.loginApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 8));
            this.loginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 7));
            this.authHeaderInterceptor = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 9));
            this.installationApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 5));
            this.courseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 10));
            this.loginServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 11));
            this.dashboardSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 12));
            this.authTokenInterceptor = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 15));
            this.techApi = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 14));
            this.techUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 13));
        }

        /**
         * No instance is kept here. Every call runs the factory again, so each view model
         * construction and each case 10 resolution gets whatever the factory returns on that call.
         * Its installationApiServiceProvider and storage arguments do come from the cached providers.
         */
        public final InstallationRepository installationRepository() {
            // Arguments resolve left to right. The first use of installationApiServiceProvider
            // here starts ids 6, 7, 0, 8 and 9 in that order before storage (id 1) is read.
            return InstallationRepositoryFactory.provide(repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(appModule), installationApiServiceProvider.get(), storage.get());
        }

        /**
         * Builds a new KeyValueStore from the core module and the application context on every
         * call. DataPrivacyViewModel and LoginActivityBase each get their own instance.
         */
        public final KeyValueStore keyValueStore() {
            return KeyValueStoreFactory.provide(coreModule, ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
        }

        /**
         * The method body is empty, so the app object is returned from the call unchanged.
         */
        @Override
        public void injectSolarPlusAppImpl(SolarPlusAppImpl solarPlusApp) {
        }

        /**
         * Always returns an empty set, so this component contributes no feature flags.
         */
        @Override
        public Set<Boolean> getFeatureFlags() {
            return Collections.emptySet();
        }

        /**
         * Each call makes a new builder. Each build() on that builder yields a separate retained
         * component with its own lifecycle.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(appComponentImpl);
        }

        /**
         * One Provider type for all sixteen app-wide bindings, with the id choosing which factory
         * runs. It holds only the component and the id. Caching comes from the DoubleCheck wrapper
         * placed around it in initialize, not from this class, so calling get() on an unwrapped
         * instance would build a new object each time.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final AppComponentImpl appComponentImpl;

            /**
             * Fixed at construction; selects the switch case in get().
             */
            public final int id;

            public SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each case reaches its dependencies through the component's cached fields, so one
                // uncached get() can cascade. For example, the first dashboardSourceProvider.get()
                // (id 12) runs id 5, which runs 6, 7, 0, 8 and 9, then runs id 1. Later calls
                // reuse every one of them.
                switch (id) {
                    case 0:
                        // Id 0 depends only on the core module and the context, so it can be
                        // resolved at any point without pulling another binding.
                        return (T) ServiceLocatorFactory.provide(appComponentImpl.coreModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 1:
                        // Id 1 also needs only a module and the context.
                        return (T) AppComponentsFactory.provide(appComponentImpl.cacheModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 2:
                        // Id 2 reads the StorageModule held in resourceModule, not the
                        // CacheModule.
                        return (T) ResourceProviderFactory.provide(appComponentImpl.resourceModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 3:
                        // The formatter depends on the settings repository (id 4), so resolving
                        // chart also resolves that provider.
                        return (T) MeasurementFormatterFactory.provide(appComponentImpl.formattingModule, appComponentImpl.settingsRepositoryProvider.get());
                    case 4:
                        // Id 4 uses the ServiceModule held in repositoryModule together with the
                        // context.
                        return (T) SettingsRepositoryFactory.provide(appComponentImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 5:
                        // The installation API service pulls retrofit (6), loginRepositoryProvider (7) and
                        // authHeaderInterceptor (9). loginRepositoryProvider in turn pulls session (0) and
                        // loginApiServiceProvider (8), and loginApiServiceProvider pulls retrofit
                        // again. Retrofit must therefore stay free of any dependency on these ids.
                        return (T) RemoteApiFactory.provide(appComponentImpl.apiServiceModule, appComponentImpl.retrofit.get(), appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.authHeaderInterceptor.get());
                    case 6:
                        // Built from authModule alone. The cached result is shared by the
                        // installation, login and technical-data API services.
                        return (T) EndpointsFactory.provide(appComponentImpl.authModule);
                    case 7:
                        // Session (id 0) is resolved before loginApiServiceProvider (id 8),
                        // following the argument order.
                        return (T) LoginRepositoryFactory.provide(appComponentImpl.authModule, appComponentImpl.session.get(), appComponentImpl.loginApiServiceProvider.get());
                    case 8:
                        return (T) LoginApiServiceFactory.provide(appComponentImpl.apiServiceModule, appComponentImpl.retrofit.get());
                    case 9:
                        // Reuses the session instance cached under id 0, the same one that ids 7
                        // and 11 receive.
                        return (T) AuthHeaderInterceptorFactory.provide(appComponentImpl.authModule, appComponentImpl.session.get());
                    case 10:
                        // Calls installationRepository() directly, which resolves
                        // installationApiServiceProvider first; the next argument then reuses that
                        // cached value. The installation repository captured here stays with the
                        // cached course repository for the component's lifetime, while view models
                        // request their own through separate calls.
                        return (T) CourseRepositoryFactory.provide(appComponentImpl.repositoryModule, appComponentImpl.installationRepository(), appComponentImpl.installationApiServiceProvider.get(), appComponentImpl.storage.get());
                    case 11:
                        // Id 11 takes loginApiServiceProvider (id 8) and session (id 0) directly
                        // and does not go through loginRepositoryProvider (id 7).
                        return (T) LoginServiceFactory.provide(appComponentImpl.repositoryModule, appComponentImpl.loginApiServiceProvider.get(), appComponentImpl.session.get());
                    case 12:
                        // Shares the cached installation API service and AppComponents with id 10
                        // and installationRepository().
                        return (T) DashboardSourceFactory.provide(appComponentImpl.repositoryModule, appComponentImpl.installationApiServiceProvider.get(), appComponentImpl.storage.get());
                    case 13:
                        // Id 13 pulls only techApi (id 14), which on first use pulls retrofit (id
                        // 6) and authTokenInterceptor (id 15).
                        return (T) TechnicalDataSourceFactory.provide(appComponentImpl.repositoryModule, appComponentImpl.techApi.get());
                    case 14:
                        return (T) TechnicalDataApiServiceFactory.provide(appComponentImpl.apiModule, appComponentImpl.retrofit.get(), appComponentImpl.authTokenInterceptor.get());
                    case 15:
                        // Id 15 uses authModule and the context, with no other binding.
                        return (T) InterceptorFactory.provide(appComponentImpl.authModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    default:
                        // Reached only for an id outside 0 to 15. The AssertionError carries the
                        // unmatched id.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Scope kept per retained activity. It owns one cached lifecycle object and creates activity
     * component builders that point back to it and to the app component.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
        /**
         * Cached per retained component. It is set by initialize, which the constructor calls
         * before returning.
         */
        public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

        public final AppComponentImpl appComponentImpl;

        public ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            initialize();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call yields a new builder; activity() must be set on it before build().
            return new ActivityCBuilder(appComponentImpl, activityRetainedComponentImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The first call creates the lifecycle object, and later calls on the same retained
            // component return that object.
            return activityRetainedLifecycleProvider.get();
        }

        public final void initialize() {
            // The appComponentImpl field is assigned before this runs, so the provider captures a
            // non-null app component.
            this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, 0));
        }

        /**
         * Only id 0 exists in this scope; get() throws for any other id.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final AppComponentImpl appComponentImpl;

            public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            public final int id;

            public SwitchingProvider(AppComponentImpl appComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Guards against any id other than the single one created in initialize.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // newInstance builds a fresh lifecycle on each call. The DoubleCheck wrapper is
                // what limits it to one per retained component.
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
    }

    /**
     * View model scope, built by ViewModelCBuilder once a SavedStateHandle is supplied. It exposes
     * a map from class name to provider, and each provider builds its view model on demand from
     * app-wide bindings.
     */
    public static final class ViewModelCImpl extends ViewModelComponent {
        /**
         * The eleven provider fields below take ids 0 to 10 in declaration order and are not
         * cached.
         */
        public Provider<CourseChartDayViewModel> courseChartDayViewModelProvider;

        public Provider<CourseChartHourViewModel> courseChartHourViewModelProvider;

        public Provider<CourseChartMonthViewModel> courseChartMonthViewModelProvider;

        public Provider<CourseChartViewModel> courseChartViewModelProvider;

        public Provider<CourseChartYearViewModel> courseChartYearViewModelProvider;

        public Provider<DashboardViewModel> dashboardViewModelProvider;

        public Provider<DataPrivacyViewModel> dataPrivacyViewModelProvider;

        public Provider<DeleteDataViewModel> deleteDataViewModelProvider;

        public Provider<LoginViewModel> loginViewModelProvider;

        public Provider<MainViewModel> mainViewModelProvider;

        public Provider<TechnicalDataViewModel> technicalDataViewModelProvider;

        /**
         * Self reference handed to each SwitchingProvider so it can call valueFormatter() on this
         * component.
         */
        public final ViewModelCImpl viewModelCImpl = this;

        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ViewModelCImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                SavedStateHandle savedStateHandleEntryParam) {
            // Parents are stored before initialize so the providers it creates capture non-null
            // components.
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            initialize(savedStateHandleEntryParam);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // A new map is built on each call. It holds providers, not instances, so building it
            // constructs no view model. Keys are fully qualified class names and must line up with
            // the key set from ActivityCImpl.getViewModelKeys. The raw casts widen each typed
            // provider to Provider<ViewModel>. The size hint 11 matches the eleven entries.
            return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(11).put("de.bravara.pvplus.jamitlabs.ui.course.CourseChartDayViewModel", (Provider) courseChartDayViewModelProvider)
                    .put("de.bravara.pvplus.jamitlabs.ui.course.CourseChartHourViewModel", (Provider) courseChartHourViewModelProvider)
                    .put("de.bravara.pvplus.jamitlabs.ui.course.CourseChartMonthViewModel", (Provider) courseChartMonthViewModelProvider)
                    .put("de.bravara.pvplus.jamitlabs.ui.course.CourseChartViewModel", (Provider) courseChartViewModelProvider)
                    .put("de.bravara.pvplus.jamitlabs.ui.course.CourseChartYearViewModel", (Provider) courseChartYearViewModelProvider)
                    .put("de.bravara.pvplus.jamitlabs.ui.dashboard.DashboardViewModel", (Provider) dashboardViewModelProvider)
                    .put("de.bravara.pvplus.jamitlabs.ui.login.dataprivacy.DataPrivacyViewModel", (Provider) dataPrivacyViewModelProvider)
                    .put("de.bravara.pvplus.jamitlabs.ui.deleteData.DeleteDataViewModel", (Provider) deleteDataViewModelProvider)
                    .put("de.bravara.pvplus.jamitlabs.ui.login.LoginViewModel", (Provider) loginViewModelProvider)
                    .put("de.bravara.pvplus.jamitlabs.ui.main.MainViewModel", (Provider) mainViewModelProvider)
                    .put("de.bravara.pvplus.jamitlabs.ui.technicalData.TechnicalDataViewModel", (Provider) technicalDataViewModelProvider).build();
        }

        /**
         * Returns a new DateFormatter on every call. Each view model built below gets its own
         * formatter, all backed by the cached ResourceProvider.
         */
        public final DateFormatter valueFormatter() {
            // Reads the cached ResourceProvider, so the first call may build id 2 in the app
            // component.
            return new DateFormatter(appComponentImpl.repository.get());
        }

        public final void initialize(final SavedStateHandle savedStateHandleEntryParam) {
            // These providers are not wrapped with DoubleCheck.provider, so every get()
            // constructs a new view model. Ids 0 to 10 must match the cases in
            // SwitchingProvider.get.
            this.courseChartDayViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 0);
            this.courseChartHourViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 1);
            this.courseChartMonthViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 2);
            this.courseChartViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 3);
            this.courseChartYearViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 4);
            this.dashboardViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 5);
            this.dataPrivacyViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 6);
            this.deleteDataViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 7);
            this.loginViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 8);
            this.mainViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 9);
            this.technicalDataViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 10);
        }

        /**
         * Builds one view model per get(), choosing the constructor by id. Shared arguments come
         * from cached app-wide providers, while installationRepository(), keyValueStore() and
         * valueFormatter() supply new objects each time.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final AppComponentImpl appComponentImpl;

            public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            public final ViewModelCImpl viewModelCImpl;

            public final int id;

            public SwitchingProvider(AppComponentImpl appComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    ViewModelCImpl viewModelCImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // For example, two calls to mainViewModelProvider.get() give two MainViewModel
                // objects, each from a separate installationRepository() call. Both still use the
                // same cached installation API service and AppComponents.
                switch (id) {
                    case 0: // de.bravara.pvplus.jamitlabs.ui.course.CourseChartDayViewModel
                        // Cases 0 to 4 take the same five arguments in the same order: the cached
                        // ResourceProvider, a fresh installation repository, the cached course
                        // repository (id 10), the cached settings repository (id 4) and a new
                        // DateFormatter.
                        return (T) new CourseChartDayViewModel(appComponentImpl.repository.get(), appComponentImpl.installationRepository(), appComponentImpl.courseRepositoryProvider.get(),
                                appComponentImpl.settingsRepositoryProvider.get(), viewModelCImpl.valueFormatter());
                    case 1: // de.bravara.pvplus.jamitlabs.ui.course.CourseChartHourViewModel
                        return (T) new CourseChartHourViewModel(appComponentImpl.repository.get(), appComponentImpl.installationRepository(), appComponentImpl.courseRepositoryProvider.get(),
                                appComponentImpl.settingsRepositoryProvider.get(), viewModelCImpl.valueFormatter());
                    case 2: // de.bravara.pvplus.jamitlabs.ui.course.CourseChartMonthViewModel
                        return (T) new CourseChartMonthViewModel(appComponentImpl.repository.get(), appComponentImpl.installationRepository(), appComponentImpl.courseRepositoryProvider.get(),
                                appComponentImpl.settingsRepositoryProvider.get(), viewModelCImpl.valueFormatter());
                    case 3: // de.bravara.pvplus.jamitlabs.ui.course.CourseChartViewModel
                        return (T) new CourseChartViewModel(appComponentImpl.repository.get(), appComponentImpl.installationRepository(), appComponentImpl.courseRepositoryProvider.get(),
                                appComponentImpl.settingsRepositoryProvider.get(), viewModelCImpl.valueFormatter());
                    case 4: // de.bravara.pvplus.jamitlabs.ui.course.CourseChartYearViewModel
                        return (T) new CourseChartYearViewModel(appComponentImpl.repository.get(), appComponentImpl.installationRepository(), appComponentImpl.courseRepositoryProvider.get(),
                                appComponentImpl.settingsRepositoryProvider.get(), viewModelCImpl.valueFormatter());
                    case 5: // de.bravara.pvplus.jamitlabs.ui.dashboard.DashboardViewModel
                        // Widest dependency set. With nothing cached yet, bindings are first
                        // requested in the order 2, 11, 8, 6, 0, 5, 7, 9, 1, 12, 3, 4. The context
                        // is read directly from appModule rather than through a provider.
                        return (T) new DashboardViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), appComponentImpl.repository.get(), appComponentImpl.loginServiceProvider.get(),
                                appComponentImpl.installationRepository(), appComponentImpl.dashboardSourceProvider.get(), appComponentImpl.chart.get(), viewModelCImpl.valueFormatter(), appComponentImpl.session.get());
                    case 6: // de.bravara.pvplus.jamitlabs.ui.login.dataprivacy.DataPrivacyViewModel
                        // The only view model that takes keyValueStore(), so it gets a new
                        // KeyValueStore per construction.
                        return (T) new DataPrivacyViewModel(appComponentImpl.keyValueStore());
                    case 7: // de.bravara.pvplus.jamitlabs.ui.deleteData.DeleteDataViewModel
                        // Combines the cached ResourceProvider and AppComponents with a fresh
                        // installation repository.
                        return (T) new DeleteDataViewModel(appComponentImpl.repository.get(), appComponentImpl.storage.get(), appComponentImpl.installationRepository());
                    case 8: // de.bravara.pvplus.jamitlabs.ui.login.LoginViewModel
                        // Takes loginServiceProvider (id 11), not loginRepositoryProvider (id 7),
                        // alongside the shared session.
                        return (T) new LoginViewModel(appComponentImpl.repository.get(), appComponentImpl.session.get(), appComponentImpl.loginServiceProvider.get());
                    case 9: // de.bravara.pvplus.jamitlabs.ui.main.MainViewModel
                        // Its single argument is a new installation repository on each
                        // construction.
                        return (T) new MainViewModel(appComponentImpl.installationRepository());
                    case 10: // de.bravara.pvplus.jamitlabs.ui.technicalData.TechnicalDataViewModel
                        // The first use of techUseCase (id 13) pulls ids 14, 6 and 15.
                        return (T) new TechnicalDataViewModel(appComponentImpl.repository.get(), appComponentImpl.session.get(),
                                appComponentImpl.techUseCase.get());
                    default:
                        // Reached only for an id outside 0 to 10. The AssertionError carries the
                        // unmatched id.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Scope kept per activity. It injects four activity types, creates fragment component builders
     * and assembles the inputs for view model factories. It caches no objects of its own and reads
     * app-wide instances from appComponentImpl.
     */
    public static final class ActivityCImpl extends ActivityComponent {
        public final ActivityCImpl activityCImpl = this;

        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ActivityCImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call builds a fresh key set and a fresh ViewModelCBuilder. The factories must
            // still set savedStateHandle on that builder before calling
            // build().
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.appModule), getViewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedComponentImpl));
        }

        @Override
        public void inject(LoginActivityBase arg0) {
            // Each inject overload forwards to a helper that writes fields through the injector
            // classes and returns the same instance.
            injectLoginActivityBase(arg0);
        }

        @Override
        public void inject(BootstrapActivity arg0) {
            injectBootstrapActivity(arg0);
        }

        @Override
        public void inject(MainActivityBase arg0) {
            injectMainActivityBase(arg0);
        }

        @Override
        public void inject(MainActivity arg0) {
            // For a MainActivity reference this overload is chosen, and injectMainActivityBase is
            // not called on that path.
            injectMainActivity(arg0);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Each call returns a new builder bound to this activity component; fragment() must be
            // set before build().
            return new FragmentCBuilder(appComponentImpl, activityRetainedComponentImpl, activityCImpl);
        }

        public Set<String> getViewModelKeys() {
            // Must list the same eleven view models as ViewModelCImpl.getHiltViewModelMap. The
            // size hint 11 matches that count.
            return SetBuilder.<String>newSetBuilder(11).add(CourseChartDayViewModelKey.provide()).add(CourseChartHourViewModelKey.provide())
                    .add(CourseChartMonthViewModelKey.provide()).add(CourseChartViewModelKey.provide()).add(CourseChartYearViewModelKey.provide())
                    .add(DashboardViewModelKey.provide()).add(DataPrivacyViewModelKey.provide()).add(DeleteDataViewModelKey.provide())
                    .add(LoginViewModelKey.provide()).add(MainViewModelKey.provide()).add(TechnicalDataViewModelKey.provide()).build();
        }

        /**
         * Sets only the cached service locator (id 0).
         */
        public final BootstrapActivity injectBootstrapActivity(BootstrapActivity instance) {
            BootstrapActivityInjector.injectServiceLocator(instance, appComponentImpl.session.get());
            return instance;
        }

        public final LoginActivityBase injectLoginActivityBase(LoginActivityBase instance) {
            // Each injected login activity receives a KeyValueStore of its own.
            LoginActivityBaseInjector.injectKeyValueStore(instance, appComponentImpl.keyValueStore());
            return instance;
        }

        /**
         * Repeats both MainActivityAccessors injections from injectMainActivityBase and adds the
         * service locator. Each call creates a new NetworkStateMonitor.
         */
        public final MainActivity injectMainActivity(MainActivity instance) {
            MainActivityAccessors.injectAppComponents(instance, appComponentImpl.storage.get());
            // Each call to newNetworkStateMonitor() creates a separate monitor.
            MainActivityAccessors.injectNetworkStateMonitor(instance, newNetworkStateMonitor());
            MainActivityInjector.injectServiceLocator(instance, appComponentImpl.session.get());
            return instance;
        }

        /**
         * Injects app components and a new NetworkStateMonitor only. The service locator is injected for
         * MainActivity alone.
         */
        public final MainActivityBase injectMainActivityBase(MainActivityBase instance) {
            MainActivityAccessors.injectAppComponents(instance, appComponentImpl.storage.get());
            MainActivityAccessors.injectNetworkStateMonitor(instance, newNetworkStateMonitor());
            return instance;
        }

        /**
         * Not cached. Each injection creates its own NetworkStateMonitor from the application context.
         */
        public final NetworkStateMonitor newNetworkStateMonitor() {
            return new NetworkStateMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
        }
    }

    /**
     * Scope kept per fragment. Only CourseChartFragment and KontoFragment receive fields; the
     * other six fragment types pass through inject unchanged. View model factories are delegated
     * to the owning activity component.
     */
    public static final class FragmentCImpl extends FragmentComponent {
        public final FragmentCImpl fragmentCImpl = this;

        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public final ActivityCImpl activityCImpl;

        public FragmentCImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityCImpl activityCImpl, Fragment fragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity component, so fragment-owned view models use the same key
            // set and builder wiring, with a fresh factory on each call.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(DashboardFragment arg0) {
        }

        @Override
        public void inject(CourseFragment arg0) {
        }

        @Override
        public void inject(DeleteDataDialogFragment arg0) {
        }

        @Override
        public void inject(CourseChartFragment arg0) {
            // Forwards to the helper that sets the resource provider and formatter.
            injectCourseChartFragment(arg0);
        }

        @Override
        public void inject(DrawerMenuFragment arg0) {
        }

        @Override
        public void inject(DataPrivacyFragment arg0) {
        }

        @Override
        public void inject(TechnicalDataFragment arg0) {
        }

        @Override
        public void inject(KontoFragment arg0) {
            // Forwards to the helper that sets AppComponents.
            injectKontoFragment(arg0);
        }

        public final CourseChartFragment injectCourseChartFragment(CourseChartFragment instance) {
            // Both values are cached app-wide, so every CourseChartFragment shares one
            // ResourceProvider and one MeasurementFormatter. Resolving chart may first build the
            // settings repository (id 4).
            CourseChartBindingsKt.injectResourceProvider(instance, appComponentImpl.repository.get());
            CourseChartBindingsKt.injectMeasurementFormatter(instance, appComponentImpl.chart.get());
            return instance;
        }

        public final KontoFragment injectKontoFragment(KontoFragment instance) {
            // Injects only the cached AppComponents (id 1).
            KontoFragmentInjector.injectAppComponents(instance, appComponentImpl.storage.get());
            return instance;
        }
    }

    /**
     * A new builder is created per getHiltInternalFactoryFactory call. savedStateHandle is
     * mutable, so the value from the last savedStateHandle() call before build() is the one used.
     */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;

        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ViewModelCBuilder(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ViewModelComponent build() {
            // The handle must be supplied through savedStateHandle before build(). The setter
            // checks for null, and build() checks that it was set.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            // Each build() yields a separate ViewModelCImpl with new uncached providers.
            return new ViewModelCImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle);
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
            // Throws NullPointerException for a null handle, so the field never holds null once
            // this has run.
            this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
            return this;
        }
    }

    /**
     * Requires fragment() before build(). Each build() makes a new FragmentCImpl bound to this
     * builder's activity and retained components.
     */
    public static final class FragmentCBuilder implements FragmentComponentBuilder {
        public Fragment fragment;

        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public final ActivityCImpl activityCImpl;

        public FragmentCBuilder(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityCImpl activityCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentComponent build() {
            // Throws IllegalStateException if fragment() was never called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(appComponentImpl, activityRetainedComponentImpl, activityCImpl, fragment);
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            // A null fragment fails here; the field keeps the last non-null value passed.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Requires activity() before build(). Each build() creates a new ActivityCImpl that shares
     * this builder's retained component.
     */
    public static final class ActivityCBuilder implements ActivityComponentBuilder {
        public Activity activity;

        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ActivityCBuilder(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // A null activity fails here; the field keeps the last non-null value passed.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // An activity must be supplied through activity() before build().
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Each call yields a new activity component under the same retained component.
            return new ActivityCImpl(appComponentImpl, activityRetainedComponentImpl, activity);
        }
    }

    /**
     * Needs no input, so build() can be called at once. Each call creates a separate retained
     * component with its own cached lifecycle.
     */
    public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        public final AppComponentImpl appComponentImpl;

        public ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityRetainedComponent build() {
            // The new retained component resolves app-wide objects through the shared
            // appComponentImpl.
            return new ActivityRetainedComponentImpl(appComponentImpl);
        }
    }
}
