package com.zenrorex.di;

import com.zenrorex.data.network.RestApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Provides RestApiInterface from the same OkHttpClient binding that SDUIService uses.
 */
public final class AppModule_ProvideSRestApiInterfaceFactory implements Factory<RestApiInterface> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideSRestApiInterfaceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public RestApiInterface get() {
    // The client is resolved before AppModule runs, so a failure building it surfaces here.
    return provideSRestApiInterface(clientProvider.get());
  }

  public static AppModule_ProvideSRestApiInterfaceFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideSRestApiInterfaceFactory(clientProvider);
  }

  public static RestApiInterface provideSRestApiInterface(OkHttpClient client) {
    // Null results throw NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSRestApiInterface(client));
  }
}
