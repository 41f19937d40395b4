/*
 * Lets NewsListFragment instances be injected through dagger.android. It declares a subcomponent
 * that installs NewsListModule and binds that subcomponent's factory into a map keyed by the
 * fragment class.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.ui.news.NewsListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings("unused")
@dagger.Module(subcomponents = FragmentBuilderModule_ContributeNewsListFragment.NewsListFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeNewsListFragment {

    private FragmentBuilderModule_ContributeNewsListFragment() {
    }

    /**
     * The map key is the exact runtime class, so a subclass of NewsListFragment does not match
     * this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(NewsListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsListFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = NewsListModule.class)
    public interface NewsListFragmentSubcomponent extends AndroidInjector<NewsListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsListFragment> {
        }
    }
}
