package com.zenrorex.di;

import com.zenrorex.data.tracking.FirebaseTracker;
import com.zenrorex.data.tracking.TrackerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes FirebaseTracker through TrackerInterface, so injection sites depend only on the
 * interface.
 */
public final class AppModule_ProvidesTrackerFactory implements Factory<TrackerInterface> {
  private final Provider<FirebaseTracker> trackerProvider;

  public AppModule_ProvidesTrackerFactory(Provider<FirebaseTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TrackerInterface get() {
    return providesTracker(trackerProvider.get());
  }

  public static AppModule_ProvidesTrackerFactory create(Provider<FirebaseTracker> trackerProvider) {
    return new AppModule_ProvidesTrackerFactory(trackerProvider);
  }

  public static TrackerInterface providesTracker(FirebaseTracker tracker) {
    // A null tracker from AppModule throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesTracker(tracker));
  }
}
