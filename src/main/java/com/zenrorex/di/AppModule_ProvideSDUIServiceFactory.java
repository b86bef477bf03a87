package com.zenrorex.di;

import com.zenrorex.data.network.SDUIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Depends on the OkHttpClient binding, so building the service first resolves both interceptors.
 */
public final class AppModule_ProvideSDUIServiceFactory implements Factory<SDUIService> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideSDUIServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public SDUIService get() {
    return provideSDUIService(clientProvider.get());
  }

  public static AppModule_ProvideSDUIServiceFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideSDUIServiceFactory(clientProvider);
  }

  public static SDUIService provideSDUIService(OkHttpClient client) {
    // A null service from AppModule throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSDUIService(client));
  }
}
