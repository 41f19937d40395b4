package com.evlera.android.vinari.bilovice.logic.app_life;

import dagger.internal.Factory;

/**
 * Builds an AppLifeTrackerImpl for each get call; the constructor takes no arguments, so one
 * factory instance serves every caller.
 */
public final class AppLifeTrackerImpl_Factory implements Factory<AppLifeTrackerImpl> {
  @Override
  public AppLifeTrackerImpl get() {
    return newInstance();
  }

  public static AppLifeTrackerImpl_Factory create() {
    // The holder class loads on the first create call, so the shared factory is built lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static AppLifeTrackerImpl newInstance() {
    return new AppLifeTrackerImpl();
  }

  private static final class InstanceHolder {
    private static final AppLifeTrackerImpl_Factory INSTANCE = new AppLifeTrackerImpl_Factory();
  }
}
