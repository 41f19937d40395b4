/*
 * Builds and holds the app's whole object graph and injects the application, both activities and
 * the nine listed fragments. The builder needs an Application and an AppModule, and the
 * constructor runs initialize once to chain providers from preferences, persistence, REST and
 * database up to repositories and view models. DoubleCheck-wrapped providers hand out one shared
 * instance for the component's lifetime, while the others build a new object on every get(). A
 * DispatchingAndroidInjector, rebuilt on each request from a map of eleven per-class subcomponent
 * factories, routes each Android object to a subcomponent. Each subcomponent sets the object's
 * android injector and the shared view-model factory.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evlera.android.vinari.bilovice.DactylApplication;
import com.evlera.android.vinari.bilovice.DactylApplication_MembersInjector;
import com.evlera.android.vinari.bilovice.data.repository.InfoRepository;
import com.evlera.android.vinari.bilovice.data.repository.InfoRepositoryImpl;
import com.evlera.android.vinari.bilovice.data.repository.InfoRepositoryImpl_Factory;
import com.evlera.android.vinari.bilovice.data.repository.NewsRepository;
import com.evlera.android.vinari.bilovice.data.repository.NewsRepositoryImpl;
import com.evlera.android.vinari.bilovice.data.repository.NewsRepositoryImpl_Factory;
import com.evlera.android.vinari.bilovice.data.repository.UserRepository;
import com.evlera.android.vinari.bilovice.data.repository.UserRepositoryImpl;
import com.evlera.android.vinari.bilovice.data.repository.UserRepositoryImpl_Factory;
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository;
import com.evlera.android.vinari.bilovice.data.repository.WineryRepositoryImpl;
import com.evlera.android.vinari.bilovice.data.repository.WineryRepositoryImpl_Factory;
import com.evlera.android.vinari.bilovice.data.repository.database.DactylDatabase;
import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceImpl;
import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceImpl_Factory;
import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceInterface;
import com.evlera.android.vinari.bilovice.data.repository.rest.RestApi;
import com.evlera.android.vinari.bilovice.data.utils.DeviceTracker;
import com.evlera.android.vinari.bilovice.data.utils.LanguageStateTracker;
import com.evlera.android.vinari.bilovice.logic.app_life.AppLifeTracker;
import com.evlera.android.vinari.bilovice.logic.app_life.AppLifeTrackerImpl_Factory;
import com.evlera.android.vinari.bilovice.logic.filter.WineryFilter;
import com.evlera.android.vinari.bilovice.logic.filter.WineryFilterImpl;
import com.evlera.android.vinari.bilovice.logic.filter.WineryFilterImpl_Factory;
import com.evlera.android.vinari.bilovice.ui.base.BaseActivity_MembersInjector;
import com.evlera.android.vinari.bilovice.ui.base.BaseFragment_MembersInjector;
import com.evlera.android.vinari.bilovice.ui.info.InfoDetailFragment;
import com.evlera.android.vinari.bilovice.ui.info.InfoListFragment;
import com.evlera.android.vinari.bilovice.ui.info.InfoViewModel;
import com.evlera.android.vinari.bilovice.ui.info.InfoViewModel_Factory;
import com.evlera.android.vinari.bilovice.ui.login.LoginActivity;
import com.evlera.android.vinari.bilovice.ui.login.LoginViewModel;
import com.evlera.android.vinari.bilovice.ui.login.LoginViewModel_Factory;
import com.evlera.android.vinari.bilovice.ui.main.MainActivity;
import com.evlera.android.vinari.bilovice.ui.main.MainViewModel;
import com.evlera.android.vinari.bilovice.ui.main.MainViewModel_Factory;
import com.evlera.android.vinari.bilovice.ui.news.NewsDetailFragment;
import com.evlera.android.vinari.bilovice.ui.news.NewsListFragment;
import com.evlera.android.vinari.bilovice.ui.news.NewsViewModel;
import com.evlera.android.vinari.bilovice.ui.news.NewsViewModel_Factory;
import com.evlera.android.vinari.bilovice.ui.wineries.VineyardListFragment;
import com.evlera.android.vinari.bilovice.ui.wineries.VineyardListViewModel;
import com.evlera.android.vinari.bilovice.ui.wineries.VineyardListViewModel_Factory;
import com.evlera.android.vinari.bilovice.ui.wineries.WineryListFragment;
import com.evlera.android.vinari.bilovice.ui.wineries.WineryListViewModel;
import com.evlera.android.vinari.bilovice.ui.wineries.WineryListViewModel_Factory;
import com.evlera.android.vinari.bilovice.ui.wineries.WineryMapFragment;
import com.evlera.android.vinari.bilovice.ui.wineries.detail.VineyardDetailFragment;
import com.evlera.android.vinari.bilovice.ui.wineries.detail.VineyardDetailViewModel;
import com.evlera.android.vinari.bilovice.ui.wineries.detail.VineyardDetailViewModel_Factory;
import com.evlera.android.vinari.bilovice.ui.wineries.detail.WineryDetailFragment;
import com.evlera.android.vinari.bilovice.ui.wineries.detail.WineryDetailViewModel;
import com.evlera.android.vinari.bilovice.ui.wineries.detail.WineryDetailViewModel_Factory;
import com.squareup.moshi.Moshi;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Every field is assigned exactly once, inside initialize, before any inject method can run, so
 * the inject paths only call get() on finished providers and never see a null field.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The eleven subcomponent factory providers are keyed by class in
   * getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf, and that map is how the dispatching
   * injector reaches them.
   */
  private Provider<ActivitiesBuilderModule_BindMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesBuilderModule_BindLoginActivity.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_ContributeNewsListFragment.NewsListFragmentSubcomponent.Factory>
      newsListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_ContributeNewsDetailFragment.NewsDetailFragmentSubcomponent.Factory>
      newsDetailFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_ContributeMapFragment.WineryMapFragmentSubcomponent.Factory>
      wineryMapFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_ContributeWineryListFragment.WineryListFragmentSubcomponent.Factory>
      wineryListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_ContributeWineryDetailFragment.WineryDetailFragmentSubcomponent.Factory>
      wineryDetailFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_ContributeInfoListFragment.InfoListFragmentSubcomponent.Factory>
      infoListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_ContributeInfoDetailFragment.InfoDetailFragmentSubcomponent.Factory>
      infoDetailFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_ContributeVineyardListFragment.VineyardListFragmentSubcomponent.Factory>
      vineyardListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_ContributeVineyardDetailFragment.VineyardDetailFragmentSubcomponent.Factory>
      vineyardDetailFragmentSubcomponentFactoryProvider;

  /**
   * Scoped through DoubleCheck, so every activity and fragment receives the same view-model
   * factory object.
   */
  private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  /**
   * Scoped, so one SharedPreferences instance backs both PersistenceImpl and the OkHttpClient
   * provider.
   */
  private Provider<SharedPreferences> provideSharedPreferences$app_prodReleaseProvider;

  /**
   * Unscoped wrapper around the scoped persistenceImplProvider, so the module method runs on each
   * get() but is always handed the same PersistenceImpl.
   */
  private Provider<PersistenceInterface> providePersistenceInterface$app_prodReleaseProvider;

  private Provider<PersistenceImpl> persistenceImplProvider;

  /**
   * Scoped, so the application and the news, winery and info repositories all share one tracker
   * instance.
   */
  private Provider<AppLifeTracker> provideLifeTracker$app_prodReleaseProvider;

  private Provider<LanguageStateTracker> provideLanguageTracker$app_prodReleaseProvider;

  /**
   * This provider and the Moshi, Retrofit and RestApi providers below are unscoped: nothing is
   * cached here, and the module method runs again on every get().
   */
  private Provider<OkHttpClient> provideOkHttpClient$app_prodReleaseProvider;

  private Provider<Moshi> provideMoshi$app_prodReleaseProvider;

  private Provider<Retrofit> provideRetrofit$app_prodReleaseProvider;

  private Provider<RestApi> provideWebApi$app_prodReleaseProvider;

  /**
   * Scoped, so every repository implementation is handed the same database instance.
   */
  private Provider<DactylDatabase> provideRoomDatabase$app_prodReleaseProvider;

  private Provider<NewsRepositoryImpl> newsRepositoryImplProvider;

  /**
   * The four repository interface providers (news, winery, info, user) are DoubleCheck-wrapped, so
   * each implementation is built once even though its own Impl_Factory is unscoped.
   */
  private Provider<NewsRepository> provideNewsRepository$app_prodReleaseProvider;

  /**
   * The view-model providers are unscoped, so each get() builds a new view model from the scoped
   * repositories or filter.
   */
  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<WineryFilterImpl> wineryFilterImplProvider;

  private Provider<WineryRepositoryImpl> wineryRepositoryImplProvider;

  private Provider<WineryRepository> provideWineryRepository$app_prodReleaseProvider;

  /**
   * Scoped, so MainViewModel and WineryListViewModel share one filter, and that filter wraps the
   * shared winery repository.
   */
  private Provider<WineryFilter> provideWineryFilter$app_prodReleaseProvider;

  private Provider<WineryListViewModel> wineryListViewModelProvider;

  private Provider<NewsViewModel> newsViewModelProvider;

  private Provider<InfoRepositoryImpl> infoRepositoryImplProvider;

  private Provider<InfoRepository> provideInfoRepository$app_prodReleaseProvider;

  private Provider<InfoViewModel> infoViewModelProvider;

  private Provider<WineryDetailViewModel> wineryDetailViewModelProvider;

  private Provider<VineyardListViewModel> vineyardListViewModelProvider;

  private Provider<VineyardDetailViewModel> vineyardDetailViewModelProvider;

  /**
   * Scoped, and unlike the other repositories, only the user repository depends on it.
   */
  private Provider<DeviceTracker> provideDeviceTracker$app_prodReleaseProvider;

  private Provider<UserRepositoryImpl> userRepositoryImplProvider;

  private Provider<UserRepository> provideUserRepository$app_prodReleaseProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  /**
   * Maps each of the eight view-model classes to its provider, and is the only input to the
   * view-model factory provider.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the
   * required arguments are present.
   */
  private DaggerAppComponent(
      AppModule appModuleParam,
      PersistenceModule persistenceModuleParam,
      RestModule restModuleParam,
      Application applicationParam) {

    initialize(appModuleParam, persistenceModuleParam, restModuleParam, applicationParam);
  }

  /**
   * Callers must set both application and appModule before build, or build throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new map with room for 11 entries on each call, one subcomponent factory provider per
   * activity or fragment class. The raw Provider casts widen each specific factory type to
   * AndroidInjector.Factory, which is why unchecked warnings are suppressed.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(11)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
        .put(NewsListFragment.class, (Provider) newsListFragmentSubcomponentFactoryProvider)
        .put(NewsDetailFragment.class, (Provider) newsDetailFragmentSubcomponentFactoryProvider)
        .put(WineryMapFragment.class, (Provider) wineryMapFragmentSubcomponentFactoryProvider)
        .put(WineryListFragment.class, (Provider) wineryListFragmentSubcomponentFactoryProvider)
        .put(WineryDetailFragment.class, (Provider) wineryDetailFragmentSubcomponentFactoryProvider)
        .put(InfoListFragment.class, (Provider) infoListFragmentSubcomponentFactoryProvider)
        .put(InfoDetailFragment.class, (Provider) infoDetailFragmentSubcomponentFactoryProvider)
        .put(VineyardListFragment.class, (Provider) vineyardListFragmentSubcomponentFactoryProvider)
        .put(
            VineyardDetailFragment.class,
            (Provider) vineyardDetailFragmentSubcomponentFactoryProvider)
        .build();
  }

  /**
   * Each call creates a new DispatchingAndroidInjector from the class-keyed map, with an empty
   * string-keyed map, so injectors handed to different objects are separate instances over the
   * same providers.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Order matters: each create call captures the provider fields it is given at that moment, so a
   * dependency must be assigned before anything that uses it. For example, moving
   * persistenceImplProvider above provideSharedPreferences would capture null, and the first get()
   * would fail.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppModule appModuleParam,
      final PersistenceModule persistenceModuleParam,
      final RestModule restModuleParam,
      final Application applicationParam) {
    // Each anonymous provider returns a new, stateless subcomponent factory on each get(), so
    // caching would gain nothing.
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<ActivitiesBuilderModule_BindMainActivity.MainActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesBuilderModule_BindMainActivity.MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory();
          }
        };
    this.loginActivitySubcomponentFactoryProvider =
        new Provider<
            ActivitiesBuilderModule_BindLoginActivity.LoginActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesBuilderModule_BindLoginActivity.LoginActivitySubcomponent.Factory get() {
            return new LoginActivitySubcomponentFactory();
          }
        };
    this.newsListFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentBuilderModule_ContributeNewsListFragment.NewsListFragmentSubcomponent
                .Factory>() {
          @Override
          public FragmentBuilderModule_ContributeNewsListFragment.NewsListFragmentSubcomponent.Factory
              get() {
            return new NewsListFragmentSubcomponentFactory();
          }
        };
    this.newsDetailFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentBuilderModule_ContributeNewsDetailFragment.NewsDetailFragmentSubcomponent
                .Factory>() {
          @Override
          public FragmentBuilderModule_ContributeNewsDetailFragment.NewsDetailFragmentSubcomponent
                  .Factory
              get() {
            return new NewsDetailFragmentSubcomponentFactory();
          }
        };
    this.wineryMapFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentBuilderModule_ContributeMapFragment.WineryMapFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBuilderModule_ContributeMapFragment.WineryMapFragmentSubcomponent.Factory
              get() {
            return new WineryMapFragmentSubcomponentFactory();
          }
        };
    this.wineryListFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentBuilderModule_ContributeWineryListFragment.WineryListFragmentSubcomponent
                .Factory>() {
          @Override
          public FragmentBuilderModule_ContributeWineryListFragment.WineryListFragmentSubcomponent
                  .Factory
              get() {
            return new WineryListFragmentSubcomponentFactory();
          }
        };
    this.wineryDetailFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentBuilderModule_ContributeWineryDetailFragment.WineryDetailFragmentSubcomponent
                .Factory>() {
          @Override
          public FragmentBuilderModule_ContributeWineryDetailFragment
                  .WineryDetailFragmentSubcomponent.Factory
              get() {
            return new WineryDetailFragmentSubcomponentFactory();
          }
        };
    this.infoListFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentBuilderModule_ContributeInfoListFragment.InfoListFragmentSubcomponent
                .Factory>() {
          @Override
          public FragmentBuilderModule_ContributeInfoListFragment.InfoListFragmentSubcomponent
                  .Factory
              get() {
            return new InfoListFragmentSubcomponentFactory();
          }
        };
    this.infoDetailFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentBuilderModule_ContributeInfoDetailFragment.InfoDetailFragmentSubcomponent
                .Factory>() {
          @Override
          public FragmentBuilderModule_ContributeInfoDetailFragment.InfoDetailFragmentSubcomponent
                  .Factory
              get() {
            return new InfoDetailFragmentSubcomponentFactory();
          }
        };
    this.vineyardListFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentBuilderModule_ContributeVineyardListFragment.VineyardListFragmentSubcomponent
                .Factory>() {
          @Override
          public FragmentBuilderModule_ContributeVineyardListFragment
                  .VineyardListFragmentSubcomponent.Factory
              get() {
            return new VineyardListFragmentSubcomponentFactory();
          }
        };
    this.vineyardDetailFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentBuilderModule_ContributeVineyardDetailFragment.VineyardDetailFragmentSubcomponent
                .Factory>() {
          @Override
          public FragmentBuilderModule_ContributeVineyardDetailFragment
                  .VineyardDetailFragmentSubcomponent.Factory
              get() {
            return new VineyardDetailFragmentSubcomponentFactory();
          }
        };
    // Built first because DactylApplication injection and three repository implementations read
    // it, and scoped so they all see one tracker.
    this.provideLifeTracker$app_prodReleaseProvider =
        DoubleCheck.provider(
            (Provider)
                AppModule_ProvideLifeTracker$app_prodReleaseFactory.create(
                    appModuleParam, AppLifeTrackerImpl_Factory.create()));
    // Only the appModule is passed, so the SharedPreferences come wholly from AppModule; scoping
    // keeps the first result.
    this.provideSharedPreferences$app_prodReleaseProvider = DoubleCheck.provider(
        (Provider)
            AppModule_ProvideSharedPreferences$app_prodReleaseFactory.create(
                appModuleParam));
    // Depends on the SharedPreferences provider assigned just above, and is scoped so every
    // consumer of persistence shares one PersistenceImpl.
    this.persistenceImplProvider =
        DoubleCheck.provider(
            (Provider)
                PersistenceImpl_Factory.create(
                    (Provider) provideSharedPreferences$app_prodReleaseProvider));
    // Exposes the shared PersistenceImpl under the PersistenceInterface type, which the language
    // tracker, OkHttp, database, repositories, device tracker and winery list view model depend
    // on.
    this.providePersistenceInterface$app_prodReleaseProvider =
        PersistenceModule_ProvidePersistenceInterface$app_prodReleaseFactory
            .create(
                persistenceModuleParam,
                (Provider) persistenceImplProvider);
    // Unscoped, so both the OkHttpClient provider and the device tracker provider call the module
    // method again on each get().
    this.provideLanguageTracker$app_prodReleaseProvider =
        AppModule_ProvideLanguageTracker$app_prodReleaseFactory.create(
            appModuleParam, (Provider) providePersistenceInterface$app_prodReleaseProvider);
    // Needs preferences, persistence and the language tracker, so all three must already be
    // assigned at this point.
    this.provideOkHttpClient$app_prodReleaseProvider =
        RestModule_ProvideOkHttpClient$app_prodReleaseFactory.create(
            restModuleParam,
            provideSharedPreferences$app_prodReleaseProvider,
            providePersistenceInterface$app_prodReleaseProvider,
            provideLanguageTracker$app_prodReleaseProvider);
    this.provideMoshi$app_prodReleaseProvider =
        RestModule_ProvideMoshi$app_prodReleaseFactory.create(
            restModuleParam);
    // Combines the unscoped client and Moshi providers; a new Retrofit comes from the module on
    // each get().
    this.provideRetrofit$app_prodReleaseProvider =
        RestModule_ProvideRetrofit$app_prodReleaseFactory.create(
            restModuleParam,
            provideOkHttpClient$app_prodReleaseProvider,
            provideMoshi$app_prodReleaseProvider);
    // The REST API provider is built from the Retrofit provider; repositories get both the API and
    // Retrofit itself as separate dependencies.
    this.provideWebApi$app_prodReleaseProvider =
        RestModule_ProvideWebApi$app_prodReleaseFactory.create(
            restModuleParam, provideRetrofit$app_prodReleaseProvider);
    // Scoped so only one database object exists; it takes persistence as input, so it must follow
    // the persistence provider.
    this.provideRoomDatabase$app_prodReleaseProvider =
        DoubleCheck.provider(
            (Provider)
                AppModule_ProvideRoomDatabase$app_prodReleaseFactory.create(
                    appModuleParam, (Provider) providePersistenceInterface$app_prodReleaseProvider));
    // Unscoped implementation factory; the scoped interface provider below wraps it, so in
    // practice it is asked for one instance.
    this.wineryRepositoryImplProvider =
        WineryRepositoryImpl_Factory.create(
            provideWebApi$app_prodReleaseProvider,
            provideRoomDatabase$app_prodReleaseProvider,
            providePersistenceInterface$app_prodReleaseProvider,
            provideRetrofit$app_prodReleaseProvider,
            provideLifeTracker$app_prodReleaseProvider);
    // The winery repository is shared by the filter and four view models, and DoubleCheck makes
    // them all see the same object.
    this.provideWineryRepository$app_prodReleaseProvider =
        DoubleCheck.provider(
            (Provider)
                AppModule_ProvideWineryRepository$app_prodReleaseFactory.create(
                    appModuleParam,
                    (Provider) wineryRepositoryImplProvider));
    // The filter is built from the scoped winery repository, so the repository provider must be
    // assigned first.
    this.wineryFilterImplProvider =
        WineryFilterImpl_Factory.create(provideWineryRepository$app_prodReleaseProvider);
    // Scoped filter, shared by MainViewModel and WineryListViewModel.
    this.provideWineryFilter$app_prodReleaseProvider =
        DoubleCheck
            .provider(
                (Provider)
                    AppModule_ProvideWineryFilter$app_prodReleaseFactory.create(
                        appModuleParam, (Provider) wineryFilterImplProvider));
    this.mainViewModelProvider =
        MainViewModel_Factory.create(provideWineryFilter$app_prodReleaseProvider);
    // Takes the filter, persistence and repository, all of which are already assigned above.
    this.wineryListViewModelProvider =
        WineryListViewModel_Factory.create(
            provideWineryFilter$app_prodReleaseProvider,
            providePersistenceInterface$app_prodReleaseProvider,
            provideWineryRepository$app_prodReleaseProvider);
    // Same dependency set as the winery implementation, so it gets the same shared database,
    // persistence and life tracker.
    this.newsRepositoryImplProvider =
        NewsRepositoryImpl_Factory.create(
            provideWebApi$app_prodReleaseProvider,
            provideRoomDatabase$app_prodReleaseProvider,
            providePersistenceInterface$app_prodReleaseProvider,
            provideRetrofit$app_prodReleaseProvider,
            provideLifeTracker$app_prodReleaseProvider);
    // Scoped wrapper; NewsViewModel is the only consumer of this repository here.
    this.provideNewsRepository$app_prodReleaseProvider =
        DoubleCheck.provider(
            (Provider)
                AppModule_ProvideNewsRepository$app_prodReleaseFactory.create(
                    appModuleParam,
                    (Provider) newsRepositoryImplProvider));
    this.newsViewModelProvider =
        NewsViewModel_Factory.create(provideNewsRepository$app_prodReleaseProvider);
    // Info repository implementation, built from the same five providers as the news and winery
    // implementations.
    this.infoRepositoryImplProvider =
        InfoRepositoryImpl_Factory.create(
            provideWebApi$app_prodReleaseProvider,
            provideRoomDatabase$app_prodReleaseProvider,
            providePersistenceInterface$app_prodReleaseProvider,
            provideRetrofit$app_prodReleaseProvider,
            provideLifeTracker$app_prodReleaseProvider);
    // Scoped info repository, used only by InfoViewModel.
    this.provideInfoRepository$app_prodReleaseProvider =
        DoubleCheck.provider(
            (Provider)
                AppModule_ProvideInfoRepository$app_prodReleaseFactory.create(
                    appModuleParam,
                    (Provider) infoRepositoryImplProvider));
    this.infoViewModelProvider =
        InfoViewModel_Factory.create(provideInfoRepository$app_prodReleaseProvider);
    // The winery detail, vineyard list and vineyard detail view models are each built from the
    // single shared winery repository.
    this.wineryDetailViewModelProvider =
        WineryDetailViewModel_Factory.create(provideWineryRepository$app_prodReleaseProvider);
    this.vineyardListViewModelProvider =
        VineyardListViewModel_Factory.create(provideWineryRepository$app_prodReleaseProvider);
    this.vineyardDetailViewModelProvider =
        VineyardDetailViewModel_Factory.create(provideWineryRepository$app_prodReleaseProvider);
    // Scoped device tracker, built from the unscoped language tracker and persistence; the first
    // get() fixes which language tracker instance it holds.
    this.provideDeviceTracker$app_prodReleaseProvider =
        DoubleCheck.provider(
            (Provider)
                AppModule_ProvideDeviceTracker$app_prodReleaseFactory.create(
                    appModuleParam,
                    provideLanguageTracker$app_prodReleaseProvider,
                    providePersistenceInterface$app_prodReleaseProvider));
    // The user repository implementation takes the device tracker where the other implementations
    // take the life tracker, so the device tracker must be assigned first.
    this.userRepositoryImplProvider =
        UserRepositoryImpl_Factory.create(
            provideWebApi$app_prodReleaseProvider,
            provideRoomDatabase$app_prodReleaseProvider,
            providePersistenceInterface$app_prodReleaseProvider,
            provideRetrofit$app_prodReleaseProvider,
            provideDeviceTracker$app_prodReleaseProvider);
    // Scoped user repository, used only by LoginViewModel.
    this.provideUserRepository$app_prodReleaseProvider =
        DoubleCheck.provider(
            (Provider)
                AppModule_ProvideUserRepository$app_prodReleaseFactory.create(
                    appModuleParam,
                    (Provider) userRepositoryImplProvider));
    this.loginViewModelProvider =
        LoginViewModel_Factory.create(provideUserRepository$app_prodReleaseProvider);
    // Presized for 8 entries; a view-model class missing here has no provider, so adding a view
    // model means adding both its provider and its entry.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(8)
            .put(MainViewModel.class, (Provider) mainViewModelProvider)
            .put(WineryListViewModel.class, (Provider) wineryListViewModelProvider)
            .put(NewsViewModel.class, (Provider) newsViewModelProvider)
            .put(InfoViewModel.class, (Provider) infoViewModelProvider)
            .put(WineryDetailViewModel.class, (Provider) wineryDetailViewModelProvider)
            .put(VineyardListViewModel.class, (Provider) vineyardListViewModelProvider)
            .put(VineyardDetailViewModel.class, (Provider) vineyardDetailViewModelProvider)
            .put(LoginViewModel.class, (Provider) loginViewModelProvider)
            .build();
    // Assigned last because it takes the complete view-model map, and scoped so every injected
    // screen shares one factory.
    this.daggerViewModelFactoryProvider =
        DoubleCheck.provider(DaggerViewModelFactory_Factory.create(
            mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Direct component injection is used for the application, while fragments are reached only
   * through the dispatching injector.
   */
  @Override
  public void inject(DactylApplication dactylApplication) {
    injectDactylApplication(dactylApplication);
  }

  /**
   * This direct path and MainActivitySubcomponentImpl set the same two members, so either route
   * leaves the activity in the same state.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  /**
   * Sets the dispatching injector that routes later Android injection requests, then the shared
   * life tracker.
   */
  private DactylApplication injectDactylApplication(DactylApplication instance) {
    DactylApplication_MembersInjector.injectAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    // get() on the scoped provider returns the same tracker that the repositories receive.
    DactylApplication_MembersInjector.injectAppLifeTracker(
        instance, this.provideLifeTracker$app_prodReleaseProvider.get());
    return instance;
  }

  /**
   * Sets the android injector first, then the shared view-model factory, which the activity base
   * class receives.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    // get() returns the single scoped factory, so repeated injections reuse it.
    BaseActivity_MembersInjector.injectViewModelFactory(
        instance, this.daggerViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Same two steps as injectMainActivity, applied to LoginActivity.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    BaseActivity_MembersInjector.injectViewModelFactory(
        instance, this.daggerViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Rejects a null activity, then returns a new subcomponent. The eleven factory classes all
   * follow this pattern for their own activity or fragment type.
   */
  private final class MainActivitySubcomponentFactory
      implements ActivitiesBuilderModule_BindMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivitiesBuilderModule_BindMainActivity.MainActivitySubcomponent create(
        MainActivity activity) {
      // Preconditions.checkNotNull throws NullPointerException on null, so no subcomponent is ever
      // built for a missing activity.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  private final class LoginActivitySubcomponentFactory
      implements ActivitiesBuilderModule_BindLoginActivity.LoginActivitySubcomponent.Factory {
    @Override
    public ActivitiesBuilderModule_BindLoginActivity.LoginActivitySubcomponent create(
        LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(activity);
    }
  }

  private final class NewsListFragmentSubcomponentFactory
      implements FragmentBuilderModule_ContributeNewsListFragment.NewsListFragmentSubcomponent
          .Factory {
    @Override
    public FragmentBuilderModule_ContributeNewsListFragment.NewsListFragmentSubcomponent create(
        NewsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NewsListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class NewsDetailFragmentSubcomponentFactory
      implements FragmentBuilderModule_ContributeNewsDetailFragment.NewsDetailFragmentSubcomponent
          .Factory {
    @Override
    public FragmentBuilderModule_ContributeNewsDetailFragment.NewsDetailFragmentSubcomponent create(
        NewsDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NewsDetailFragmentSubcomponentImpl(fragment);
    }
  }

  private final class WineryMapFragmentSubcomponentFactory
      implements FragmentBuilderModule_ContributeMapFragment.WineryMapFragmentSubcomponent
          .Factory {
    @Override
    public FragmentBuilderModule_ContributeMapFragment.WineryMapFragmentSubcomponent create(
        WineryMapFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WineryMapFragmentSubcomponentImpl(fragment);
    }
  }

  private final class WineryListFragmentSubcomponentFactory
      implements FragmentBuilderModule_ContributeWineryListFragment.WineryListFragmentSubcomponent
          .Factory {
    @Override
    public FragmentBuilderModule_ContributeWineryListFragment.WineryListFragmentSubcomponent create(
        WineryListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WineryListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class WineryDetailFragmentSubcomponentFactory
      implements FragmentBuilderModule_ContributeWineryDetailFragment
          .WineryDetailFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_ContributeWineryDetailFragment.WineryDetailFragmentSubcomponent
        create(WineryDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WineryDetailFragmentSubcomponentImpl(fragment);
    }
  }

  private final class InfoListFragmentSubcomponentFactory
      implements FragmentBuilderModule_ContributeInfoListFragment.InfoListFragmentSubcomponent
          .Factory {
    @Override
    public FragmentBuilderModule_ContributeInfoListFragment.InfoListFragmentSubcomponent create(
        InfoListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InfoListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class InfoDetailFragmentSubcomponentFactory
      implements FragmentBuilderModule_ContributeInfoDetailFragment.InfoDetailFragmentSubcomponent
          .Factory {
    @Override
    public FragmentBuilderModule_ContributeInfoDetailFragment.InfoDetailFragmentSubcomponent create(
        InfoDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InfoDetailFragmentSubcomponentImpl(fragment);
    }
  }

  private final class VineyardListFragmentSubcomponentFactory
      implements FragmentBuilderModule_ContributeVineyardListFragment.VineyardListFragmentSubcomponent
          .Factory {
    @Override
    public FragmentBuilderModule_ContributeVineyardListFragment.VineyardListFragmentSubcomponent
        create(VineyardListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new VineyardListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class VineyardDetailFragmentSubcomponentFactory
      implements FragmentBuilderModule_ContributeVineyardDetailFragment
          .VineyardDetailFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_ContributeVineyardDetailFragment
        .VineyardDetailFragmentSubcomponent create(VineyardDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new VineyardDetailFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Holds only the two required inputs; PersistenceModule and RestModule are never supplied by the
   * caller and are created in build.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    /**
     * Rejects null at once, so a null module fails here rather than at build.
     */
    @Override
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Rejects null at once, the same as appModule.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Checks both required inputs and then constructs the component, which runs the whole provider
     * wiring at this moment.
     */
    @Override
    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type if
      // application was never set.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Each build creates new PersistenceModule and RestModule instances, so separate components
      // do not share module objects.
      return new DaggerAppComponent(appModule, new PersistenceModule(), new RestModule(), application);
    }
  }

  /**
   * Keeps no state of its own; the activity passed to the constructor is not stored, and inject
   * works only with the instance it is given.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivitiesBuilderModule_BindMainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity activity) {}

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Reaches the enclosing component's injector builder and scoped view-model factory through
     * DaggerAppComponent.this.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      // The cast to ViewModelProvider.Factory matches the base class setter's parameter type; the
      // object is the same shared factory.
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for LoginActivity, injecting the same two members as the MainActivity
   * subcomponent.
   */
  private final class LoginActivitySubcomponentImpl
      implements ActivitiesBuilderModule_BindLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity activity) {}

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Fragment subcomponent, keyed under NewsListFragment in the dispatching map. The nine fragment
   * subcomponents all inject the same two members.
   */
  private final class NewsListFragmentSubcomponentImpl
      implements FragmentBuilderModule_ContributeNewsListFragment.NewsListFragmentSubcomponent {
    private NewsListFragmentSubcomponentImpl(NewsListFragment fragment) {}

    @Override
    public void inject(NewsListFragment fragment) {
      injectNewsListFragment(fragment);
    }

    /**
     * Injects the fragment's android injector first, then the view-model factory, using the
     * enclosing component's shared objects.
     */
    private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      // Each fragment receives the same scoped factory object as the activities.
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class NewsDetailFragmentSubcomponentImpl
      implements FragmentBuilderModule_ContributeNewsDetailFragment.NewsDetailFragmentSubcomponent {
    private NewsDetailFragmentSubcomponentImpl(NewsDetailFragment fragment) {}

    @Override
    public void inject(NewsDetailFragment fragment) {
      injectNewsDetailFragment(fragment);
    }

    private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the map fragment, keyed under WineryMapFragment even though its module is
   * named for a map.
   */
  private final class WineryMapFragmentSubcomponentImpl
      implements FragmentBuilderModule_ContributeMapFragment.WineryMapFragmentSubcomponent {
    private WineryMapFragmentSubcomponentImpl(WineryMapFragment fragment) {}

    @Override
    public void inject(WineryMapFragment fragment) {
      injectWineryMapFragment(fragment);
    }

    private WineryMapFragment injectWineryMapFragment(WineryMapFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for WineryListFragment.
   */
  private final class WineryListFragmentSubcomponentImpl
      implements FragmentBuilderModule_ContributeWineryListFragment.WineryListFragmentSubcomponent {
    private WineryListFragmentSubcomponentImpl(WineryListFragment fragment) {}

    @Override
    public void inject(WineryListFragment fragment) {
      injectWineryListFragment(fragment);
    }

    private WineryListFragment injectWineryListFragment(WineryListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for WineryDetailFragment.
   */
  private final class WineryDetailFragmentSubcomponentImpl
      implements FragmentBuilderModule_ContributeWineryDetailFragment.WineryDetailFragmentSubcomponent {
    private WineryDetailFragmentSubcomponentImpl(WineryDetailFragment fragment) {}

    @Override
    public void inject(WineryDetailFragment fragment) {
      injectWineryDetailFragment(fragment);
    }

    private WineryDetailFragment injectWineryDetailFragment(WineryDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for InfoListFragment.
   */
  private final class InfoListFragmentSubcomponentImpl
      implements FragmentBuilderModule_ContributeInfoListFragment.InfoListFragmentSubcomponent {
    private InfoListFragmentSubcomponentImpl(InfoListFragment fragment) {}

    @Override
    public void inject(InfoListFragment fragment) {
      injectInfoListFragment(fragment);
    }

    private InfoListFragment injectInfoListFragment(InfoListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for InfoDetailFragment.
   */
  private final class InfoDetailFragmentSubcomponentImpl
      implements FragmentBuilderModule_ContributeInfoDetailFragment.InfoDetailFragmentSubcomponent {
    private InfoDetailFragmentSubcomponentImpl(InfoDetailFragment fragment) {}

    @Override
    public void inject(InfoDetailFragment fragment) {
      injectInfoDetailFragment(fragment);
    }

    private InfoDetailFragment injectInfoDetailFragment(InfoDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for VineyardListFragment.
   */
  private final class VineyardListFragmentSubcomponentImpl
      implements FragmentBuilderModule_ContributeVineyardListFragment.VineyardListFragmentSubcomponent {
    private VineyardListFragmentSubcomponentImpl(VineyardListFragment fragment) {}

    @Override
    public void inject(VineyardListFragment fragment) {
      injectVineyardListFragment(fragment);
    }

    private VineyardListFragment injectVineyardListFragment(VineyardListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for VineyardDetailFragment, the last of the eleven classes in the dispatching
   * map.
   */
  private final class VineyardDetailFragmentSubcomponentImpl
      implements FragmentBuilderModule_ContributeVineyardDetailFragment.VineyardDetailFragmentSubcomponent {
    private VineyardDetailFragmentSubcomponentImpl(VineyardDetailFragment fragment) {}

    @Override
    public void inject(VineyardDetailFragment fragment) {
      injectVineyardDetailFragment(fragment);
    }

    /**
     * Each call builds a new dispatching injector for the fragment, while the view-model factory
     * stays shared.
     */
    private VineyardDetailFragment injectVineyardDetailFragment(VineyardDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.daggerViewModelFactoryProvider.get());
      return instance;
    }
  }
}
