package com.zenrorex.di;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies FirebaseApp from the Context the graph binds.
 */
public final class AppModule_ProvidesFirebaseAppFactory implements Factory<FirebaseApp> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesFirebaseAppFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseApp get() {
    return providesFirebaseApp(contextProvider.get());
  }

  public static AppModule_ProvidesFirebaseAppFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesFirebaseAppFactory(contextProvider);
  }

  public static FirebaseApp providesFirebaseApp(Context context) {
    // No null check here, so a null from AppModule reaches every injection site unchanged.
    return AppModule.INSTANCE.providesFirebaseApp(context);
  }
}
