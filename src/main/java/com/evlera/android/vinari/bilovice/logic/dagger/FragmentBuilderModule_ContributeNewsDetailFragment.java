/*
 * Declares the injector for NewsDetailFragment as a subcomponent built on NewsListModule and binds
 * its factory into the class-keyed map. Android injection uses the fragment's class to find this
 * entry, so the detail screen is injected from the news list module's bindings.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.ui.news.NewsDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuilderModule_ContributeNewsDetailFragment.NewsDetailFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_ContributeNewsDetailFragment {
  private FragmentBuilderModule_ContributeNewsDetailFragment() {}

  /**
   * A missing or mismatched ClassKey would leave NewsDetailFragment without a map entry, and
   * injection could not find a factory for it.
   */
  @Binds
  @IntoMap
  @ClassKey(NewsDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsDetailFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = NewsListModule.class)
  public interface NewsDetailFragmentSubcomponent extends AndroidInjector<NewsDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsDetailFragment> {}
  }
}
