package com.zenrorex.data.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerUtil_Factory implements Factory<TrackerUtil> {
  private final Provider<TrackerInterface> trackerProvider;

  public TrackerUtil_Factory(Provider<TrackerInterface> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TrackerUtil get() {
    // TrackerUtil receives the TrackerInterface binding, not a concrete class, so that binding
    // decides which tracker it gets.
    return newInstance(trackerProvider.get());
  }

  public static TrackerUtil_Factory create(Provider<TrackerInterface> trackerProvider) {
    return new TrackerUtil_Factory(trackerProvider);
  }

  public static TrackerUtil newInstance(TrackerInterface tracker) {
    return new TrackerUtil(tracker);
  }
}
