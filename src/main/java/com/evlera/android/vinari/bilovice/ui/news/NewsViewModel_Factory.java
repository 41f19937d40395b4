/*
 * Dagger factory that builds NewsViewModel from a NewsRepository provider. get resolves the
 * provider on every call. newInstance lets a caller that already holds a repository skip the
 * provider.
 */
package com.evlera.android.vinari.bilovice.ui.news;

import com.evlera.android.vinari.bilovice.data.repository.NewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a NewsViewModel for each get call, asking the repository provider each time.
 */
public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  public NewsViewModel_Factory(Provider<NewsRepository> newsRepositoryProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public NewsViewModel get() {
    // The provider is asked anew on each call, so whether the repository is shared depends on how
    // that provider is bound.
    return newInstance(newsRepositoryProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<NewsRepository> newsRepositoryProvider) {
    return new NewsViewModel_Factory(newsRepositoryProvider);
  }

  public static NewsViewModel newInstance(NewsRepository newsRepository) {
    return new NewsViewModel(newsRepository);
  }
}
