package com.zenrorex.di;

import com.zenrorex.data.RequestInterceptor;
import com.zenrorex.data.network.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient that both the SDUIService and RestApiInterface factories depend on.
 */
public final class AppModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  public AppModule_ProvideOkhttpClientFactory(Provider<AuthInterceptor> authInterceptorProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both interceptors are fetched on every get(), and the auth one is passed first to match the
    // module method's parameter order.
    return provideOkhttpClient(authInterceptorProvider.get(), requestInterceptorProvider.get());
  }

  public static AppModule_ProvideOkhttpClientFactory create(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    return new AppModule_ProvideOkhttpClientFactory(authInterceptorProvider, requestInterceptorProvider);
  }

  public static OkHttpClient provideOkhttpClient(AuthInterceptor authInterceptor,
      RequestInterceptor requestInterceptor) {
    // A null client from AppModule throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkhttpClient(authInterceptor, requestInterceptor));
  }
}
