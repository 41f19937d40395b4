/*
 * Fills the two injectable fields of a DactylApplication instance from providers held since
 * construction. injectMembers reads each provider once per call and hands the values to the static
 * setters. The setters assign the fields directly, so those fields on DactylApplication must stay
 * visible within this package and cannot be made private.
 */
package com.evlera.android.vinari.bilovice;

import com.evlera.android.vinari.bilovice.logic.app_life.AppLifeTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DactylApplication_MembersInjector implements MembersInjector<DactylApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppLifeTracker> appLifeTrackerProvider;

  public DactylApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppLifeTracker> appLifeTrackerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appLifeTrackerProvider = appLifeTrackerProvider;
  }

  public static MembersInjector<DactylApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppLifeTracker> appLifeTrackerProvider) {
    return new DactylApplication_MembersInjector(androidInjectorProvider, appLifeTrackerProvider);
  }

  /**
   * Sets the android injector before the life tracker. Each call pulls a fresh value from both
   * providers, so injecting twice may replace the earlier objects.
   */
  @Override
  public void injectMembers(DactylApplication instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAppLifeTracker(instance, appLifeTrackerProvider.get());
  }

  public static void injectAndroidInjector(DactylApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * Being static, this lets a caller assign a tracker it already holds without going through a
   * provider.
   */
  public static void injectAppLifeTracker(DactylApplication instance,
      AppLifeTracker appLifeTracker) {
    instance.appLifeTracker = appLifeTracker;
  }
}
