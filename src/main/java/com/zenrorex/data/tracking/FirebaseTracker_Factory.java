package com.zenrorex.data.tracking;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrorex.data.models.DataStoreLocationStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseTracker_Factory implements Factory<FirebaseTracker> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<DataStoreLocationStorage> locationProvider;

  public FirebaseTracker_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<DataStoreLocationStorage> locationProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public FirebaseTracker get() {
    // The tracker and RequestInterceptor both take DataStoreLocationStorage. They see the same
    // object only when its provider hands out one shared instance, not a new one per get().
    return newInstance(firebaseAnalyticsProvider.get(), locationProvider.get());
  }

  public static FirebaseTracker_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<DataStoreLocationStorage> locationProvider) {
    return new FirebaseTracker_Factory(firebaseAnalyticsProvider, locationProvider);
  }

  public static FirebaseTracker newInstance(FirebaseAnalytics firebaseAnalytics,
      DataStoreLocationStorage location) {
    return new FirebaseTracker(firebaseAnalytics, location);
  }
}
