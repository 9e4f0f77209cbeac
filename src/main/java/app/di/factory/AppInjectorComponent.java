/*
 * Builds this app's object graph by hand for dagger.android and hands each Android component its
 * dependencies. The constructor creates the providers in dependency order: JSON, URL interceptor,
 * token authenticator, HTTP cache and client, Retrofit, ApiService, then the database and its
 * AnomalyDao. On top of these sit eight ViewModel providers, gathered into a class-keyed map
 * behind one shared ViewModelFactory. inject(IntentsApplication) installs a
 * DispatchingAndroidInjector built from 27 class-to-factory-provider entries, and dagger.android
 * uses it to route each activity, fragment or service to its nested factory. Most activities and
 * fragments then receive that dispatching injector and the shared factory, while the three
 * services receive the shared AnomalyDao and ApiService.
 */
package app.di.factory;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.anomaly.dao.AnomalyDao;
import app.common.ViewModelFactory;
import app.common.ViewModelFactoryProvider;
import app.data.remote.api.ApiHolder;
import app.data.remote.api.ApiService;
import app.data.remote.api.BaseUrlInterceptor;
import app.data.remote.api.TokenAuthenticator;
import app.di.provider.ApiServiceProvider;
import app.di.provider.ApplicationProvider;
import app.di.provider.AppModule;
import app.di.provider.DaoProvider;
import app.di.provider.DatabaseModule;
import app.di.provider.DatabaseProvider;
import app.di.provider.GsonProvider;
import app.di.provider.HttpCacheProvider;
import app.di.provider.LocalRepositoryProvider;
import app.di.provider.OkHttpClientProvider;
import app.di.provider.PreferencesProvider;
import app.di.provider.RepositoryProvider;
import app.di.provider.RetrofitProvider;
import app.ui.handler.PoiSearchResultFragment;
import app.ui.handler.PoiWalkthroughScreenOneFragment;
import app.ui.handler.PoiWalkthroughScreensFragment;
import app.ui.handler.VehicleSelectionFragment;
import app.vehicle.viewmodel.DetailViewModel;
import app.vehicle.viewmodel.DetailViewModel_Factory;
import app.vehicle.viewmodel.LanguageViewModel;
import app.vehicle.viewmodel.LanguageViewModel_Factory;
import app.vehicle.viewmodel.RepositoryViewModel;
import app.vehicle.viewmodel.RepositoryViewModel_Factory;
import app.vehicle.viewmodel.ResultViewModel;
import app.vehicle.viewmodel.ResultViewModel_Factory;
import app.vehicle.viewmodel.SelectionViewModel;
import app.vehicle.viewmodel.SelectionViewModel_Factory;
import app.vehicle.viewmodel.SessionViewModel;
import app.vehicle.viewmodel.SessionViewModel_Factory;
import app.vehicle.viewmodel.StepViewModel;
import app.vehicle.viewmodel.StepViewModel_Factory;
import app.vehicle.viewmodel.VehicleViewModel;
import app.vehicle.viewmodel.VehicleViewModel_Factory;

import com.branetix.user.fcm.MyFirebaseMessagingService;
import com.branetix.user.repository.local.AppDatabase;
import com.branetix.user.service.FileUploadService;
import com.branetix.user.service.IntentsAnamolyService;
import com.branetix.user.utils.IntentsApplication;
import com.branetix.user.view.activity.BackgroundAlertActivity;
import com.branetix.user.view.activity.DashboardActivity;
import com.branetix.user.view.activity.InitialSetUpActivity;
import com.branetix.user.view.activity.PointOfInterestActivity;
import com.branetix.user.view.activity.ScratchCardActivity;
import com.branetix.user.view.activity.SettingsActivity;
import com.branetix.user.view.activity.SignUpActivity;
import com.branetix.user.view.activity.VerifyPhoneActivity;
import com.branetix.user.view.fragment.ActivityPermissionFragment;
import com.branetix.user.view.fragment.AddPhoneFragment;
import com.branetix.user.view.fragment.BackgroundLocationPermissionFragment;
import com.branetix.user.view.fragment.ConfirmOTPFragment;
import com.branetix.user.view.fragment.IntroFragment;
import com.branetix.user.view.fragment.LanguageSelectionFragment;
import com.branetix.user.view.fragment.LocationPermissionFragment;
import com.branetix.user.view.fragment.POIEarnMoneyFragment;
import com.branetix.user.view.fragment.POIListsFragment;
import com.branetix.user.view.fragment.POIWalkthroughFragment;
import com.branetix.user.view.fragment.SplashFragment;
import com.branetix.user.view.fragment.WebViewFragment;

import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root injector for IntentsApplication. One instance owns every provider, and the nested classes
 * are non-static and reach those providers through AppInjectorComponent.this, so they can only be
 * created from a live component.
 */
public final class AppInjectorComponent implements AndroidInjector<IntentsApplication> {

    /**
     * Field initializers like this one run before the constructor body, so when these 27 objects
     * are built, gsonProvider and every provider field below are still null and each receives a
     * partly built component. Each of these fields becomes one value in the map built by
     * getMapOfClassOfAndProviderOfFactoryOf2.
     */
    public Provider<Object> initialSetUpActivitySubcomponentFactoryProvider = new InitialSetUpActivityInjectorFactoryProvider(this);

    /**
     * Used as the value for SignUpActivity in the dispatch map.
     */
    public Provider<Object> signUpActivitySubcomponentFactoryProvider = new DependencyProviderBravo(this);

    public Provider<Object> dashboardActivitySubcomponentFactoryProvider = new DependencyProviderCharlie(this);

    public Provider<Object> scratchCardActivitySubcomponentFactoryProvider = new DependencyProviderDelta(this);

    public Provider<Object> verifyPhoneActivitySubcomponentFactoryProvider = new DependencyProviderEcho(this);

    /**
     * Used as the value for PointOfInterestActivity in the dispatch map.
     */
    public Provider<Object> poiActivitySubcomponentFactoryProvider = new DependencyProviderFoxtrot(this);

    public Provider<Object> settingActivitySubcomponentFactoryProvider = new DependencyProviderGolf(this);

    /**
     * Used as the value for BackgroundAlertActivity in the dispatch map.
     */
    public Provider<Object> alertActivitySubcomponentFactoryProvider = new DependencyProviderHotel(this);

    public Provider<Object> splashFragmentSubcomponentFactoryProvider = new DependencyProviderIndia(this);

    public Provider<Object> languageSelectionFragmentSubcomponentFactoryProvider = new DependencyProviderJuliet(this);

    public Provider<Object> introFragmentSubcomponentFactoryProvider = new DependencyProviderKilo(this);

    public Provider<Object> webViewFragmentSubcomponentFactoryProvider = new DependencyProviderLima(this);

    /**
     * Used as the value for PoiSearchResultFragment in the dispatch map, not for a class named
     * after the field.
     */
    public Provider<Object> resultFragmentSubcomponentFactoryProvider = new DependencyProviderMike(this);

    public Provider<Object> addPhoneFragmentSubcomponentFactoryProvider = new DependencyProviderNovember(this);

    public Provider<Object> confirmOTPFragmentSubcomponentFactoryProvider = new DependencyProviderOscar(this);

    public Provider<Object> pOIEarnMoneyFragmentSubcomponentFactoryProvider = new DependencyProviderPapa(this);

    public Provider<Object> pOIWalkthroughFragmentSubcomponentFactoryProvider = new DependencyProviderQuebec(this);

    /**
     * Used as the value for PoiWalkthroughScreenOneFragment in the dispatch map.
     */
    public Provider<Object> poiSearchFragmentSubcomponentFactoryProvider = new DependencyProviderRomeo(this);

    /**
     * Used as the value for PoiWalkthroughScreensFragment in the dispatch map.
     */
    public Provider<Object> poiMapFragmentSubcomponentFactoryProvider = new DependencyProviderSierra(this);

    public Provider<Object> poiListsFragmentSubcomponentFactoryProvider = new DependencyProviderTango(this);

    /**
     * Used as the value for VehicleSelectionFragment in the dispatch map.
     */
    public Provider<Object> poiDetailFragmentSubcomponentFactoryProvider = new DependencyProviderUniform(this);

    public Provider<Object> locationPermissionFragmentSubcomponentFactoryProvider = new DependencyProviderVictor(this);

    public Provider<Object> backgroundLocationPermissionFragmentSubcomponentFactoryProvider = new DependencyProviderWhiskey(this);

    public Provider<Object> activityPermissionFragmentSubcomponentFactoryProvider = new DependencyProviderXray(this);

    /**
     * The last three fields map to the three services. Their injectors fill DAO and API fields
     * rather than a ViewModelFactory.
     */
    public Provider<Object> myFirebaseMessagingServiceSubcomponentFactoryProvider = new DependencyProviderYankee(this);

    public Provider<Object> intentsAnamolyServiceSubcomponentFactoryProvider = new DependencyProviderZulu(this);

    public Provider<Object> fileUploadServiceSubcomponentFactoryProvider = new DependencyProviderAlphaTwo(this);

    /**
     * Assigned once in the constructor and never reassigned in this class. Apart from
     * intentsApplicationProvider, each field from here to anomalyDaoProvider holds a DoubleCheck
     * wrapper. Its first get() builds the value, and every later get() returns that same object.
     */
    public Provider<Gson> gsonProvider;
    public Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;
    public Provider<ApiHolder> apiHolderProvider;
    public Provider<TokenAuthenticator> tokenAuthenticatorProvider;
    /**
     * Wraps the IntentsApplication passed to the constructor, so get() returns that exact object.
     * The cache and database providers are built on top of it.
     */
    public Provider<IntentsApplication> intentsApplicationProvider;
    /**
     * Holds an OkHttp Cache, built by HttpCacheProvider from the application provider. It is fed
     * into the OkHttpClient provider.
     */
    public Provider<Cache> retrofitProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Holds the Retrofit instance built from gsonProvider and okHttpClientProvider.
     */
    public Provider<Retrofit> apiServiceProvider;
    /**
     * Holds the single ApiService. The services receive it as apiClient, and every ViewModel
     * factory takes it as its first argument.
     */
    public Provider<ApiService> repositoryProvider;
    public Provider<AppDatabase> appDatabaseProvider;
    public Provider<AnomalyDao> anomalyDaoProvider;
    /**
     * The ViewModel providers are plain factory objects without a DoubleCheck wrapper, so this
     * component adds no caching to them. Outside the constructor they are reached only through the
     * map in mapOfClassOfAndProviderOfViewModelProvider.
     */
    public Provider<DetailViewModel> detailViewModelProvider;
    /**
     * The application Context, taken from AppModule through a raw cast. Only the Vehicle and
     * Session ViewModel factories receive it.
     */
    public Provider<Context> context2Provider;
    public Provider<VehicleViewModel> vehicleViewModelProvider;
    public Provider<RepositoryViewModel> repositoryViewModelProvider;
    public Provider<ResultViewModel> resultViewModelProvider;
    public Provider<LanguageViewModel> languageViewModelProvider;
    public Provider<SessionViewModel> sessionViewModelProvider;
    public Provider<StepViewModel> stepViewModelProvider;
    public Provider<SelectionViewModel> selectionViewModelProvider;


    /**
     * Provider of the ViewModel class to ViewModel provider map, with eight entries. It is built
     * once in the constructor and is the only input of the ViewModelFactory provider.
     */
    public Provider<Map<Class<? extends ViewModel>,
        Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Wrapped in DoubleCheck, so every activity and fragment injected by this component receives
     * the same ViewModelFactory instance.
     */
    public Provider<ViewModelFactory> viewModelFactoryProvider;


    /**
     * Order matters here: each provider is constructed with references to providers assigned on
     * earlier lines. Moving an assignment above the one that sets its input would hand it null.
     * The DoubleCheck wrappers defer creating their values until the first get(), not until
     * construction.
     */
    public AppInjectorComponent(AppModule appModule,
                                DatabaseModule databaseModule,
                                IntentsApplication intentsApplicationParam,
                                InitialSetUpActivityInjectorFactoryProvider accessTag) {

        // Gson, the base URL interceptor and the ApiHolder come first because the authenticator,
        // HTTP client, Retrofit and ApiService below are built from them.
        this.gsonProvider = DoubleCheck.provider(new GsonProvider(appModule));
        this.baseUrlInterceptorProvider = DoubleCheck.provider(new PreferencesProvider(appModule));
        this.apiHolderProvider = DoubleCheck.provider(new LocalRepositoryProvider(appModule));
        // The authenticator takes the interceptor and the ApiHolder, so both must already be
        // assigned. The HTTP client below then takes this authenticator.
        this.tokenAuthenticatorProvider = DoubleCheck.provider(new RepositoryProvider(appModule,
            baseUrlInterceptorProvider, apiHolderProvider));
        // The application enters the graph here. The Cache and the AppDatabase providers below
        // both read it, so this line must stay ahead of them.
        this.intentsApplicationProvider = InstanceFactory.create(intentsApplicationParam);
        this.retrofitProvider = DoubleCheck.provider(new HttpCacheProvider(appModule, intentsApplicationProvider));
        // The client combines three inputs assigned above: the interceptor, the authenticator, and
        // the Cache held in retrofitProvider.
        this.okHttpClientProvider = DoubleCheck.provider(new OkHttpClientProvider(appModule, baseUrlInterceptorProvider, tokenAuthenticatorProvider, retrofitProvider));
        // Retrofit needs Gson and the client. The ApiService on the next line is built from this
        // Retrofit plus apiHolderProvider, so that one holder feeds both the authenticator and the
        // service.
        this.apiServiceProvider = DoubleCheck.provider(new RetrofitProvider(appModule, gsonProvider, okHttpClientProvider));
        this.repositoryProvider = DoubleCheck.provider(new ApiServiceProvider(appModule, apiServiceProvider, apiHolderProvider));
        // Database chain: AppDatabase comes from the application, then AnomalyDao from
        // AppDatabase. With both wrapped in DoubleCheck, every service and ViewModel shares one
        // AnomalyDao.
        this.appDatabaseProvider = DoubleCheck.provider(new DatabaseProvider(databaseModule, intentsApplicationProvider));
        this.anomalyDaoProvider = DoubleCheck.provider(new DaoProvider(databaseModule, appDatabaseProvider));

        // Each ViewModel factory is handed providers rather than built values. Every one of them
        // takes repositoryProvider and anomalyDaoProvider first, in that order.
        this.detailViewModelProvider = new DetailViewModel_Factory(repositoryProvider,
            anomalyDaoProvider, baseUrlInterceptorProvider);

        // Raw cast from ApplicationProvider to Provider<Context>. The element type is unchecked,
        // so a value of another type would fail only where it is used as a Context.
        this.context2Provider = (Provider) new ApplicationProvider(appModule);

        // Vehicle and Session are the only ViewModels given context2Provider. Detail, Session,
        // Step and Selection also take baseUrlInterceptorProvider, while Repository, Result and
        // Language take just the two shared providers.
        this.vehicleViewModelProvider = new VehicleViewModel_Factory(repositoryProvider, anomalyDaoProvider, context2Provider);
        this.repositoryViewModelProvider = new RepositoryViewModel_Factory(repositoryProvider,
            anomalyDaoProvider);

        this.resultViewModelProvider = new ResultViewModel_Factory(repositoryProvider,
            anomalyDaoProvider);

        this.languageViewModelProvider = new LanguageViewModel_Factory(repositoryProvider,
            anomalyDaoProvider);

        // Session is the only ViewModel factory with four inputs: the API service, the DAO, the
        // interceptor and the Context.
        this.sessionViewModelProvider = new SessionViewModel_Factory(repositoryProvider,
            anomalyDaoProvider, baseUrlInterceptorProvider, context2Provider);

        this.stepViewModelProvider = new StepViewModel_Factory(repositoryProvider,
            anomalyDaoProvider, baseUrlInterceptorProvider);

        this.selectionViewModelProvider = new SelectionViewModel_Factory(repositoryProvider,
            anomalyDaoProvider, baseUrlInterceptorProvider);

        // The builder is sized for eight entries, one per ViewModel provider above. The raw casts
        // let each typed provider be stored as Provider<ViewModel>. A ViewModel class missing from
        // this map has no provider behind the shared factory.
        this.mapOfClassOfAndProviderOfViewModelProvider =
            MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(8)
                .put(DetailViewModel.class, (Provider) detailViewModelProvider)
                .put(VehicleViewModel.class, (Provider) vehicleViewModelProvider)
                .put(RepositoryViewModel.class, (Provider) repositoryViewModelProvider)
                .put(ResultViewModel.class, (Provider) resultViewModelProvider)
                .put(LanguageViewModel.class, (Provider) languageViewModelProvider)
                .put(SessionViewModel.class, (Provider) sessionViewModelProvider)
                .put(StepViewModel.class, (Provider) stepViewModelProvider)
                .put(SelectionViewModel.class, (Provider) selectionViewModelProvider)
                .build();

        // Assigned last because it needs the finished map. DoubleCheck makes the resulting factory
        // one shared instance for every screen.
        this.viewModelFactoryProvider = DoubleCheck.provider(new ViewModelFactoryProvider(mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * Called with the application object. It installs the dispatching injector that dagger.android
     * later consults when activities, fragments and services inject themselves, so it must run
     * before any of those are injected.
     */
    @Override
    public void inject(IntentsApplication instance) {
        injectIntentsApplication(instance);
    }

    /**
     * Stores a freshly built dispatching injector in the application's androidInjector field
     * through dagger.android's members injector, then returns the same application object.
     */
    private IntentsApplication injectIntentsApplication(IntentsApplication intentsApplication) {
        DaggerApplication_MembersInjector.injectAndroidInjector(intentsApplication, getDispatchingAndroidInjectorOfObject());
        return intentsApplication;
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call, from a new class-keyed map and an
     * empty string-keyed map. The factory providers inside are the shared fields, so only the
     * wrapper objects are new. The instance's class is looked up in that map, and a class with no
     * entry cannot be injected.
     */
    public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(
            getMapOfClassOfAndProviderOfFactoryOf2(),
            Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Returns 27 entries, one for each provider field declared at the top of the class. The raw
     * casts store each Provider<Object> as a provider of AndroidInjector.Factory. A provider
     * yielding anything else surfaces only when its class is injected.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf2() {
        // Some keys differ from their field names: PoiSearchResultFragment uses the result field,
        // PoiWalkthroughScreenOneFragment the poiSearch field, PoiWalkthroughScreensFragment the
        // poiMap field, and VehicleSelectionFragment the poiDetail field. Adding an injectable
        // class needs both a field and an entry here.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(27).
            put(InitialSetUpActivity.class, (Provider) initialSetUpActivitySubcomponentFactoryProvider)
            .put(SignUpActivity.class, (Provider) signUpActivitySubcomponentFactoryProvider)
            .put(DashboardActivity.class, (Provider) dashboardActivitySubcomponentFactoryProvider)
            .put(ScratchCardActivity.class, (Provider) scratchCardActivitySubcomponentFactoryProvider)
            .put(VerifyPhoneActivity.class, (Provider) verifyPhoneActivitySubcomponentFactoryProvider)
            .put(PointOfInterestActivity.class, (Provider) poiActivitySubcomponentFactoryProvider)
            .put(SettingsActivity.class, (Provider) settingActivitySubcomponentFactoryProvider)
            .put(BackgroundAlertActivity.class, (Provider) alertActivitySubcomponentFactoryProvider)
            .put(SplashFragment.class, (Provider) splashFragmentSubcomponentFactoryProvider)
            .put(LanguageSelectionFragment.class, (Provider) languageSelectionFragmentSubcomponentFactoryProvider)
            .put(IntroFragment.class, (Provider) introFragmentSubcomponentFactoryProvider)
            .put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentFactoryProvider)
            .put(PoiSearchResultFragment.class, (Provider) resultFragmentSubcomponentFactoryProvider)
            .put(AddPhoneFragment.class, (Provider) addPhoneFragmentSubcomponentFactoryProvider)
            .put(ConfirmOTPFragment.class, (Provider) confirmOTPFragmentSubcomponentFactoryProvider)
            .put(POIEarnMoneyFragment.class, (Provider) pOIEarnMoneyFragmentSubcomponentFactoryProvider)
            .put(POIWalkthroughFragment.class, (Provider) pOIWalkthroughFragmentSubcomponentFactoryProvider)
            .put(PoiWalkthroughScreenOneFragment.class, (Provider) poiSearchFragmentSubcomponentFactoryProvider)
            .put(PoiWalkthroughScreensFragment.class, (Provider) poiMapFragmentSubcomponentFactoryProvider)
            .put(POIListsFragment.class, (Provider) poiListsFragmentSubcomponentFactoryProvider)
            .put(VehicleSelectionFragment.class, (Provider) poiDetailFragmentSubcomponentFactoryProvider)
            .put(LocationPermissionFragment.class, (Provider) locationPermissionFragmentSubcomponentFactoryProvider)
            .put(BackgroundLocationPermissionFragment.class, (Provider) backgroundLocationPermissionFragmentSubcomponentFactoryProvider)
            .put(ActivityPermissionFragment.class, (Provider) activityPermissionFragmentSubcomponentFactoryProvider)
            .put(MyFirebaseMessagingService.class, (Provider) myFirebaseMessagingServiceSubcomponentFactoryProvider)
            .put(IntentsAnamolyService.class, (Provider) intentsAnamolyServiceSubcomponentFactoryProvider)
            .put(FileUploadService.class, (Provider) fileUploadServiceSubcomponentFactoryProvider)
            .build();
    }

    /**
     * Factory for InitialSetUpActivity. Each create call returns a new injector object, and a null
     * activity is rejected by requireNonNull with a NullPointerException before anything is built.
     */
    public final class InitialSetUpActivitySubcomponentFactory
        implements AndroidInjector.Factory<InitialSetUpActivity> {

        public InitialSetUpActivitySubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<InitialSetUpActivity> create(InitialSetUpActivity initialSetUpActivity) {
            Objects.requireNonNull(initialSetUpActivity);
            return new InitialSetUpActivitySubcomponentImpl(initialSetUpActivity);
        }
    }

    /**
     * Holds no state, so the constructor argument is not kept and all the work happens when inject
     * is called.
     */
    public final class InitialSetUpActivitySubcomponentImpl
        implements AndroidInjector<InitialSetUpActivity> {

        public InitialSetUpActivitySubcomponentImpl(
            InitialSetUpActivity initialSetUpActivityParam) {
        }

        /**
         * The call to DaggerAppCompatActivity_MembersInjector requires this activity type to
         * extend DaggerAppCompatActivity. Installing the dispatching injector lets fragments
         * hosted by this activity find their factories through it. The shared ViewModelFactory is
         * assigned after that.
         */
        private InitialSetUpActivity injectInitialSetUpActivity(
            InitialSetUpActivity initialSetUpActivity) {
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector =
                AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject();
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(initialSetUpActivity, dispatchingAndroidInjector);
            // Same factory instance as every other screen, because viewModelFactoryProvider is
            // wrapped in DoubleCheck.
            initialSetUpActivity.viewModelFactory = viewModelFactoryProvider.get();
            return initialSetUpActivity;
        }

        @Override
        public void inject(InitialSetUpActivity activity) {
            injectInitialSetUpActivity(activity);
        }
    }

    /**
     * Same pattern as the InitialSetUpActivity factory: a null check, then a new stateless
     * injector for SignUpActivity.
     */
    public final class SignUpActivitySubcomponentFactory
        implements AndroidInjector.Factory<SignUpActivity> {

        public SignUpActivitySubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<SignUpActivity> create(SignUpActivity signUpActivity) {
            Objects.requireNonNull(signUpActivity);
            return new SignUpActivitySubcomponentImpl(signUpActivity);
        }
    }

    public final class SignUpActivitySubcomponentImpl implements AndroidInjector<SignUpActivity> {

        public SignUpActivitySubcomponentImpl(SignUpActivity signUpActivityParam) {
        }

        /**
         * Installs the dispatching injector, then the shared ViewModelFactory. SignUpActivity must
         * extend DaggerAppCompatActivity for the members-injector call to accept it.
         */
        private SignUpActivity injectSignUpActivity(SignUpActivity signUpActivity) {
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector =
                AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject();
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(signUpActivity, dispatchingAndroidInjector);
            signUpActivity.viewModelFactory = viewModelFactoryProvider.get();
            return signUpActivity;
        }

        @Override
        public void inject(SignUpActivity activity) {
            injectSignUpActivity(activity);
        }
    }

    /**
     * Registered in the dispatch map under DashboardActivity, with the same null check and a new
     * injector per call.
     */
    public final class DashboardActivitySubcomponentFactory
        implements AndroidInjector.Factory<DashboardActivity> {

        public DashboardActivitySubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<DashboardActivity> create(DashboardActivity dashboardActivity) {
            Objects.requireNonNull(dashboardActivity);
            return new DashboardActivitySubcomponentImpl(dashboardActivity);
        }
    }

    public final class DashboardActivitySubcomponentImpl implements AndroidInjector<DashboardActivity> {

        public DashboardActivitySubcomponentImpl(DashboardActivity dashboardActivityParam) {
        }

        /**
         * Gives the dashboard both the dispatching injector, so its fragments can find their
         * factories, and the shared ViewModelFactory.
         */
        private DashboardActivity injectDashboardActivity(DashboardActivity dashboardActivity) {
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector =
                AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject();
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(dashboardActivity, dispatchingAndroidInjector);
            dashboardActivity.viewModelFactory = viewModelFactoryProvider.get();
            return dashboardActivity;
        }

        @Override
        public void inject(DashboardActivity dashboardActivity) {
            injectDashboardActivity(dashboardActivity);
        }
    }

    public final class ScratchCardActivitySubcomponentFactory
        implements AndroidInjector.Factory<ScratchCardActivity> {

        public ScratchCardActivitySubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<ScratchCardActivity> create(ScratchCardActivity scratchCardActivity) {
            Objects.requireNonNull(scratchCardActivity);
            return new ScratchCardActivitySubcomponentImpl(scratchCardActivity);
        }
    }

    /**
     * Injector for ScratchCardActivity. The activity parameter is not kept, so one injector object
     * holds nothing between calls.
     */
    public final class ScratchCardActivitySubcomponentImpl
        implements AndroidInjector<ScratchCardActivity> {

        public ScratchCardActivitySubcomponentImpl(ScratchCardActivity scratchCardActivityParam) {
        }

        private ScratchCardActivity injectScratchCardActivity(
            ScratchCardActivity scratchCardActivity) {
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector =
                AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject();
            // The dispatching injector is fetched freshly for this one call and stored in the
            // activity's androidInjector field.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(scratchCardActivity, dispatchingAndroidInjector);
            scratchCardActivity.viewModelFactory = viewModelFactoryProvider.get();
            return scratchCardActivity;
        }

        @Override
        public void inject(ScratchCardActivity activity) {
            injectScratchCardActivity(activity);
        }
    }

    public final class VerifyPhoneActivitySubcomponentFactory
        implements AndroidInjector.Factory<VerifyPhoneActivity> {

        public VerifyPhoneActivitySubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<VerifyPhoneActivity> create(VerifyPhoneActivity verifyPhoneActivity) {
            Objects.requireNonNull(verifyPhoneActivity);
            return new VerifyPhoneActivitySubcomponentImpl(verifyPhoneActivity);
        }
    }

    /**
     * Injector for VerifyPhoneActivity, created by its factory after the null check.
     */
    public final class VerifyPhoneActivitySubcomponentImpl
        implements AndroidInjector<VerifyPhoneActivity> {

        public VerifyPhoneActivitySubcomponentImpl(
            VerifyPhoneActivity verifyPhoneActivityParam) {
        }

        private VerifyPhoneActivity injectVerifyPhoneActivity(
            VerifyPhoneActivity verifyPhoneActivity) {
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector =
                AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject();
            // VerifyPhoneActivity gets the dispatching injector first and the shared
            // ViewModelFactory second, like the other activities.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(verifyPhoneActivity, dispatchingAndroidInjector);
            verifyPhoneActivity.viewModelFactory = viewModelFactoryProvider.get();
            return verifyPhoneActivity;
        }

        @Override
        public void inject(VerifyPhoneActivity activity) {
            injectVerifyPhoneActivity(activity);
        }
    }

    public final class PointOfInterestActivitySubcomponentFactory
        implements AndroidInjector.Factory<PointOfInterestActivity> {

        public PointOfInterestActivitySubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<PointOfInterestActivity> create(
            PointOfInterestActivity pointOfInterestActivity) {
            Objects.requireNonNull(pointOfInterestActivity);
            return new PointOfInterestActivitySubcomponentImpl(pointOfInterestActivity);
        }
    }

    /**
     * Injector for PointOfInterestActivity, which is registered under
     * poiActivitySubcomponentFactoryProvider.
     */
    public final class PointOfInterestActivitySubcomponentImpl
        implements AndroidInjector<PointOfInterestActivity> {

        public PointOfInterestActivitySubcomponentImpl(
            PointOfInterestActivity pointOfInterestActivityParam) {
        }

        private PointOfInterestActivity injectPointOfInterestActivity(
            PointOfInterestActivity pointOfInterestActivity) {
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector =
                AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject();
            // Fragments hosted by this activity find their factories through the injector stored
            // here.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(pointOfInterestActivity, dispatchingAndroidInjector);
            pointOfInterestActivity.viewModelFactory = viewModelFactoryProvider.get();
            return pointOfInterestActivity;
        }

        @Override
        public void inject(PointOfInterestActivity activity) {
            injectPointOfInterestActivity(activity);
        }
    }

    public final class SettingActivitySubcomponentFactory
        implements AndroidInjector.Factory<SettingsActivity> {

        public SettingActivitySubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<SettingsActivity> create(SettingsActivity settingsActivity) {
            Objects.requireNonNull(settingsActivity);
            return new SettingActivitySubcomponentImpl(settingsActivity);
        }
    }

    /**
     * Injector for SettingsActivity. Its inject method takes the typed activity and delegates to
     * injectSettingsActivity.
     */
    public final class SettingActivitySubcomponentImpl
        implements AndroidInjector<SettingsActivity> {

        public SettingActivitySubcomponentImpl(SettingsActivity settingsActivityParam) {
        }

        private SettingsActivity injectSettingsActivity(SettingsActivity settingsActivity) {
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector =
                AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject();
            // Fills SettingsActivity's androidInjector field and then its viewModelFactory field
            // from the shared provider.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(settingsActivity, dispatchingAndroidInjector);
            settingsActivity.viewModelFactory = viewModelFactoryProvider.get();
            return settingsActivity;
        }

        @Override
        public void inject(SettingsActivity activity) {
            injectSettingsActivity(activity);
        }
    }

    /**
     * Factory for BackgroundAlertActivity, even though its parameter is named settingsActivity. It
     * is registered under alertActivitySubcomponentFactoryProvider.
     */
    public final class AlertActivitySubcomponentFactory
        implements AndroidInjector.Factory<BackgroundAlertActivity> {

        public AlertActivitySubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<BackgroundAlertActivity> create(BackgroundAlertActivity settingsActivity) {
            Objects.requireNonNull(settingsActivity);
            return new AlertActivitySubcomponentImpl(settingsActivity);
        }
    }

    public final class AlertActivitySubcomponentImpl
        implements AndroidInjector<BackgroundAlertActivity> {

        public AlertActivitySubcomponentImpl(BackgroundAlertActivity settingsActivityParam) {
        }

        /**
         * This injectSettingsActivity belongs to the BackgroundAlertActivity injector and fills
         * that activity's fields, not SettingsActivity's.
         */
        private BackgroundAlertActivity injectSettingsActivity(BackgroundAlertActivity settingsActivity) {
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector =
                AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject();
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(settingsActivity, dispatchingAndroidInjector);
            settingsActivity.viewModelFactory = viewModelFactoryProvider.get();
            return settingsActivity;
        }

        @Override
        public void inject(BackgroundAlertActivity activity) {
            injectSettingsActivity(activity);
        }
    }

    /**
     * Factory for SplashFragment. It rejects null, then returns a new stateless injector.
     */
    public final class SplashFragmentSubcomponentFactory
        implements AndroidInjector.Factory<SplashFragment> {

        public SplashFragmentSubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<SplashFragment> create(SplashFragment splashFragment) {
            Objects.requireNonNull(splashFragment);
            return new SplashFragmentSubcomponentImpl(splashFragment);
        }
    }

    public final class SplashFragmentSubcomponentImpl
        implements AndroidInjector<SplashFragment> {

        public SplashFragmentSubcomponentImpl(SplashFragment splashFragmentParam) {
        }

        /**
         * Fragment injectors use DaggerFragment_MembersInjector, so SplashFragment must extend the
         * support DaggerFragment. Child fragments then resolve through the injector installed
         * here.
         */
        private SplashFragment injectSplashFragment(SplashFragment splashFragment) {
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector =
                AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject();
            DaggerFragment_MembersInjector.injectAndroidInjector(splashFragment, dispatchingAndroidInjector);
            splashFragment.viewModelFactory = viewModelFactoryProvider.get();
            return splashFragment;
        }

        @Override
        public void inject(SplashFragment fragment) {
            injectSplashFragment(fragment);
        }
    }

    /**
     * Factory for LanguageSelectionFragment, created through
     * languageSelectionFragmentSubcomponentFactoryProvider.
     */
    public final class LanguageSelectionFragmentSubcomponentFactory
        implements AndroidInjector.Factory<LanguageSelectionFragment> {

        public LanguageSelectionFragmentSubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<LanguageSelectionFragment> create(
            LanguageSelectionFragment languageSelectionFragment) {
            Objects.requireNonNull(languageSelectionFragment);
            return new LanguageSelectionFragmentSubcomponentImpl(languageSelectionFragment);
        }
    }

    public final class LanguageSelectionFragmentSubcomponentImpl
        implements AndroidInjector<LanguageSelectionFragment> {

        public LanguageSelectionFragmentSubcomponentImpl(
            LanguageSelectionFragment languageSelectionFragmentParam) {
        }

        /**
         * Installs the dispatching injector, then the shared ViewModelFactory. The factory is the
         * same object the hosting activity received.
         */
        private LanguageSelectionFragment injectLanguageSelectionFragment(
            LanguageSelectionFragment languageSelectionFragment) {
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector =
                AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject();
            DaggerFragment_MembersInjector.injectAndroidInjector(languageSelectionFragment, dispatchingAndroidInjector);
            languageSelectionFragment.viewModelFactory = viewModelFactoryProvider.get();
            return languageSelectionFragment;
        }

        @Override
        public void inject(LanguageSelectionFragment fragment) {
            injectLanguageSelectionFragment(fragment);
        }
    }

    public final class IntroFragmentSubcomponentFactory
        implements AndroidInjector.Factory<IntroFragment> {

        public IntroFragmentSubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<IntroFragment> create(IntroFragment introFragment) {
            Objects.requireNonNull(introFragment);
            return new IntroFragmentSubcomponentImpl(introFragment);
        }
    }

    /**
     * Injector for IntroFragment; it keeps no reference to the fragment passed to its constructor.
     */
    public final class IntroFragmentSubcomponentImpl implements AndroidInjector<IntroFragment> {

        public IntroFragmentSubcomponentImpl(IntroFragment introFragmentParam) {
        }

        private IntroFragment injectIntroFragment(IntroFragment introFragment) {
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector =
                AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject();
            // Fills IntroFragment's androidInjector field first, then its viewModelFactory field.
            DaggerFragment_MembersInjector.injectAndroidInjector(introFragment, dispatchingAndroidInjector);
            introFragment.viewModelFactory = viewModelFactoryProvider.get();
            return introFragment;
        }

        @Override
        public void inject(IntroFragment fragment) {
            injectIntroFragment(fragment);
        }
    }

    public final class WebViewFragmentSubcomponentFactory
        implements AndroidInjector.Factory<WebViewFragment> {

        public WebViewFragmentSubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<WebViewFragment> create(WebViewFragment webViewFragment) {
            Objects.requireNonNull(webViewFragment);
            return new WebViewFragmentSubcomponentImpl(webViewFragment);
        }
    }

    /**
     * Injector for WebViewFragment; its work is the same two assignments as the other
     * DaggerFragment screens.
     */
    public final class WebViewFragmentSubcomponentImpl implements AndroidInjector<WebViewFragment> {

        public WebViewFragmentSubcomponentImpl(WebViewFragment webViewFragmentParam) {
        }

        private WebViewFragment injectWebViewFragment(WebViewFragment webViewFragment) {
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector =
                AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject();
            // WebViewFragment must extend DaggerFragment for this call to accept it.
            DaggerFragment_MembersInjector.injectAndroidInjector(webViewFragment, dispatchingAndroidInjector);
            webViewFragment.viewModelFactory = viewModelFactoryProvider.get();
            return webViewFragment;
        }

        @Override
        public void inject(WebViewFragment fragment) {
            injectWebViewFragment(fragment);
        }
    }

    /**
     * Factory for PoiSearchResultFragment. Its parameters are named webViewFragment but hold
     * PoiSearchResultFragment instances.
     */
    public final class ResultFragmentSubcomponentFactory
        implements AndroidInjector.Factory<PoiSearchResultFragment> {

        public ResultFragmentSubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<PoiSearchResultFragment> create(
            PoiSearchResultFragment webViewFragment) {
            Objects.requireNonNull(webViewFragment);
            return new ResultFragmentSubcomponentImpl(webViewFragment);
        }
    }

    public final class ResultFragmentSubcomponentImpl implements
        AndroidInjector<PoiSearchResultFragment> {

        public ResultFragmentSubcomponentImpl(PoiSearchResultFragment webViewFragmentParam) {
        }

        /**
         * Despite its name, this helper fills a PoiSearchResultFragment.
         */
        private PoiSearchResultFragment injectWebViewFragment(
            PoiSearchResultFragment webViewFragment) {
            // Assigns the shared ViewModelFactory from the DoubleCheck provider.
            webViewFragment.viewModelFactory = viewModelFactoryProvider.get();
            return webViewFragment;
        }

        @Override
        public void inject(PoiSearchResultFragment fragment) {
            injectWebViewFragment(fragment);
        }
    }

    public final class AddPhoneFragmentSubcomponentFactory
        implements AndroidInjector.Factory<AddPhoneFragment> {

        public AddPhoneFragmentSubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<AddPhoneFragment> create(AddPhoneFragment addPhoneFragment) {
            Objects.requireNonNull(addPhoneFragment);
            return new AddPhoneFragmentSubcomponentImpl(addPhoneFragment);
        }
    }

    /**
     * Injector for AddPhoneFragment, created per call by its factory after the null check.
     */
    public final class AddPhoneFragmentSubcomponentImpl implements AndroidInjector<AddPhoneFragment> {

        public AddPhoneFragmentSubcomponentImpl(AddPhoneFragment addPhoneFragmentParam) {
        }

        private AddPhoneFragment injectAddPhoneFragment(AddPhoneFragment addPhoneFragment) {
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector =
                AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject();
            DaggerFragment_MembersInjector.injectAndroidInjector(addPhoneFragment, dispatchingAndroidInjector);
            // Stores the shared factory. Because viewModelFactoryProvider is a DoubleCheck
            // wrapper, every get() on it returns this same instance.
            addPhoneFragment.viewModelFactory = viewModelFactoryProvider.get();
            // A second factory lookup whose result is not stored.
            viewModelFactoryProvider.get();
            return addPhoneFragment;
        }

        @Override
        public void inject(AddPhoneFragment fragment) {
            injectAddPhoneFragment(fragment);
        }
    }

    public final class ConfirmOTPFragmentSubcomponentFactory
        implements AndroidInjector.Factory<ConfirmOTPFragment> {

        public ConfirmOTPFragmentSubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<ConfirmOTPFragment> create(ConfirmOTPFragment confirmOTPFragment) {
            Objects.requireNonNull(confirmOTPFragment);
            return new ConfirmOTPFragmentSubcomponentImpl(confirmOTPFragment);
        }
    }

    /**
     * Injector for ConfirmOTPFragment, created through
     * confirmOTPFragmentSubcomponentFactoryProvider.
     */
    public final class ConfirmOTPFragmentSubcomponentImpl
        implements AndroidInjector<ConfirmOTPFragment> {

        public ConfirmOTPFragmentSubcomponentImpl(ConfirmOTPFragment confirmOTPFragmentParam) {
        }

        private ConfirmOTPFragment injectConfirmOTPFragment(
            ConfirmOTPFragment confirmOTPFragment) {
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector =
                AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject();
            DaggerFragment_MembersInjector.injectAndroidInjector(confirmOTPFragment, dispatchingAndroidInjector);
            // Stores the shared factory; each get() on the DoubleCheck provider returns this same
            // instance.
            confirmOTPFragment.viewModelFactory = viewModelFactoryProvider.get();
            // A second factory lookup whose result is not stored.
            viewModelFactoryProvider.get();
            return confirmOTPFragment;
        }

        @Override
        public void inject(ConfirmOTPFragment fragment) {
            injectConfirmOTPFragment(fragment);
        }
    }

    public final class POIEarnMoneyFragmentSubcomponentFactory
        implements AndroidInjector.Factory<POIEarnMoneyFragment> {

        public POIEarnMoneyFragmentSubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<POIEarnMoneyFragment> create(POIEarnMoneyFragment pOIEarnMoneyFragment) {
            Objects.requireNonNull(pOIEarnMoneyFragment);
            return new POIEarnMoneyFragmentSubcomponentImpl(pOIEarnMoneyFragment);
        }
    }

    /**
     * Injector for POIEarnMoneyFragment. It holds no state between inject calls.
     */
    public final class POIEarnMoneyFragmentSubcomponentImpl
        implements AndroidInjector<POIEarnMoneyFragment> {

        public POIEarnMoneyFragmentSubcomponentImpl(POIEarnMoneyFragment pOIEarnMoneyFragmentParam) {
        }

        private POIEarnMoneyFragment injectPOIEarnMoneyFragment(
            POIEarnMoneyFragment pOIEarnMoneyFragment) {
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector =
                AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject();
            // Installs the dispatching injector, then the shared ViewModelFactory.
            DaggerFragment_MembersInjector.injectAndroidInjector(pOIEarnMoneyFragment, dispatchingAndroidInjector);
            pOIEarnMoneyFragment.viewModelFactory = viewModelFactoryProvider.get();
            return pOIEarnMoneyFragment;
        }

        @Override
        public void inject(POIEarnMoneyFragment fragment) {
            injectPOIEarnMoneyFragment(fragment);
        }
    }

    public final class POIWalkthroughFragmentSubcomponentFactory
        implements AndroidInjector.Factory<POIWalkthroughFragment> {

        public POIWalkthroughFragmentSubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<POIWalkthroughFragment> create(POIWalkthroughFragment pOIWalkthroughFragment) {
            Objects.requireNonNull(pOIWalkthroughFragment);
            return new POIWalkthroughFragmentSubcomponentImpl(pOIWalkthroughFragment);
        }
    }

    public final class POIWalkthroughFragmentSubcomponentImpl
        implements AndroidInjector<POIWalkthroughFragment> {

        public POIWalkthroughFragmentSubcomponentImpl(POIWalkthroughFragment pOIWalkthroughFragmentParam) {
        }

        /**
         * Passes a freshly built dispatching injector straight to the members injector, without a
         * local variable. The effect is the same as in the other fragment injectors.
         */
        private POIWalkthroughFragment injectPOIWalkthroughFragment(
            POIWalkthroughFragment pOIWalkthroughFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(pOIWalkthroughFragment, AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject());
            pOIWalkthroughFragment.viewModelFactory = viewModelFactoryProvider.get();
            return pOIWalkthroughFragment;
        }

        @Override
        public void inject(POIWalkthroughFragment fragment) {
            injectPOIWalkthroughFragment(fragment);
        }
    }

    public final class POISearchFragmentSubcomponentFactory
        implements AndroidInjector.Factory<PoiWalkthroughScreenOneFragment> {

        public POISearchFragmentSubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<PoiWalkthroughScreenOneFragment> create(PoiWalkthroughScreenOneFragment poiSearchFragment) {
            Objects.requireNonNull(poiSearchFragment);
            return new POISearchFragmentSubcomponentImpl(poiSearchFragment);
        }
    }

    /**
     * Injector registered for PoiWalkthroughScreenOneFragment, even though its class and parameter
     * names refer to a search fragment.
     */
    public final class POISearchFragmentSubcomponentImpl implements
        AndroidInjector<PoiWalkthroughScreenOneFragment> {

        public POISearchFragmentSubcomponentImpl(
            PoiWalkthroughScreenOneFragment poiSearchFragmentParam) {
        }

        private PoiWalkthroughScreenOneFragment injectPOISearchFragment(
            PoiWalkthroughScreenOneFragment poiSearchFragment) {
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector =
                AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject();
            // PoiWalkthroughScreenOneFragment must extend DaggerFragment for this call to accept
            // it.
            DaggerFragment_MembersInjector.injectAndroidInjector(poiSearchFragment, dispatchingAndroidInjector);
            poiSearchFragment.viewModelFactory = viewModelFactoryProvider.get();
            return poiSearchFragment;
        }

        @Override
        public void inject(PoiWalkthroughScreenOneFragment fragment) {
            injectPOISearchFragment(fragment);
        }
    }

    public final class POIMapFragmentSubcomponentFactory
        implements AndroidInjector.Factory<PoiWalkthroughScreensFragment> {

        public POIMapFragmentSubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<PoiWalkthroughScreensFragment> create(PoiWalkthroughScreensFragment poiMapFragment) {
            Objects.requireNonNull(poiMapFragment);
            return new POIMapFragmentSubcomponentImpl(poiMapFragment);
        }
    }

    /**
     * Injector registered for PoiWalkthroughScreensFragment, even though its class and parameter
     * names refer to a map fragment.
     */
    public final class POIMapFragmentSubcomponentImpl implements
        AndroidInjector<PoiWalkthroughScreensFragment> {

        public POIMapFragmentSubcomponentImpl(PoiWalkthroughScreensFragment poiMapFragmentParam) {
        }

        private PoiWalkthroughScreensFragment injectPOIMapFragment(
            PoiWalkthroughScreensFragment poiMapFragment) {
            // Installs the dispatching injector, then the shared factory, for
            // PoiWalkthroughScreensFragment.
            DaggerFragment_MembersInjector.injectAndroidInjector(poiMapFragment, AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject());
            poiMapFragment.viewModelFactory = viewModelFactoryProvider.get();
            return poiMapFragment;
        }

        @Override
        public void inject(PoiWalkthroughScreensFragment fragment) {
            injectPOIMapFragment(fragment);
        }
    }

    public final class POIListsFragmentSubcomponentFactory
        implements AndroidInjector.Factory<POIListsFragment> {

        public POIListsFragmentSubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<POIListsFragment> create(POIListsFragment pOIListsFragment) {
            Objects.requireNonNull(pOIListsFragment);
            return new POIListsFragmentSubcomponentImpl(pOIListsFragment);
        }
    }

    public final class POIListsFragmentSubcomponentImpl
        implements AndroidInjector<POIListsFragment> {

        public POIListsFragmentSubcomponentImpl(POIListsFragment pOIListsFragmentParam) {
        }

        /**
         * Same two assignments as the other fragment injectors: the dispatching injector, then the
         * shared factory.
         */
        private POIListsFragment injectPOIListsFragment(POIListsFragment pOIListsFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(pOIListsFragment, AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject());
            pOIListsFragment.viewModelFactory = viewModelFactoryProvider.get();
            return pOIListsFragment;
        }

        @Override
        public void inject(POIListsFragment fragment) {
            injectPOIListsFragment(fragment);
        }
    }

    public final class POIDetailFragmentSubcomponentFactory
        implements AndroidInjector.Factory<VehicleSelectionFragment> {

        public POIDetailFragmentSubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<VehicleSelectionFragment> create(
            VehicleSelectionFragment pOIDetailFragment) {
            Objects.requireNonNull(pOIDetailFragment);
            return new POIDetailFragmentSubcomponentImpl(pOIDetailFragment);
        }
    }

    /**
     * Injector registered for VehicleSelectionFragment; its names refer to a POI detail fragment.
     */
    public final class POIDetailFragmentSubcomponentImpl
        implements AndroidInjector<VehicleSelectionFragment> {

        public POIDetailFragmentSubcomponentImpl(
            VehicleSelectionFragment pOIDetailFragmentParam) {
        }

        private VehicleSelectionFragment injectPOIDetailFragment(
            VehicleSelectionFragment pOIDetailFragment) {
            // Uses DaggerDialogFragment_MembersInjector instead of the fragment variant, so
            // VehicleSelectionFragment must extend DaggerDialogFragment. It still receives the
            // same dispatching injector and the same shared factory.
            DaggerDialogFragment_MembersInjector.injectAndroidInjector(pOIDetailFragment, AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject());
            pOIDetailFragment.viewModelFactory = viewModelFactoryProvider.get();
            return pOIDetailFragment;
        }

        @Override
        public void inject(VehicleSelectionFragment fragment) {
            injectPOIDetailFragment(fragment);
        }
    }

    public final class LocationPermissionFragmentSubcomponentFactory
        implements AndroidInjector.Factory<LocationPermissionFragment> {

        public LocationPermissionFragmentSubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<LocationPermissionFragment> create(
            LocationPermissionFragment locationPermissionFragment) {
            Objects.requireNonNull(locationPermissionFragment);
            return new LocationPermissionFragmentSubcomponentImpl(locationPermissionFragment);
        }
    }

    /**
     * Injector for LocationPermissionFragment, one of three permission screens that follow the
     * same pattern.
     */
    public final class LocationPermissionFragmentSubcomponentImpl
        implements AndroidInjector<LocationPermissionFragment> {

        public LocationPermissionFragmentSubcomponentImpl(
            LocationPermissionFragment locationPermissionFragmentParam) {
        }

        private LocationPermissionFragment injectLocationPermissionFragment(
            LocationPermissionFragment locationPermissionFragment) {
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector =
                AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject();
            // Installs the dispatching injector, then the shared factory.
            DaggerFragment_MembersInjector.injectAndroidInjector(locationPermissionFragment, dispatchingAndroidInjector);
            locationPermissionFragment.viewModelFactory = viewModelFactoryProvider.get();
            return locationPermissionFragment;
        }

        @Override
        public void inject(LocationPermissionFragment fragment) {
            injectLocationPermissionFragment(fragment);
        }
    }

    public final class BackgroundLocationPermissionFragmentSubcomponentFactory
        implements AndroidInjector.Factory<BackgroundLocationPermissionFragment> {

        public BackgroundLocationPermissionFragmentSubcomponentFactory(
            InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<BackgroundLocationPermissionFragment> create(
            BackgroundLocationPermissionFragment backgroundLocationPermissionFragment) {
            Objects.requireNonNull(backgroundLocationPermissionFragment);
            return new BackgroundLocationPermissionFragmentSubcomponentImpl(backgroundLocationPermissionFragment);
        }
    }

    public final class BackgroundLocationPermissionFragmentSubcomponentImpl
        implements AndroidInjector<BackgroundLocationPermissionFragment> {

        public BackgroundLocationPermissionFragmentSubcomponentImpl(
            BackgroundLocationPermissionFragment backgroundLocationPermissionFragmentParam) {
        }

        /**
         * Same two assignments for BackgroundLocationPermissionFragment, with the dispatching
         * injector built inline.
         */
        private BackgroundLocationPermissionFragment injectBackgroundLocationPermissionFragment(
            BackgroundLocationPermissionFragment backgroundLocationPermissionFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(backgroundLocationPermissionFragment, AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject());
            backgroundLocationPermissionFragment.viewModelFactory = viewModelFactoryProvider.get();
            return backgroundLocationPermissionFragment;
        }

        @Override
        public void inject(BackgroundLocationPermissionFragment fragment) {
            injectBackgroundLocationPermissionFragment(fragment);
        }
    }

    public final class ActivityPermissionFragmentSubcomponentFactory implements
        AndroidInjector.Factory<ActivityPermissionFragment> {

        public ActivityPermissionFragmentSubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<ActivityPermissionFragment> create(
            ActivityPermissionFragment activityPermissionFragment) {
            Objects.requireNonNull(activityPermissionFragment);
            return new ActivityPermissionFragmentSubcomponentImpl(activityPermissionFragment);
        }
    }

    public final class ActivityPermissionFragmentSubcomponentImpl
        implements AndroidInjector<ActivityPermissionFragment> {

        public ActivityPermissionFragmentSubcomponentImpl(
            ActivityPermissionFragment activityPermissionFragmentParam) {
        }

        /**
         * Injector body for ActivityPermissionFragment: the dispatching injector first, then the
         * shared factory.
         */
        private ActivityPermissionFragment injectActivityPermissionFragment(
            ActivityPermissionFragment activityPermissionFragment) {
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector =
                AppInjectorComponent.this.getDispatchingAndroidInjectorOfObject();
            DaggerFragment_MembersInjector.injectAndroidInjector(activityPermissionFragment, dispatchingAndroidInjector);
            activityPermissionFragment.viewModelFactory = viewModelFactoryProvider.get();
            return activityPermissionFragment;
        }

        @Override
        public void inject(ActivityPermissionFragment fragment) {
            injectActivityPermissionFragment(fragment);
        }
    }

    /**
     * Factory for MyFirebaseMessagingService. Like every factory here, it rejects null and returns
     * a new stateless injector.
     */
    public final class MyFirebaseMessagingServiceSubcomponentFactory
        implements AndroidInjector.Factory<MyFirebaseMessagingService> {

        public MyFirebaseMessagingServiceSubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<MyFirebaseMessagingService> create(
            MyFirebaseMessagingService myFirebaseMessagingService) {
            Objects.requireNonNull(myFirebaseMessagingService);
            return new MyFirebaseMessagingServiceSubcomponentImpl(myFirebaseMessagingService);
        }
    }

    public final class MyFirebaseMessagingServiceSubcomponentImpl
        implements AndroidInjector<MyFirebaseMessagingService> {

        public MyFirebaseMessagingServiceSubcomponentImpl(
            MyFirebaseMessagingService myFirebaseMessagingServiceParam) {
        }

        /**
         * Services get no android injector and no ViewModelFactory. Instead they receive the
         * shared AnomalyDao and the shared ApiService, both from DoubleCheck providers, so they
         * hold the same objects the ViewModels use.
         */
        private MyFirebaseMessagingService injectMyFirebaseMessagingService(
            MyFirebaseMessagingService myFirebaseMessagingService) {
            myFirebaseMessagingService.anomalyDao = anomalyDaoProvider.get();
            // apiClient is filled from repositoryProvider, which holds the ApiService built from
            // Retrofit and the ApiHolder.
            myFirebaseMessagingService.apiClient = repositoryProvider.get();
            return myFirebaseMessagingService;
        }

        @Override
        public void inject(MyFirebaseMessagingService service) {
            injectMyFirebaseMessagingService(service);
        }
    }

    public final class IntentsAnamolyServiceSubcomponentFactory
        implements AndroidInjector.Factory<IntentsAnamolyService> {

        public IntentsAnamolyServiceSubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<IntentsAnamolyService> create(
            IntentsAnamolyService intentsAnamolyService) {
            Objects.requireNonNull(intentsAnamolyService);
            return new IntentsAnamolyServiceSubcomponentImpl(intentsAnamolyService);
        }
    }

    /**
     * Injector for IntentsAnamolyService. It sets the same two fields as the messaging service.
     */
    public final class IntentsAnamolyServiceSubcomponentImpl
        implements AndroidInjector<IntentsAnamolyService> {

        public IntentsAnamolyServiceSubcomponentImpl(
            IntentsAnamolyService intentsAnamolyServiceParam) {
        }

        private IntentsAnamolyService injectIntentsAnamolyService(
            IntentsAnamolyService intentsAnamolyService) {
            // The DAO and the API client come from DoubleCheck providers, so the first service
            // injected creates them if no ViewModel has yet.
            intentsAnamolyService.anomalyDao = anomalyDaoProvider.get();
            intentsAnamolyService.apiClient = repositoryProvider.get();
            return intentsAnamolyService;
        }

        @Override
        public void inject(IntentsAnamolyService service) {
            injectIntentsAnamolyService(service);
        }
    }

    public final class FileUploadServiceSubcomponentFactory
        implements AndroidInjector.Factory<FileUploadService> {

        public FileUploadServiceSubcomponentFactory(InitialSetUpActivityInjectorFactoryProvider accessTag) {
        }

        @Override
        public AndroidInjector<FileUploadService> create(FileUploadService fileUploadService) {
            Objects.requireNonNull(fileUploadService);
            return new FileUploadServiceSubcomponentImpl(fileUploadService);
        }
    }

    /**
     * Injector for FileUploadService, the last entry in the dispatch map.
     */
    public final class FileUploadServiceSubcomponentImpl
        implements AndroidInjector<FileUploadService> {

        public FileUploadServiceSubcomponentImpl(FileUploadService fileUploadServiceParam) {
        }

        private FileUploadService injectFileUploadService(FileUploadService fileUploadService) {
            // Fills the same shared AnomalyDao and ApiService as the other two services, in the
            // same order.
            fileUploadService.anomalyDao = anomalyDaoProvider.get();
            fileUploadService.apiClient = repositoryProvider.get();
            return fileUploadService;
        }

        @Override
        public void inject(FileUploadService service) {
            injectFileUploadService(service);
        }
    }
}
