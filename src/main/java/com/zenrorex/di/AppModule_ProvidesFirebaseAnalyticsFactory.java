package com.zenrorex.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FirebaseAnalytics from whatever Context the graph binds.
 */
public final class AppModule_ProvidesFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesFirebaseAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return providesFirebaseAnalytics(contextProvider.get());
  }

  public static AppModule_ProvidesFirebaseAnalyticsFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesFirebaseAnalyticsFactory(contextProvider);
  }

  public static FirebaseAnalytics providesFirebaseAnalytics(Context context) {
    // A null from AppModule throws NullPointerException, unlike the FirebaseApp factory, which
    // passes null through.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesFirebaseAnalytics(context));
  }
}
